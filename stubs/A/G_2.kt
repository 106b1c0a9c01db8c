// Stand-in for the camera library's kind-numbered flag holder.
package A

class G_2(@JvmField val kind: Int, @JvmField val set: Boolean)
