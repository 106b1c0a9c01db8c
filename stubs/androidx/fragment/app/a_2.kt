// Stand-in for the fragment library's back stack record: the fragments it removes and whether it goes on the back stack.
package androidx.fragment.app

class a_2(
    @JvmField val s: FragmentManager,
) {
    @JvmField var i = false
    val removals = ArrayList<Fragment>()

    /** remove: queues the fragment's removal. */
    fun i(fragment: Fragment): a_2 = apply { removals.add(fragment) }
}
