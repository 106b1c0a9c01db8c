// Stand-in for the compose runtime's node updater under a short name: remembers the value, then sets it on the current node.
package com.stripe.android

import runtime.ComposeContextImpl

object b_2 {
    fun t(value: Int, c: ComposeContextImpl, key: Int, setter: (Any?, Any?) -> Any?) {
        c.updateRememberedValue(value)
        setter.invoke(c.currentNode, key)
    }
}
