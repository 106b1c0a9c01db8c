// Stand-in for the Flutter engine's binary messenger: it keeps each channel's handler by channel name, so the host (a test or example) can send calls and listen to streams.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    public final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    public final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
}
