// Stand-in for the camera library's quirk lookup: the one registry of this device's quirks is quirks.QuirkRegistry.
package C

import quirks.QuirkRegistry

class b_2 {
    fun d(type: Class<*>): Any? = QuirkRegistry.quirks[type]

    companion object {
        @JvmField val a = b_2()
    }
}
