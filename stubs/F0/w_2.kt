// Stand-in for the coroutine library's suspending body.
package F0

fun interface w_2 {
    suspend fun invoke(argument: e_2)
}
