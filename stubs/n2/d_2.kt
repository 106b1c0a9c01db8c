// Stand-in for the support library's permission helpers: only the two members the location plugin calls.
package n2

import android.app.Activity
import android.content.Context
import android.os.Process

object d_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())

    /**
     * Unlike the support library's permission request, this does not reject empty permission
     * names.
     */
    @JvmStatic
    fun k(activity: Activity, permissions: Array<String>, requestCode: Int) {
        activity.requestPermissions(permissions, requestCode)
    }
}
