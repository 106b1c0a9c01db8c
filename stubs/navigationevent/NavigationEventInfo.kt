// Stand-in for the navigation-event library's handler info: what a handler stands for.
package navigationevent

open class NavigationEventInfo
