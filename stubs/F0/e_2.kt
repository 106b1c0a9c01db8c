// Stand-in for the coroutine library's opaque body argument.
package F0

class e_2
