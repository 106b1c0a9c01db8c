/*
 * Caches two lookups. The first is per-class navigator names read from the O_2 annotation. The
 * second is whether the app runs as an instant app, tied to the application context it was
 * computed for.
 */
package app.navigation

import android.content.Context
import f3.O_2
import f3.Q_2
import o5.b_2

object NavigatorNames {

    var appContext: Context? = null
    var instantAppCache: Boolean? = null

    fun getNavigatorName(c: Class<*>): String {
        // On a cache miss, an absent or empty annotation value makes require throw
        // IllegalArgumentException; otherwise the name is stored in Q_2.b for later calls.
        return Q_2.b[c] as String? ?: run {
            val name = c.getAnnotation(O_2::class.java)?.value
            require(!name.isNullOrEmpty()) {
                "No @Navigator.Name annotation found for ${c.simpleName}"
            }
            Q_2.b[c] = name
            name
        }
    }

    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext: Context = context.applicationContext
        // The check compares by identity, so a different application context object forces a
        // recomputation even when a value is cached.
        if (appContext == null || instantAppCache == null || appContext !== applicationContext) {
            // the cache is no longer valid, make sure to clear it so that we re-compute it
            instantAppCache = null

            if (b_2.b()) {
                instantAppCache = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppCache = true
                } catch (e: ClassNotFoundException) {
                    instantAppCache = false
                }
            }
            appContext = applicationContext
        }
        return instantAppCache!!
    }
}
