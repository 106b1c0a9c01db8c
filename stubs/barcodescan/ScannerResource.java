// Stand-in for a barcode scanner's shared resource: its detector, model kind, options and telemetry logger.
package barcodescan;

import logproto.TelemetryLogger;

public class ScannerResource extends refcount.SharedResource {
    public static boolean closeLogged;
    public final Detector detector = new Detector();
    public final TelemetryLogger logger;
    public final boolean thickModel;
    public final int options;

    public ScannerResource(TelemetryLogger logger, boolean thickModel, int options) {
        this.logger = logger;
        this.thickModel = thickModel;
        this.options = options;
    }
}
