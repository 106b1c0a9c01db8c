// Stand-in for the scanner plugin's handler: the method call result still waiting for an answer.
package scanner;

import io.flutter.plugin.common.MethodChannel;

public class ScannerHandler {
    public MethodChannel.Result pendingResult;
}
