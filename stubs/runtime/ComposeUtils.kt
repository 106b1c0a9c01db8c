// Stand-in for the compose runtime's helpers: changed flags, node property updates and disposable effects.
package runtime

import kotlin.jvm.functions.Function1

object ComposeUtils {
    private class Effect(val key: Any?, val handle: Any?)

    fun updateFlags(flags: Int): Int = ChangedFlags.update(flags)

    fun setProperty(c: ComposeContextImpl, setter: (Any?, Any?) -> Any?, value: Any?) {
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            // The setter runs at once here, while the runtime's Updater records it to run after
            // composition.
            setter.invoke(c.currentNode, value)
        }
    }

    /** Runs [effect] on first use or when [key] changes, disposing the handle it gave before. */
    @Suppress("UNCHECKED_CAST")
    fun disposableEffect(key: Any?, effect: Function1<Any?, Any?>, c: ComposeContextImpl) {
        val old = c.rememberedValue()
        if (old is Effect && old.key == key) return
        ((old as? Effect)?.handle as? Function0<Any?>)?.invoke()
        c.updateRememberedValue(Effect(key, effect.invoke(c)))
    }
}
