// Stand-in for the measurement service's timed message model.
package tracking;

public final class TimedMessage {
    public final long time;
    public final String message;
    public final int code;

    public TimedMessage(long time, String message, int code) {
        this.time = time;
        this.message = message;
        this.code = code;
    }
}
