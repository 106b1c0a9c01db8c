/*
 * Forwards location results to a Flutter event sink: each success string becomes a stream event,
 * and each error code becomes a stream error with its name and message.
 */
package app.location

import errors.LocationErrorCode
import io.flutter.plugin.common.EventChannel
import services.LocationResultCallback

internal class EventSinkCallback(private val events: EventChannel.EventSink) :
    LocationResultCallback {
    override fun onSuccess(value: String) {
        events.success(value)
    }

    override fun onError(errorCode: LocationErrorCode) {
        events.error(errorCode.toString(), errorCode.message, null)
    }
}
