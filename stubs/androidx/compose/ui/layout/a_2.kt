// Stand-in for the UI library's on-positioned modifier.
package androidx.compose.ui.layout

import kotlin.jvm.functions.Function1
import modifier.ModifierElement
import modifier.UiModifier

object a_2 {
    fun e(m: UiModifier, block: Function1<Any?, Any?>): UiModifier = m.then(OnPositioned(block))

    /** Calls its block with the layout's coordinates each time the layout is positioned. */
    data class OnPositioned(val block: Function1<Any?, Any?>) : ModifierElement() {
        fun onPositioned(coordinates: Any?) = block.invoke(coordinates)
    }
}
