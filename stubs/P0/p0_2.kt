// Stand-in for the compose runtime's mutable state.
package P0

class p0_2<T>(@JvmField var value: T)
