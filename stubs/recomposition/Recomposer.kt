// Stand-in for the compose runtime's recomposer: its state, jobs, close cause and waiting frame awaiters, guarded by stateLock.
package recomposition

import async.FrameAwaiter
import kotlinx.coroutines.Job
import statevalue.MutableStateValue

class Recomposer {
    val stateLock = Any()
    val state = MutableStateValue(RecomposerState.Inactive)
    var effectJob: Job? = null
    var workJob: Job? = null
    var closeCause: Throwable? = null
    val awaiters = ArrayDeque<FrameAwaiter>()

    fun nextAwaiterLocked(): FrameAwaiter? = awaiters.removeFirstOrNull()
}
