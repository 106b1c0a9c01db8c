// Stand-in for the core library's kind-numbered runnable: kind 26 unregisters the watcher from the application.
package cleanup

import android.app.Application
import recreate.LifecycleWatcher

class CleanupTask(private val kind: Int, private val application: Application, private val watcher: LifecycleWatcher) : Runnable {
    override fun run() {
        check(kind == 26) { "CleanupTask kind $kind does not run" }
        application.unregisterActivityLifecycleCallbacks(watcher)
    }
}
