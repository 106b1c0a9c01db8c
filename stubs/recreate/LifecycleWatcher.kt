// Stand-in for the core library's recreation watcher: notes when its activity is started and destroyed.
package recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LifecycleWatcher(private var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    var token: Any? = null
    var started = false
        private set
    var destroyed = false
        private set

    override fun onActivityCreated(a: Activity, state: Bundle?) {}
    override fun onActivityStarted(a: Activity) {
        if (a === activity) started = true
    }
    override fun onActivityResumed(a: Activity) {}
    /**
     * This is empty here, while the core library's watcher queues a stop for a destroyed,
     * unstarted activity.
     */
    override fun onActivityPaused(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
    override fun onActivityDestroyed(a: Activity) {
        if (a === activity) {
            destroyed = true
            activity = null
        }
    }
}
