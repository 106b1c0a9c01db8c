// Stand-in for a telemetry close event: the model type and options.
package closeevent;

import logproto.ModelType;
import logproto.OptionsRecord;

public class CloseEventBuilder {
    public ModelType modelType;
    public OptionsRecord optionsRecord;
}
