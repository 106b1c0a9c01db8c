// Stand-in for a media playback controller: whether it is active, its optional player, and reset.
package playback

class PlaybackController(
    var isActive: Boolean = false,
    var player: Player? = null,
) {
    fun reset() {
        isActive = false
        player?.state = Player.State.IDLE
    }

    class Player {
        var state = State.IDLE

        fun start() {
            state = State.STARTED
        }

        fun pause() {
            state = State.PAUSED
        }

        enum class State { IDLE, STARTED, PAUSED }
    }
}
