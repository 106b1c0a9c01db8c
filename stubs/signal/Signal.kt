// Stand-in for the coroutines library's wake-up signal.
package signal

enum class Signal { INSTANCE }
