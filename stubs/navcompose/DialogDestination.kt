// Stand-in for the navigation library's dialog destination.
package navcompose

import functions.TernaryFunction

class DialogDestination(@JvmField val content: TernaryFunction)
