// Stand-in for the fragment library's container view: a FrameLayout whose id names the fragment it hosts.
package androidx.fragment.app

import android.content.Context
import android.widget.FrameLayout

/**
 * This stub accepts any child view, unlike FragmentContainerView, which throws for a view that
 * does not belong to a fragment.
 */
class FragmentContainerView(
    context: Context,
) : FrameLayout(context)
