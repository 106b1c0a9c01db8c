// Stand-in for the BLE peripheral plugin's state stream handler.
package peripheral;

import sinks.SinkStream;

public class StateEventStream extends SinkStream {
}
