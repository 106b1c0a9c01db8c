// Stand-in for the Rx library's fatal-error filter: rethrows errors that must not be swallowed.
package B5

object u5_2 {
    @JvmStatic
    fun c(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) throw t
    }
}
