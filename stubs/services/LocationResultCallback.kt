// Stand-in for the geolocation library's result callback: a fix as a JSON string, or an error code.
package services

import errors.LocationErrorCode

interface LocationResultCallback {
    fun onSuccess(value: String)

    fun onError(errorCode: LocationErrorCode)
}
