// Stand-in for the camera library's session error kinds: only the one this project sends.
package camera;

public enum SessionErrorKind {
    SESSION_ERROR_SURFACE_NEEDS_RESET
}
