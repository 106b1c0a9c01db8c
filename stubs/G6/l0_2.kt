// Stand-in for the futures library's trusted task future: runs its body once, unless done first.
package G6

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture

class l0_2<V> : AbstractFuture<V>(), Runnable {
    @JvmField var D: k0_2<V>? = null

    override fun run() {
        val body = D ?: return
        D = null
        if (!isDone) body.run()
    }

    override fun afterDone() {
        D = null
    }

    public override fun setFuture(future: ListenableFuture<out V>): Boolean = super.setFuture(future)

    public override fun setException(t: Throwable): Boolean = super.setException(t)
}
