// Stand-in for the core library's bundleOf: puts each pair into a new Bundle by the value's type.
package support

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object Bundles {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            // A Char, Byte, Short or array throws here, while the core library's bundleOf stores
            // them.
            when (value) {
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.name} for key \"$key\"")
            }
        }
        return bundle
    }
}
