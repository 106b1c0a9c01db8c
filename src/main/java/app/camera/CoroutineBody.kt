package app.camera

import B1.c1_2
import F0.e_2
import F0.w_2
import kotlinx.coroutines.CoroutineScope

/** Suspending body that hands both values to [c1_2.a]; it never completes normally. */
class CoroutineBody(
    private val coroutineBody: w_2,
    private val argument: e_2
) {
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        // The Nothing return type requires c1_2.a to never return normally.
        c1_2.a(coroutineBody, argument)
    }
}
