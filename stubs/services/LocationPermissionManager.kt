// Stand-in for the geolocation library's permission manager: answers the pending request from the results of request code 109.
package services

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import io.flutter.plugin.common.PluginRegistry
import model.LocationPermission

class LocationPermissionManager : PluginRegistry.RequestPermissionsResultListener {
    var activity: Activity? = null
    var pendingCallback: ((LocationPermission) -> Unit)? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        val activity = activity
        if (requestCode != 109 || activity == null) return false
        val fine = Manifest.permission.ACCESS_FINE_LOCATION
        val background = Manifest.permission.ACCESS_BACKGROUND_LOCATION
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        val permission = when {
            !granted && activity.shouldShowRequestPermissionRationale(fine) -> LocationPermission.DENIED
            !granted -> LocationPermission.DENIED_FOREVER
            Build.VERSION.SDK_INT < 29 || isBackgroundLocationDeclared(activity) &&
                activity.checkSelfPermission(background) == PackageManager.PERMISSION_GRANTED ->
                LocationPermission.ALWAYS
            else -> LocationPermission.WHILE_IN_USE
        }
        activity.getSharedPreferences("PREV_PERMISSION_STATUS_PREFS", 0).edit().putString(fine, permission.name).apply()
        val callback = pendingCallback
        pendingCallback = null
        callback?.invoke(permission)
        return true
    }

    companion object {
        fun isBackgroundLocationDeclared(activity: Activity): Boolean = activity.packageManager
            .getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == true
    }
}
