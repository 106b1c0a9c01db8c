// Stand-in name for the geolocation error codes: the same enum as errors.LocationErrorCode.
package geoerrors

typealias LocationErrorCode = errors.LocationErrorCode
