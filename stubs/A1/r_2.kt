// Stand-in for the compose runtime's modifier node that is told of its coordinator.
package A1

interface r_2 {
    fun c0(coordinator: Any)
}
