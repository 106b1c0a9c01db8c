// Stand-in for the camera video library's quirk marker: the encoder surface is deactivated before the encoder stops.
package androidx.camera.video.internal.compat.quirk

class DeactivateEncoderSurfaceBeforeStopEncoderQuirk
