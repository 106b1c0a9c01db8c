// Stand-in for the camera library's quirk registry: the quirks that apply on this device.
package C

class b_2(private val quirks: List<Any>) {
    fun d(type: Class<*>): Any? = quirks.firstOrNull { type.isInstance(it) }

    companion object {
        @JvmField val a = b_2(emptyList())
    }
}
