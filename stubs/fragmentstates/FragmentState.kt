// Stand-in for a fragment's saved state: what is pending on it.
package fragmentstates

class FragmentState(
    var pending: Any? = null,
)
