// Stand-in for the task library's failure listener under its other name: onError is onFailure.
package taskflow;

import tasklisteners.FailureListener;

public interface ErrorListener extends FailureListener {
    void onError(Exception e);

    @Override
    default void onFailure(Exception e) {
        onError(e);
    }
}
