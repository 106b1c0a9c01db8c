// Stand-in for a kind-numbered event adapter: kind 2 hands each value to the event sink.
package com.signify.hue.flutterreactiveble.channelhandlers

import io.flutter.plugin.common.EventChannel

class a_2(private val sink: EventChannel.EventSink?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        check(kind == 2) { "Unknown kind: $kind" }
        sink?.success(value)
    }
}
