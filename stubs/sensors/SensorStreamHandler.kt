// Stand-in for the sensors plugin's stream handler: sends a sensor's values while listened to, at its sampling period.
package sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.flutter.plugin.common.EventChannel

class SensorStreamHandler(val sensorManager: SensorManager, val sensor: Sensor?) : EventChannel.StreamHandler {
    var samplingPeriod = SensorManager.SENSOR_DELAY_NORMAL
    var sensorEventListener: SensorEventListener? = null
        private set

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) = events.success(event.values.toList())

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorEventListener = listener
        sensorManager.registerListener(listener, sensor, samplingPeriod)
    }

    override fun onCancel(arguments: Any?) {
        sensorEventListener?.let { sensorManager.unregisterListener(it) }
        sensorEventListener = null
    }
}
