// Stand-in for the camera library's availability-callback wrapper: re-posts each callback on an executor.
package A

import android.hardware.camera2.CameraManager
import java.util.concurrent.Executor

class A_2(private val executor: Executor, private val callback: CameraManager.AvailabilityCallback) :
    CameraManager.AvailabilityCallback() {

    @JvmField val c = Any()

    @JvmField var d = false

    /**
     * This stub checks d only when the posted task runs; CameraX's wrapper checks its disabled
     * flag under the lock before posting.
     */
    private fun post(action: () -> Unit) = executor.execute { if (!synchronized(c) { d }) action() }

    override fun onCameraAvailable(cameraId: String) = post { callback.onCameraAvailable(cameraId) }

    override fun onCameraUnavailable(cameraId: String) = post { callback.onCameraUnavailable(cameraId) }

    override fun onCameraAccessPrioritiesChanged() = post { callback.onCameraAccessPrioritiesChanged() }
}
