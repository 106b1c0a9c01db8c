// Stand-in for an application-scoped repository: reaches the application through its holder.
package appcontext

import android.app.Application

class ApplicationScope(
    application: Application,
) {
    val appHolder = AppHolder(application)

    class AppHolder(
        val application: Application,
    )
}
