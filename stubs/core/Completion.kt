// Stand-in for the compose runtime's "done" value.
package core

enum class Completion { INSTANCE }
