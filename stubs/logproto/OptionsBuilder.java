// Stand-in for a telemetry options builder.
package logproto;

import java.util.List;

public class OptionsBuilder {
    public List<Integer> options;
}
