// Stand-in for the camera library's holder of a capture session.
package cam

class SessionHolder(val session: CaptureSession)
