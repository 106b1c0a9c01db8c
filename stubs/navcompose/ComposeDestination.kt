// Stand-in for the navigation library's composable destination.
package navcompose

import animation.TransitionScope
import navigation.BackStackEntry
import runtime.ComposeContext

class ComposeDestination(@JvmField val content: (TransitionScope, BackStackEntry, ComposeContext, Int) -> Unit)
