// Stand-in for the core library's kind-numbered runnable: kind 27 hands the old activity's token to the watcher.
package deferred

import recreate.LifecycleWatcher

class DeferredTask(private val kind: Int, private val watcher: LifecycleWatcher, private val token: Any?) : Runnable {
    override fun run() {
        check(kind == 27) { "DeferredTask kind $kind does not run" }
        watcher.token = token
    }
}
