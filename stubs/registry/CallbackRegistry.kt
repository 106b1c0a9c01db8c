// Stand-in for a registry of event callbacks.
package registry

import events.Callback

class CallbackRegistry {
    val callbacks = ArrayList<Callback>()
}
