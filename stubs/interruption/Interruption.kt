// Stand-in for the kinds of interruption a running task can get.
package interruption

enum class Interruption {
    PAUSE_RESUME,
    STOP,
}
