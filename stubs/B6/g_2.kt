// Stand-in for the camera library's kind-numbered camera-id holder.
package B6

class g_2(@JvmField val w: String, @JvmField val kind: Int)
