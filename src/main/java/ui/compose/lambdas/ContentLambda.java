/*
 * Stores one untyped block and calls it by casting it to Function4 or Function5. The block must
 * have the arity of the method called, or the cast fails with ClassCastException. The changed
 * flags are boxed to Integer for the generic call, and key is only kept here.
 */
package ui.compose.lambdas;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import runtime.ComposerHandle;

/**
 * A remembered composable block under its key: the two- or three-argument content the lambdas
 * hand their captured values to, with the composer and the changed flags.
 */
public final class ContentLambda {
    public final int key;
    private final Object block;

    public ContentLambda(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    @SuppressWarnings("unchecked")
    public Object invokeWithTwo(Object first, Object second, ComposerHandle composer, int changed) {
        return ((Function4<Object, Object, ComposerHandle, Integer, Object>) block).invoke(first, second, composer, changed);
    }

    @SuppressWarnings("unchecked")
    public Object invokeWithThree(Object first, Object second, Object third, ComposerHandle composer, int changed) {
        return ((Function5<Object, Object, Object, ComposerHandle, Integer, Object>) block).invoke(first, second, third, composer, changed);
    }
}
