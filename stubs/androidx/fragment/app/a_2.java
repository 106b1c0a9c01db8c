// Stand-in for the fragment library's back stack record: the fragments it removes and whether it goes on the back stack.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final FragmentManager s;
    public boolean i;
    final List<Fragment> removals = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.s = manager;
    }

    /** Queues the removal of the fragment (remove). */
    public a_2 i(Fragment fragment) {
        removals.add(fragment);
        return this;
    }
}
