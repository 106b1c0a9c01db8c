// Stand-in for the compose runtime's frame awaiter: resumes once with a result.
package async

class FrameAwaiterImpl : FrameAwaiter {
    var resumed = false
        private set
    var result: Any? = null
        private set

    fun resumeWith(result: Any?) {
        check(!resumed) { "Already resumed" }
        resumed = true
        this.result = result
    }
}
