// Stand-in for a saved-state provider: its writer fills the Bundle to be saved.
package saving

import android.os.Bundle

class BundleSaver(
    val writer: Writer,
) {
    fun interface Writer {
        fun writeTo(bundle: Bundle)
    }
}
