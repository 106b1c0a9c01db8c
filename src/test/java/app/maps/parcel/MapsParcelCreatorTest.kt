/*
 * Checks MapsParcelCreator, which picks a model type by its integer and reads it from a Parcel
 * laid out as numbered fields. Tests either write a known object with its own writeToParcel and
 * read it back, or write chosen fields with the helper writers. They then compare the values and
 * defaults the creator produces. The last tests cover newArray typing and the ParseException
 * raised for malformed headers, lengths and field sizes.
 */
package app.maps.parcel

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.view.View
import com.google.android.gms.internal.measurement.Z7_2
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import common.ParcelReader
import delegate.TileProviderDelegate
import delegate.TileProviderProxy
import mapmodel.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.*
import wrapper.RemoteObjects

@RunWith(RobolectricTestRunner::class)
class MapsParcelCreatorTest {
    /**
     * Reads a value of the given type from a parcel that body fills with fields.
     */
    private fun <R> read(type: Int, body: Parcel.() -> Unit): R = MapsParcelCreator(type).read(body)
    /**
     * A round trip: the value writes itself, and the creator for the type reads it back.
     */
    private fun <R> copy(type: Int, value: android.os.Parcelable) = MapsParcelCreator(type).createFromParcel(parcel { value.writeToParcel(this, 0) }) as R
    /**
     * A nested object with latitude in field 2 and longitude in field 3, the layout type 12 reads.
     */
    private fun Parcel.latLng(id: Int, lat: Double, lng: Double) = obj(id) { double(2, lat); double(3, lng) }
    /**
     * Writes a strong binder wrapping value, so the reader keeps a remote object that
     * RemoteObjects can unwrap again.
     */
    private fun Parcel.binder(id: Int, value: Any) = field(id) { writeStrongBinder(RemoteObjects.wrap(value).asBinder()) }
    private fun unwrap(data: BitmapDescriptorData?) = RemoteObjects.unwrap(data!!.remote)

    @Test
    fun writeEventReadsBackThroughType23() {
        copy<EventRecord>(23, EventRecord("ev", EventParams(Bundle().apply { putInt("k", 1) }), "app", 10, 20))
            .has("ev", 1, "app", 10L, 20L) { listOf(name, params.bundle.getInt("k"), origin, eventTimeMillis, receivedTimeMillis) }
        // Null name, params and origin survive the round trip as null.
        copy<EventRecord>(23, EventRecord(null, null, null, 0, 0)).has(null, null, null) { listOf(name, params, origin) }
    }

    @Test
    fun writeUserPropertyReadsBackThroughType28WithoutTheFloat() {
        // The float 2f comes back null for type 28, while the long, name and origin survive.
        copy<UserProperty>(28, UserProperty(1, "n", 5, 7L, 2f, null, "o", null))
            .has(1, "n", 5L, 7L, null, null, "o", null) { listOf(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue) }
        copy<UserProperty>(28, UserProperty(2, "m", 6, null, null, "s", null, 1.5)).has(null, "s", 1.5) { listOf(longValue, stringValue, doubleValue) }
    }

    @Test
    fun type0MapOptionsKeepsAbsentFlagsNull() {
        // Ints 1 and 0 read back as true and false, and a value whose field isn't written is
        // expected to stay null.
        read<GoogleMapOptions>(0) { int(2, 1); int(3, 0); int(4, 2); int(20, 7); str(21, "m"); int(13, 9) }
            .has(true, false, null, 2, 7, "m", 0) { listOf(v, w, z, x, M, N, O) }
    }

    @Test
    fun geometryTypes1_6_11_12KeepTheLastOfARepeatedField() {
        // Tilt and bearing are not written and default to 0.
        read<CameraPosition>(1) { latLng(2, 1.0, 2.0); float(3, 10f) }.has(1.0, 2.0, 10f, 0f, 0f) { listOf(target.latitude, target.longitude, zoom, tilt, bearing) }
        // Only nearLeft is written, so the other corners and the bounds stay null.
        read<VisibleRegionData>(6) { latLng(2, 1.0, 1.0) }.has(1.0, null, null, null, null) { listOf(nearLeft.longitude, nearRight, farLeft, farRight, bounds) }
        read<LatLngBounds>(11) { latLng(2, 1.0, 2.0); latLng(3, 3.0, 4.0) }.has(1.0, 4.0) { listOf(southwest.latitude, northeast.longitude) }
        // Field 2 appears twice and the later value, 1.5, wins. Unknown field 9 is skipped.
        read<LatLng>(12) { double(2, 3.0); int(9, 5); double(2, 1.5); double(3, -2.0) }.has(1.5, -2.0) { listOf(latitude, longitude) }
    }

    @Test
    fun styleTypes2_3_9_15_16_18() {
        // An int 1 in field 5 reads as visible true, and an absent stamp stays null.
        read<StrokeStyleData>(2) { float(2, 3f); int(3, -1); int(4, 5); int(5, 1) }.has(3f, -1, 5, true, null) { listOf(width, fromColor, toColor, visible, stamp) }
        read<StyleSpanData>(3) { double(3, 2.5) }.has(null, 2.5) { listOf(style, segments) }
        // Absent colors default to 0 and the absent icon to null.
        read<LabelStyleData>(9) { str(2, "x") }.has("x", null, 0, 0) { listOf(name, icon, fillColor, strokeColor) }
        read<PatternItemData>(15) { int(2, 1) }.has(1, null) { listOf(type, length) }
        read<StyleEntryData>(16) { int(2, 1); int(3, 2); obj(4) { str(2, "l") } }.has(1, 2, "l") { listOf(featureType, elementType, labelStyle.name) }
        // The stamp binder is turned back into the wrapped string through asInterface and unwrap.
        read<StampStyleData>(18) { binder(2, "s") }.has("s") { listOf(RemoteObjects.unwrap(RemoteObjects.asInterface(stamp))) }
    }

    @Test
    fun tileTypes4_5_13() {
        read<TileData>(4) { int(2, 256); int(3, 128); field(4) { writeByteArray(byteArrayOf(1, 2)) } }.has(listOf<Byte>(1, 2), 256, 128) { listOf(data.toList(), width, height) }
        // With nothing written, visible is false, fadeIn true, zIndex and transparency 0, and
        // there is no tile provider.
        read<TileOverlayConfig>(5) {}.has(false, true, 0f, 0f, null) { listOf(visible, fadeIn, zIndex, transparency, tileProvider) }
        val local = object : Binder(), TileProviderDelegate { override fun asBinder() = this }
        // A binder whose local interface is attached under the tile provider descriptor comes back
        // as the same object. A plain binder is wrapped in a TileProviderProxy around it instead.
        local.attachInterface(local, "com.google.android.gms.maps.model.internal.ITileProviderDelegate")
        assertSame(local, read<TileOverlayConfig>(5) { field(2) { writeStrongBinder(local) } }.tileProvider)
        val remote = Binder()
        read<TileOverlayConfig>(5) { field(2) { writeStrongBinder(remote) }; int(3, 1) }.has(true, remote) { listOf(visible, (tileProvider as TileProviderProxy).asBinder()) }
        read<MapStyleData>(13) { str(2, "[]") }.has("[]") { listOf(json) }
    }

    @Test
    fun shapeTypes7_8_10_14_17() {
        read<CapData>(7) { int(2, 3); binder(3, "b"); float(4, 10f) }.has(3, "b", 10f) { listOf(type, unwrap(bitmap), refWidth) }
        assertNull(read<CapData>(7) {}.bitmap)
        // Each stroke pattern entry is a nested object whose type comes from field 2 and its
        // length from field 3.
        read<CircleConfig>(8) { double(3, 5.0); int(8, 1); objs(10, { int(2, 1); float(3, 4f) }) }
            .has(5.0, true, 1, 4f) { listOf(radius, visible, strokePattern[0].type, strokePattern[0].length) }
        // Absent anchors read as 0, and an absent image leaves its remote null.
        read<GroundOverlayConfig>(10) { float(4, 10f); int(9, 1) }.has(10f, true, 0f, 0f, null) { listOf(width, visible, anchorU, anchorV, image.remote) }
        val view = View(RuntimeEnvironment.getApplication())
        // The view written as a binder comes back as the same object in iconView. Unwritten alpha
        // defaults to 1, the info window anchor U to 0.5 and the anchors to 0, and visible stays
        // false even with field 16 set to 1.
        read<MarkerConfig>(14) { str(3, "t"); binder(5, "i"); binder(18, view); int(16, 1) }
            .has("t", "i", view, 1f, 0.5f, 0f, 0f, false) { listOf(title, unwrap(icon), iconView, alpha, infoWindowAnchorU, anchorU, anchorV, visible) }
        // Caps, pattern and spans are not written and stay null.
        read<PolylineConfig>(17) { objs(2, { double(2, 1.0); double(3, 2.0) }); int(4, -1) }
            .has(2.0, -1, null, null, null) { listOf(points.single().longitude, color, startCap, pattern, spans) }
    }

    @Test
    fun measurementTypes19_to_27() {
        read<TimestampedEntry>(19) { long(1, 5); int(2, 6); long(3, 7) }.has(5L, 6, 7L) { listOf(firstTime, value, secondTime) }
        // The user property sits in field 4 and the expired event in field 12, both nested. The
        // unwritten triggered event stays null.
        read<ConditionalProperty>(20) {
            str(2, "a"); long(11, 9)
            Z7_2.h(this, 4, UserProperty(1, "n", 5, 7L, null, null, "o", null), 0)
            Z7_2.h(this, 12, EventRecord("x", null, "o", 1, 2), 0)
        }.has("a", "n", 7L, "x", 2L, 9L, null) { listOf(appId, userProperty.name, userProperty.longValue, expiredEvent.name, expiredEvent.receivedTimeMillis, timeToLive, triggeredEvent) }
        // Type 21 reads its bundle from field 1, while type 22 reads its bundle from field 2.
        assertEquals(1, read<ParamsBundle>(21) { bundle(1, "a", 1) }.bundle.getInt("a"))
        assertEquals(1, read<EventParams>(22) { bundle(2, "a", 1) }.bundle.getInt("a"))
        read<TimedMessage>(24) { str(1, "m"); long(2, 9); int(3, 4) }.has(9L, "m", 4) { listOf(time, message, code) }
        // Unwritten data, label and extras stay null, and the second time defaults to 0.
        read<UploadItem>(25) { long(1, 1); int(5, 2); str(7, "s") }.has(1L, null, null, null, 2, 0L, "s") { listOf(firstTime, data, label, extras, kind, secondTime, source) }
        assertEquals(listOf("a", "b"), read<NameList>(26) { field(1) { writeStringList(listOf("a", "b")) } }.names)
        assertEquals(1L, read<UploadBatch>(27) { objs(1, { long(1, 1) }) }.items.single().firstTime)
    }

    @Test
    fun defaultTypeBuildsAppInfoWithItsDefaults() {
        // The checked slots hold the package from field 2, then the defaults true, true and
        // Int.MIN_VALUE as a Long. They also hold the list from field 23 unchanged, an empty
        // string and 100.
        read<AppInfo>(29) { str(2, "pkg"); int(21, 5); field(23) { writeList(listOf("x", 2)) } }
            .has("pkg", true, true, -2147483648L, listOf("x", 2), "", 100) { values.slice(listOf(0, 7, 13, 9, 17, 18, 23)) }
        // Type 40 also builds AppInfo, so types past the listed ones fall to this default. Here
        // slot 15 stays null.
        assertNull(read<AppInfo>(40) { Z7_2.n(this, 21, 0) }.values[15])
    }

    @Test
    fun newArrayIsTypedAsWhatEachTypeBuilds() {
        // For every type, the array's component class is the class an empty read builds, and both
        // slots start null.
        for (type in 0..29) {
            val array = MapsParcelCreator(type).newArray(2)
            assertEquals(read<Any>(type) {}.javaClass, array.javaClass.componentType)
            assertArrayEquals(arrayOf(null, null), array)
        }
    }

    @Test
    fun readerRejectsBadObjectsAndSizes() {
        fun fails(type: Int, write: Parcel.() -> Unit) =
            assertThrows(ParcelReader.ParseException::class.java) { MapsParcelCreator(type).createFromParcel(parcel(write)) }
        // Rejected: a header whose low 16 bits hold 20294 instead of 20293, and a header declaring
        // 64 bytes with nothing behind it.
        fails(12) { writeInt(0xFFFF0000.toInt() or 20294); writeInt(0) }
        fails(12) { writeInt(0xFFFF0000.toInt() or 20293); writeInt(64) }
        // A field in a size the reader doesn't expect fails. The cases are an int where type 12
        // reads a double, field 20 followed by a long for type 0, and ints in fields 4 and 8 of
        // type 28.
        fails(12) { frame { int(2, 1) } }
        fails(0) { frame { Z7_2.n(this, 20, 8); writeLong(7) } }
        fails(28) { frame { int(4, 7) } }
        fails(28) { frame { int(8, 7) } }
        // A declared length of 8 is shorter than the double field written after it, so the read
        // fails.
        fails(12) { writeInt(0xFFFF0000.toInt() or 20293); writeInt(8); double(2, 1.0) }
    }
}
