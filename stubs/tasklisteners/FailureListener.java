// Stand-in for the task library's listener interface.
package tasklisteners;

public interface FailureListener {
    void onFailure(Exception exception);
}
