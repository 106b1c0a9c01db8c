// Stand-in for the task library's cancellation listener of a chained step.
package taskflow;

public interface StepCallback {
    void onCanceled();
}
