// Stand-in for the camera library's session error listener.
package camera;

public interface SessionErrorHandler {
    void onSessionError(SessionSettings settings, SessionErrorKind kind);
}
