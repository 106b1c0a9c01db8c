// Stand-in for the compose runtime's recomposer states, in their order: shut-down states below the running ones.
package recomposition

enum class RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    /**
     * There is no InactivePendingWork here, unlike the compose runtime, where it sits between
     * Inactive and Idle.
     */
    Idle,
    PendingWork,
}
