// Stand-in for the camera library's camera event handler.
package camera2;

public interface CameraEventHandler {
    void onEvent(CameraEvent event);
}
