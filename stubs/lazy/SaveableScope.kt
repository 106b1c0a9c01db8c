// Stand-in for the saveable library's state holder scope: the registry state box.
package lazy

import runtime.ValueHolder

class SaveableScope(@JvmField val registryState: ValueHolder)
