// Stand-in for the compose runtime's composable lambda factory: one block kept per position and key.
package lambdas

import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.Markers

object ComposableLambdas {
    fun remember(key: Int, c: ComposeContext, block: Any?): ComposableBlock {
        val impl = c as ComposeContextImpl
        impl.startReplaceGroup(key)
        var stored = impl.rememberedValue()
        if (stored === Markers.EMPTY) {
            stored = ComposableBlock(key, block, true)
            impl.updateRememberedValue(stored)
        } else {
            (stored as ComposableBlock).block = block
        }
        impl.end(false)
        return stored as ComposableBlock
    }

    fun create(key: Int, c: ComposeContext, block: Any?): ComposableBlock = remember(key, c, block)
}
