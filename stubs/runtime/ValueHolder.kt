// Stand-in for the compose runtime's mutable state box.
package runtime

class ValueHolder(@JvmField var value: Any?)
