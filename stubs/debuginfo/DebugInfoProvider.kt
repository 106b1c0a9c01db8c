// Stand-in for a debug-info provider: lists the entries of the package's code file (an APK is a zip).
package debuginfo

import android.content.Context
import java.io.IOException
import java.util.zip.ZipFile

class DebugInfoProvider(
    val context: Context,
) {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun collectEntries(packageName: String, packageCodePath: String): List<String> =
            ZipFile(packageCodePath).use { zip -> zip.entries().toList().map { it.name } }
    }
}
