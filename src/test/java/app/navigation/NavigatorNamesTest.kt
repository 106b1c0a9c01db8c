/*
 * Tests NavigatorNames. getNavigatorName reads the O_2 annotation's string and stores it in the
 * Q_2.b map keyed by class. Later lookups return the stored entry. Missing or empty names throw
 * and leave the map untouched. isInstantApp keeps the application context it last saw in
 * appContext and reuses instantAppCache only while later calls share that context.
 */
package app.navigation

import android.content.ContextWrapper
import f3.O_2
import f3.Q_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigatorNamesTest {
    @O_2("dialog") class Dialog
    @O_2("") class Empty
    class Plain

    @Test
    fun getNavigatorNameReadsAndCachesTheAnnotation() {
        // The first lookup reads the annotation and stores the name under the class.
        assertEquals("dialog", NavigatorNames.getNavigatorName(Dialog::class.java))
        assertEquals("dialog", Q_2.b[Dialog::class.java])
        // Overwriting the stored entry proves later calls return the cache without reading the
        // annotation again.
        Q_2.b[Dialog::class.java] = "cached"
        assertEquals("cached", NavigatorNames.getNavigatorName(Dialog::class.java))
    }

    @Test
    fun missingOrEmptyNameThrowsAndCachesNothing() {
        // An empty string is rejected the same way as a missing annotation.
        for (c in listOf(Empty::class.java, Plain::class.java)) {
            val e = assertThrows(IllegalArgumentException::class.java) { NavigatorNames.getNavigatorName(c) }
            assertEquals("No @Navigator.Name annotation found for ${c.simpleName}", e.message)
            assertFalse(Q_2.b.containsKey(c))
        }
    }

    @Test
    fun isInstantAppIsCachedPerApplicationContext() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(NavigatorNames.isInstantApp(app))
        // The first call records the application context that the cached answer belongs to.
        assertSame(app, NavigatorNames.appContext)
        NavigatorNames.instantAppCache = true
        assertTrue(NavigatorNames.isInstantApp(app))
        // This wrapper reports itself as its application context, so it differs from app. The
        // cached true is not used and false is returned.
        val other = object : ContextWrapper(app) {
            override fun getApplicationContext() = this
        }
        assertFalse(NavigatorNames.isInstantApp(other))
    }
}
