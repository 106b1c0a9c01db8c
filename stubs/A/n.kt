// Stand-in for the camera library's session compat state: the handler callbacks are delivered on.
package A

import android.os.Handler

class n(@JvmField val a: Handler)
