// Stand-in for the camera library's device quirk registry: quirk instances by class.
package quirks

object QuirkRegistry {
    @JvmField
    val quirks = HashMap<Class<*>, Any>()
}
