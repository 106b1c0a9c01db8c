// Stand-in for a client library's component root: its factory makes the standard client over the root's context.
package components

import android.content.Context
import clients.StandardClient
import providers.LazyProvider

class ComponentRoot(
    val context: Context,
) {
    val factory = LazyProvider { StandardClient(context) }
}
