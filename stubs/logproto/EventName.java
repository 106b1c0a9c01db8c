// Stand-in for a telemetry event name.
package logproto;

public enum EventName {
    ON_DEVICE_BARCODE_CLOSE
}
