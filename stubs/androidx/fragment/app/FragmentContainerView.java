// Stand-in for the fragment library's container view: a FrameLayout whose id names the fragment it hosts.
package androidx.fragment.app;

import android.content.Context;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context) {
        super(context);
    }
}
