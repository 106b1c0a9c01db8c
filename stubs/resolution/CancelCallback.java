// Stand-in for a library's cancellation callback: told the cancelled value.
package resolution;

public interface CancelCallback {
    void onCancel(Object value);
}
