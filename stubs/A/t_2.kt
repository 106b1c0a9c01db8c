// Stand-in for the camera library's device-state wrapper: forwards the state callbacks through an executor.
package A

import android.hardware.camera2.CameraDevice
import java.util.concurrent.Executor

class t_2(private val e: Executor, private val c: CameraDevice.StateCallback) : CameraDevice.StateCallback() {

    override fun onOpened(camera: CameraDevice) = e.execute { c.onOpened(camera) }

    override fun onClosed(camera: CameraDevice) = e.execute { c.onClosed(camera) }

    override fun onDisconnected(camera: CameraDevice) = e.execute { c.onDisconnected(camera) }

    override fun onError(camera: CameraDevice, error: Int) = e.execute { c.onError(camera, error) }
}
