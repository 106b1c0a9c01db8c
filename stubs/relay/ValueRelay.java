// Stand-in for a library's value relay: hands each value to its sink.
package relay;

public class ValueRelay {
    public final ValueSink sink;

    public ValueRelay(ValueSink sink) {
        this.sink = sink;
    }
}
