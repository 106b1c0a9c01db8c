// Stand-in for the web-view plugin's JavaScript channel: a named channel that passes messages to its handler.
package io.flutter.plugins.webviewflutter;

import java.util.function.BiConsumer;

public class JavaScriptChannel {
    public final String channelName;
    private final BiConsumer<String, String> handler;

    public JavaScriptChannel(String channelName, BiConsumer<String, String> handler) {
        this.channelName = channelName;
        this.handler = handler;
    }

    public static void a(JavaScriptChannel channel, String message) {
        channel.handler.accept(channel.channelName, message);
    }
}
