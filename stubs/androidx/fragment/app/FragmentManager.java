// Stand-in for the fragment library's manager: its added fragments, whether its state is saved, and running a transaction now.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final List<Fragment> added = new ArrayList<>();
    public boolean stateSaved;
    public int executed;

    /** The last added fragment shown in the container with this id (findFragmentById). */
    public Fragment C(int id) {
        for (int k = added.size() - 1; k >= 0; k--) {
            if (added.get(k).containerId == id) {
                return added.get(k);
            }
        }
        return null;
    }

    /** Whether the manager's state is saved (isStateSaved). */
    public boolean P() {
        return stateSaved;
    }

    /** Runs the transaction's operations now (execSingleAction). */
    public void A(a_2 transaction, boolean allowStateLoss) {
        added.removeAll(transaction.removals);
        executed++;
    }
}
