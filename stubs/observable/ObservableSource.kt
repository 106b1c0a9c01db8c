// Stand-in for the camera library's observable.
package observable

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

interface ObservableSource {
    fun observe(executor: Executor, observer: ValueObserver?)

    fun removeObserver(observer: ValueObserver?)

    fun fetch(): ListenableFuture<*>
}
