// Stand-in for the compose runtime's layout-node state.
package A1

enum class H_2 { Idle }
