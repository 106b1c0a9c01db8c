// Stand-in for a library's refresher: refresh runs its action.
package refresh

class Refresher(private val action: Runnable) {
    fun refresh() {
        action.run()
    }
}
