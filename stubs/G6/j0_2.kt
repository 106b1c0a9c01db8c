// Stand-in for the futures library's settable future, on Guava's AbstractFuture.
package G6

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture

class j0_2<V> : AbstractFuture<V>() {
    public override fun set(value: V): Boolean = super.set(value)

    public override fun setFuture(future: ListenableFuture<out V>): Boolean = super.setFuture(future)
}
