// Stand-in for the task library's success listener.
package tasklisteners

fun interface SuccessListener<T> {
    fun onSuccess(result: T)
}
