// Stand-in for the futures library's sequencer task state.
package G6

enum class K_2 { NOT_RUN, STARTED, CANCELLED }
