// Stand-in for the task library's listener interface.
package tasklisteners;

public interface SuccessListener<T> {
    void onSuccess(T value);
}
