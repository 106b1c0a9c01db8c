// Stand-in for the speech library's audio routing request: whether to route, and the device asked for.
package H7

import android.media.AudioDeviceInfo

class d_2(@JvmField val k: Boolean, @JvmField val e: AudioDeviceInfo?)
