// Stand-in for the task library's failure listener.
package tasklisteners

fun interface FailureListener {
    fun onFailure(e: Exception)
}
