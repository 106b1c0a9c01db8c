// Stand-in for the content capture library's event types.
package capture

enum class EventType { VIEW_APPEAR, VIEW_DISAPPEAR }
