// Stand-in for a BLE client's completion signal.
package signals;

public class CompletionSignal {
    public volatile boolean completed;

    public void complete() {
        completed = true;
    }
}
