// Stand-in for the UI library's alpha modifier.
package draw

import modifier.ModifierElement
import modifier.UiModifier

object Fades {
    data class Alpha(val alpha: Float) : ModifierElement()

    fun withAlpha(m: UiModifier, alpha: Float): UiModifier = m.then(Alpha(alpha))
}
