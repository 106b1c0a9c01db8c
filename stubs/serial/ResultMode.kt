// Stand-in for the wallet library's callback result mode.
package serial

enum class ResultMode { SINGLE, REPEATED }
