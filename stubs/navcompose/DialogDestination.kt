// Stand-in for the navigation library's dialog destination.
package navcompose


class DialogDestination(@JvmField val content: (Any?, Any?, Any?) -> Any?)
