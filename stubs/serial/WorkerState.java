// Stand-in for a sequential executor's worker state.
package serial;

public enum WorkerState {
    IDLE,
    RUNNING
}
