/*
 * Answers a pending method call with the permission's enum ordinal, so Dart receives its position
 * as an int.
 */
package app.location

import io.flutter.plugin.common.MethodChannel
import model.LocationPermission

internal class PermissionResultCallback(private val result: MethodChannel.Result) : (LocationPermission) -> Unit {
    override fun invoke(permission: LocationPermission) {
        result.success(permission.ordinal)
    }
}
