// Stand-in for the geolocation library's request options: accuracy, interval and distance filter read from Dart's map.
package common

class LocationParams(val accuracy: Int, val interval: Long, val distanceFilter: Float) {
    companion object {
        const val ACCURACY_LOW = 1

        fun fromMap(map: Map<*, *>?): LocationParams = LocationParams(
            (map?.get("accuracy") as? Number)?.toInt() ?: 3,
            (map?.get("timeInterval") as? Number)?.toLong() ?: 0L,
            (map?.get("distanceFilter") as? Number)?.toFloat() ?: 0f,
        )
    }
}
