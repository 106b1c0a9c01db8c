// Stand-in for the fragment library's manager: its added fragments, whether its state is saved, and running a transaction now.
package androidx.fragment.app

class FragmentManager {
    val added = ArrayList<Fragment>()
    var stateSaved = false
    var executed = 0
        private set

    /** findFragmentById: the last added fragment shown in the container with this id. */
    fun C(id: Int): Fragment? = added.lastOrNull { it.containerId == id }

    /** isStateSaved. */
    fun P(): Boolean = stateSaved

    /** execSingleAction: runs the transaction's operations now. */
    fun A(transaction: a_2, allowStateLoss: Boolean) {
        // allowStateLoss is ignored, so nothing throws when stateSaved is true, unlike
        // FragmentManager, which throws IllegalStateException after state is saved.
        added.removeAll(transaction.removals)
        executed++
    }
}
