// Stand-in for the sensors plugin: its stream handler for each sensor, null where the device has none.
package sensors

class SensorsHandler(
    val accelerometerStreamHandler: SensorStreamHandler?,
    val magnetometerStreamHandler: SensorStreamHandler?,
    val userAccelStreamHandler: SensorStreamHandler?,
    val gyroscopeStreamHandler: SensorStreamHandler?,
    val barometerStreamHandler: SensorStreamHandler?,
)
