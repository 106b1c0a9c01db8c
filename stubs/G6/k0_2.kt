// Stand-in for the futures library's async task body: runs the callable and completes the task with its future.
package G6

class k0_2<V>(private val owner: l0_2<V>, private val task: B_2<V>) : Runnable {

    override fun run() {
        try {
            owner.setFuture(task.call() ?: throw NullPointerException("AsyncCallable.call returned null"))
        } catch (t: Throwable) {
            owner.setException(t)
        }
    }
}
