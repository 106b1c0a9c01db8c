/*
 * Tests AndroidVectorParser. Float attributes are read from a styled array only when declared, and
 * each read ORs the array's changing configurations into config.
 */
package app.vector

import android.content.res.XmlResourceParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidVectorParserTest {
    /**
     * Only alpha is declared, so any other name must fall back to the default.
     */
    private val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.alpha, "0.5").build()
    private val array = RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, intArrayOf(android.R.attr.alpha))

    @Test
    fun getFloatAttributeReadsOnlyDeclaredAttributes() {
        val p = AndroidVectorParser(attrs as XmlResourceParser)
        p.config = 8
        // Declared alpha reads 0.5 instead of the 9f default.
        assertEquals(0.5f, p.getFloatAttribute(array, "alpha", 0, 9f), 0f)
        // Width is not declared, so the default 9f comes back.
        assertEquals(9f, p.getFloatAttribute(array, "width", 0, 9f), 0f)
        // The read ORs the array's configurations into the preset 8 instead of replacing it.
        assertEquals(8 or array.changingConfigurations, p.config)
    }

    @Test
    fun configChangesAccumulate() {
        val p = AndroidVectorParser(attrs as XmlResourceParser)
        // Changes accumulate by OR: 1 | 4 = 5.
        p.addConfigChanges(1)
        p.addConfigChanges(4)
        assertEquals(5, p.config)
        // The parser starts with a 64-float buffer.
        assertEquals(64, p.buffer.floats.size)
    }
}
