// Stand-in for an image library's reference-counted resource.
package loadjob;

public class EngineResource {
    public final Object value;
    public int acquired;

    public EngineResource(Object value) {
        this.value = value;
    }

    public synchronized void acquire() {
        acquired++;
    }

    public synchronized void release() {
        preconditions.Checks.checkState(acquired > 0, "Cannot release a recycled or not yet acquired resource");
        acquired--;
    }
}
