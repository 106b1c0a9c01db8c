// Stand-in for a client library's standard client, bound to a context.
package clients

import android.content.Context

class StandardClient(
    val context: Context,
)
