// Stand-in for the content capture library's view event.
package capture

data class ViewEvent(val id: Int, val sessionId: Any?, val type: EventType, val data: Any?)
