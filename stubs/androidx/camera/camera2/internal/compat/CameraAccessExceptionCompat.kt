// Stand-in for CameraX's camera access exception: wraps the platform one.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraAccessException

/**
 * This stub keeps only the message and cause, unlike CameraX's CameraAccessExceptionCompat, which
 * also carries a reason code.
 */
class CameraAccessExceptionCompat(cause: CameraAccessException) : Exception(cause.message, cause)
