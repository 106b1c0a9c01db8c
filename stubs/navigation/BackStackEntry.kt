// Stand-in for the navigation library's back stack entry.
package navigation

class BackStackEntry(@JvmField val destination: Any?)
