// Stand-in for a telemetry model type.
package logproto;

public enum ModelType {
    TYPE_THICK,
    TYPE_THIN
}
