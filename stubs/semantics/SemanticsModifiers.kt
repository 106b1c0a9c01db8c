// Stand-in for the UI library's semantics modifier.
package semantics

import kotlin.jvm.functions.Function1
import modifier.ModifierElement
import modifier.UiModifier

object SemanticsModifiers {
    data class Semantics(val mergeDescendants: Boolean, val properties: Function1<Any?, Any?>) : ModifierElement()

    fun apply(m: UiModifier, mergeDescendants: Boolean, properties: Function1<Any?, Any?>): UiModifier =
        m.then(Semantics(mergeDescendants, properties))
}
