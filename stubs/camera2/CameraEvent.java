// Stand-in for the camera library's camera event: opaque to its handler.
package camera2;

public class CameraEvent {
}
