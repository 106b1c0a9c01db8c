// Stand-in for the core library's activity recreator: reflective handles on the activity thread, null where absent.
package recreate

import android.app.Activity
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRestarter {
    val mainHandler = Handler(Looper.getMainLooper())
    private val threadClass: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()
    val relaunchMethod: Method? = find(
        "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java, Int::class.java,
        Boolean::class.java, android.content.res.Configuration::class.java, android.content.res.Configuration::class.java,
        Boolean::class.java, Boolean::class.java,
    )
    val stopMethod: Method? = find("performStopActivity", IBinder::class.java, Boolean::class.java, String::class.java)
    val legacyStopMethod: Method? = find("performStopActivity", IBinder::class.java, Boolean::class.java)
    /**
     * This throws on first use if the field is absent, unlike the core library, which stores null.
     */
    val tokenField: Field by lazy { field("mToken") }
    val threadField: Field by lazy { field("mMainThread") }

    private fun find(name: String, vararg types: Class<*>): Method? =
        runCatching { threadClass?.getDeclaredMethod(name, *types)?.apply { isAccessible = true } }.getOrNull()

    private fun field(name: String): Field = Activity::class.java.getDeclaredField(name).apply { isAccessible = true }
}
