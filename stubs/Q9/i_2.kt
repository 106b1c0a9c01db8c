// Stand-in for the compose runtime's lazy thread-safety mode (names match Kotlin's).
package Q9

enum class i_2 { NONE }
