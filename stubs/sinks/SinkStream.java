// Stand-in for the plugins' stream handlers: they keep the current Dart listener's sink, null while none listens.
package sinks;

import io.flutter.plugin.common.EventChannel;

public class SinkStream implements EventChannel.StreamHandler {
    public EventChannel.EventSink eventSink;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }
}
