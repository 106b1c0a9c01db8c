// Stand-in for the camera library's zero-shutter-lag control.
package capture

class ZslController(val frameBuffer: FrameBuffer)
