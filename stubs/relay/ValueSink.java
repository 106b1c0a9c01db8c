// Stand-in for a library's value sink: receives relayed values.
package relay;

public interface ValueSink {
    void deliver(Object value);
}
