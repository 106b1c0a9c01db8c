/*
 * Sends one location result back as a Flutter method-call reply: either a success string, or an
 * error with the code's name and message.
 */
package app.location

import errors.LocationErrorCode
import io.flutter.plugin.common.MethodChannel
import services.LocationResultCallback

internal class MethodResultCallback(private val result: MethodChannel.Result) : LocationResultCallback {
    override fun onSuccess(value: String) {
        result.success(value)
    }

    override fun onError(errorCode: LocationErrorCode) {
        result.error(errorCode.toString(), errorCode.message, null)
    }
}
