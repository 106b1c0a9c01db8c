// Stand-in for the geolocation library's error codes: each code with the message sent beside its name.
package errors

enum class LocationErrorCode(val message: String) {
    ACTIVITY_NOT_ATTACHED("The activity is missing. This might happen when running a plugin call without an attached activity."),
    PERMISSION_REQUEST_IN_PROGRESS("A location permission request is already waiting for the user's answer."),
    PERMISSION_DENIED("User denied permissions to access the device's location."),
    LOCATION_SERVICES_DISABLED("The location service on the device is disabled."),
    LOCATION_SETTINGS_CHANGE_FAILED("Could not change the location settings."),
    LOCATION_SERVICES_NOT_AVAILABLE("Location services are not available on this device."),
}
