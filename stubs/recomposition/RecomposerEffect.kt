// Stand-in for the compose runtime's recomposer completion handlers, by kind; kind 1 ends the shutdown.
package recomposition

class RecomposerEffect(
    val kind: Int,
    val recomposer: Recomposer,
    val cause: Throwable?,
) : (Throwable?) -> Unit {
    override fun invoke(jobCause: Throwable?) {
        check(kind == 1) { "Unknown kind $kind" }
        synchronized(recomposer.stateLock) {
            recomposer.closeCause = cause
            recomposer.state.setValue(RecomposerState.ShutDown)
        }
    }
}
