// Stand-in for the coroutine library's scope type.
package qa

interface A_2
