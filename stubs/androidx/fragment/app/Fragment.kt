// Stand-in for the fragment library's fragment: the id of the container it is shown in.
package androidx.fragment.app

class Fragment {
    var containerId = 0
}
