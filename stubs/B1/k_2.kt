// Stand-in for the audio library's API 31 helpers.
package B1

import android.media.AudioDeviceInfo
import android.media.AudioManager

object k_2 {
    @JvmStatic
    fun u(manager: AudioManager, device: AudioDeviceInfo): Boolean = manager.setCommunicationDevice(device)
}
