// Stand-in for the camera library's session configuration: opaque here.
package camera;

public class SessionSettings {
}
