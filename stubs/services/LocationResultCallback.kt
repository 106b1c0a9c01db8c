// Stand-in for the geolocation library's result callback: a location or an error code.
package services

import errors.LocationErrorCode

interface LocationResultCallback {
    fun onSuccess(value: String)

    fun onError(errorCode: LocationErrorCode)
}
