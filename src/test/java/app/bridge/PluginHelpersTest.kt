/*
 * Runs each PluginHelpers wrapper against a real platform object under Robolectric and reads that
 * object back, so every helper is judged by its effect. The objects are advertising parameters,
 * bitmap decode options, a Flutter view's autofill settings, a notification channel, a mutable
 * bitmap and a parsed language range. Several helpers return nothing and only change the object
 * passed in, so these read-backs are the only check on them.
 */
package app.bridge

import android.app.NotificationManager
import android.bluetooth.le.AdvertisingSetParameters
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.view.View
import android.view.contentcapture.ViewNode
import app.location.app
import io.flutter.embedding.android.FlutterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class PluginHelpersTest {
    private val srgb = ColorSpace.get(ColorSpace.Named.SRGB)

    /**
     * Calls the given setter with true before build(), so a method reference such as
     * PluginHelpers::setConnectable must take (Builder, Boolean). The built parameters then show
     * whether the flag was applied.
     */
    private fun params(set: (AdvertisingSetParameters.Builder, Boolean) -> Unit) =
        AdvertisingSetParameters.Builder().also { set(it, true) }.build()

    @Test
    fun advertisingFlags() {
        assertEquals(listOf(true, true, true), listOf(
            params(PluginHelpers::setConnectable).isConnectable,
            params(PluginHelpers::setIncludeTxPower).includeTxPower(),
            params(PluginHelpers::setAnonymous).isAnonymous))
    }

    @Test
    fun decodeOptions() {
        val options = BitmapFactory.Options().apply { outColorSpace = srgb; outConfig = Bitmap.Config.RGB_565 }
        PluginHelpers.applyOutputColorSpace(options, srgb)
        assertEquals(srgb, options.inPreferredColorSpace)
        PluginHelpers.resetInputColorSpace(options)
        PluginHelpers.resetBitmapPixelFormat(options)
        PluginHelpers.resetOutputColorSpace(options)
        // The elvis chain gives null only when all three fields are null, so this one assertion
        // covers all three resets. Before the resets, outColorSpace and outConfig were both set.
        assertNull(options.outColorSpace ?: options.outConfig ?: options.inPreferredColorSpace)
    }

    @Test
    fun autofill() {
        val view = FlutterView(app)
        val structure = ViewNode.ViewStructureImpl(view)
        PluginHelpers.enableAutofill(structure)
        PluginHelpers.enableAutofillForView(view)
        assertEquals(View.AUTOFILL_TYPE_TEXT to View.IMPORTANT_FOR_AUTOFILL_YES,
            structure.node.autofillType to view.importantForAutofill)
    }

    @Test
    fun backgroundServiceChannel() {
        val channel = PluginHelpers.createBackgroundServiceChannel("svc")
        PluginHelpers.configureBackgroundServiceChannel(channel)
        assertEquals(listOf("svc", "Background Service", NotificationManager.IMPORTANCE_LOW, "Executing process in background"),
            listOf(channel.id, channel.name, channel.importance, channel.description))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mutableBitmapWithAlphaNeedsAPositiveSize() {
        // A 4 by 3 ARGB_8888 request must give a mutable bitmap with alpha and exactly that size
        // and config. A width of 0 must throw IllegalArgumentException.
        val bitmap = PluginHelpers.createMutableBitmap(4, 3, Bitmap.Config.ARGB_8888, srgb)
        assertEquals(listOf(4, 3, true, true, Bitmap.Config.ARGB_8888), listOf(bitmap.width, bitmap.height, bitmap.isMutable, bitmap.hasAlpha(), bitmap.config))
        assertThrows(IllegalArgumentException::class.java) {
            PluginHelpers.createMutableBitmap(0, 3, Bitmap.Config.ARGB_8888, srgb)
        }
    }

    @Test
    fun languageRange() {
        val range = PluginHelpers.languageRangeFromBcp47("en-US")
        // Parsing lowercases the tag and gives the default weight 1.0. A null tag throws
        // NullPointerException, while a tag containing a space throws IllegalArgumentException.
        assertEquals("en-us" to 1.0, range.range to range.weight)
        assertThrows(NullPointerException::class.java) { PluginHelpers.languageRangeFromBcp47(null) }
        assertThrows(IllegalArgumentException::class.java) { PluginHelpers.languageRangeFromBcp47("a b") }
    }
}
