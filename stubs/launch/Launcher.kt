// Stand-in for a library's launcher: start runs its body once.
package launch

class Launcher(private val body: Runnable) {
    var started = false
        private set

    companion object {
        @JvmStatic
        fun start(launcher: Launcher) {
            if (launcher.started) return
            launcher.started = true
            launcher.body.run()
        }
    }
}
