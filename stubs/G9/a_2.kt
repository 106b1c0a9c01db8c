// Stand-in for the Rx library's linked-queue node: its value and the link to the next node.
package G9

import java.util.concurrent.atomic.AtomicReference

class a_2<E> : AtomicReference<a_2<E>?>() {
    @JvmField var v: E? = null
}
