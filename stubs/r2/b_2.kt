// Stand-in for the core library's insets value: four sides.
package r2

import android.graphics.Insets

/**
 * Unlike the core library's insets, there is no equals here, so equal sides compare unequal.
 */
class b_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {

    override fun toString() = "Insets{left=$a, top=$b, right=$c, bottom=$d}"

    companion object {
        @JvmStatic
        fun c(insets: Insets) = b_2(insets.left, insets.top, insets.right, insets.bottom)
    }
}
