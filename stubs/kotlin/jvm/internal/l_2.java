// Stand-in for a Kotlin runtime helper: an iterator over an array.
package kotlin.jvm.internal;

import java.util.Iterator;

public final class l_2 {
    private l_2() {
    }

    public static Object i(Object[] array) {
        Iterator<Object> iterator = ArrayIteratorKt.iterator(array);
        return iterator;
    }
}
