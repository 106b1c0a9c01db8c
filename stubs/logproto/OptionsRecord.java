// Stand-in for a telemetry options record, built from its builder.
package logproto;

import java.util.List;

public class OptionsRecord {
    public final List<Integer> options;

    public OptionsRecord(OptionsBuilder builder) {
        this.options = builder.options;
    }
}
