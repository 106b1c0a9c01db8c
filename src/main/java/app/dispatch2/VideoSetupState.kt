/*
 * Records one setupVideo call's surface, callback and attempt number, with a mutable cancelled
 * flag.
 */
package app.dispatch2

/**
 * One video setup attempt of [recorder]; a cancelled one is not retried.
 */
class VideoSetupState(
    val recorder: VideoRecorder,
    val surface: Any?,
    val callback: Any?,
    val attempt: Int,
) {
    var cancelled = false
}
