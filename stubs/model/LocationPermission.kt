// Stand-in for the geolocation library's permission levels: the ordinal is the value sent to Dart.
package model

enum class LocationPermission { DENIED, DENIED_FOREVER, WHILE_IN_USE, ALWAYS }
