// Stand-in for the play-services API client: keeps what it was built with.
package k5

import android.content.Context

class b_2(
    @JvmField val context: Context,
    @JvmField val host: Any?,
    @JvmField val api: Any,
    @JvmField val options: i5.r_2,
    @JvmField val availability: g5.d_2
) {
    companion object {
        @JvmField val j = Any()
    }
}
