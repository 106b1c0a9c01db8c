// Stand-in for CameraX's extra-output-size quirk type.
package androidx.camera.camera2.internal.compat.quirk

class ExtraSupportedOutputSizeQuirk
