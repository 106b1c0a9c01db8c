// Stand-in name for the compose runtime's mutable state box: the same box as holders.ValueHolder.
package runtime

typealias ValueHolder = holders.ValueHolder
