// Stand-in for the speech library's Bluetooth SCO receiver: runs its pending callback once SCO audio connects.
package D7

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager

class b_2(@JvmField val a: Context) : BroadcastReceiver() {
    @JvmField val b = IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
    @JvmField val c = a.getSystemService(AudioManager::class.java)!!
    @JvmField var d: A.l_2? = null
    @JvmField val e: MutableList<AudioDeviceInfo> = ArrayList()
    @JvmField var f: a_2? = null
    @JvmField var g = false
    @JvmField var h = false

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) != AudioManager.SCO_AUDIO_STATE_CONNECTED) return
        h = true
        val pending = d ?: return
        d = null
        pending.invoke()
    }
}
