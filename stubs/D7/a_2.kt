// Stand-in for the speech library's device callback: keeps the receiver's input list in step with the devices.
package D7

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

class a_2(private val receiver: b_2) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(added: Array<AudioDeviceInfo>) {
        for (device in added) {
            if (device.isSource && device.type != 18 && device.type != 25 && device.type != 28 &&
                receiver.e.none { it.id == device.id }
            ) receiver.e.add(device)
        }
    }

    override fun onAudioDevicesRemoved(removed: Array<AudioDeviceInfo>) {
        receiver.e.removeAll { old -> removed.any { it.id == old.id } }
    }
}
