// Stand-in for the scanner plugin's barcode stream handler.
package scanner;

import sinks.SinkStream;

public class ScannerEventStream extends SinkStream {
}
