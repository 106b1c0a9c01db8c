/*
 * Wraps an XML pull parser while vector attributes are read, and accumulates the
 * configuration-change flags of every TypedArray it reads from.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import graphics.VectorBuffer
import org.xmlpull.v1.XmlPullParser

internal class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser

    /**
     * A bit set of configuration changes that is only ever widened by OR; for example, 0x1 then
     * 0x4 gives 0x5.
     */
    var config = 0

    val buffer = VectorBuffer(17).also {
        it.floats = FloatArray(64)
    }

    /** Reads the float only when the parser declares the attribute, and records the array's configuration changes. */
    fun getFloatAttribute(array: TypedArray, name: String, attrIndex: Int, default: Float): Float {
        // When q2.b_2.f is false, the default is returned without reading the array, but the
        // array's configuration changes are still recorded.
        val value = if (q2.b_2.f(xmlParser, name)) {
            array.getFloat(attrIndex, default)
        } else {
            default
        }

        addConfigChanges(array.changingConfigurations)
        return value
    }

    fun addConfigChanges(configChanges: Int) {
        config = config or configChanges
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        // Equality and the hash use only the parser and config; buffer is ignored.
        return xmlParser == other.xmlParser && config == other.config
    }

    override fun hashCode(): Int {
        return xmlParser.hashCode() * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
