// Stand-in for the measurement service's binder: hands calls to its property dispatcher.
package measurement;

public class MeasurementBinder {
    public final PropertyDispatcher dispatcher;

    public MeasurementBinder(PropertyDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
