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
    private fun <R> read(type: Int, body: Parcel.() -> Unit): R = MapsParcelCreator(type).read(body)
    private fun Parcel.latLng(id: Int, lat: Double, lng: Double) = obj(id) { double(2, lat); double(3, lng) }
    private fun Parcel.binder(id: Int, value: Any) = field(id) { writeStrongBinder(RemoteObjects.wrap(value).asBinder()) }
    private fun unwrap(data: BitmapDescriptorData?) = RemoteObjects.unwrap(data!!.remote)

    @Test
    fun writeEventReadsBackThroughType23() {
        val event = EventRecord("ev", EventParams(Bundle().apply { putInt("k", 1) }), "app", 10, 20)
        val back: EventRecord = MapsParcelCreator(23).createFromParcel(parcel { event.writeToParcel(this, 0) }) as EventRecord
        assertEquals(listOf("ev", 1, "app", 10L, 20L), listOf(back.name, back.params.bundle.getInt("k"), back.origin, back.eventTimeMillis, back.receivedTimeMillis))
        val empty = MapsParcelCreator(23).createFromParcel(parcel { EventRecord(null, null, null, 0, 0).writeToParcel(this, 0) }) as EventRecord
        assertEquals(listOf(null, null, null), listOf(empty.name, empty.params, empty.origin))
    }

    @Test
    fun writeUserPropertyReadsBackThroughType28WithoutTheFloat() {
        fun copy(p: UserProperty) = MapsParcelCreator(28).createFromParcel(parcel { p.writeToParcel(this, 0) }) as UserProperty
        val back = copy(UserProperty(1, "n", 5, 7L, 2f, null, "o", null))
        assertEquals(listOf(1, "n", 5L, 7L, null, null, "o", null), listOf(back.versionCode, back.name, back.timestamp, back.longValue, back.floatValue, back.stringValue, back.origin, back.doubleValue))
        val text = copy(UserProperty(2, "m", 6, null, null, "s", null, 1.5))
        assertEquals(listOf(null, "s", 1.5), listOf(text.longValue, text.stringValue, text.doubleValue))
    }

    @Test
    fun type0MapOptionsKeepsAbsentFlagsNull() {
        val options: GoogleMapOptions = read(0) { int(2, 1); int(3, 0); int(4, 2); int(20, 7); str(21, "m"); int(13, 9) }
        assertEquals(listOf(true, false, null, 2, 7, "m", 0), listOf(options.v, options.w, options.z, options.x, options.M, options.N, options.O))
    }

    @Test
    fun geometryTypes1_6_11_12() {
        val camera: CameraPosition = read(1) { latLng(2, 1.0, 2.0); float(3, 10f) }
        assertEquals(listOf(1.0, 2.0, 10f, 0f, 0f), listOf(camera.target.latitude, camera.target.longitude, camera.zoom, camera.tilt, camera.bearing))
        val region: VisibleRegionData = read(6) { latLng(2, 1.0, 1.0) }
        assertEquals(listOf(1.0, null, null, null, null), listOf(region.nearLeft.longitude, region.nearRight, region.farLeft, region.farRight, region.bounds))
        val bounds: LatLngBounds = read(11) { latLng(2, 1.0, 2.0); latLng(3, 3.0, 4.0) }
        assertEquals(listOf(1.0, 4.0), listOf(bounds.southwest.latitude, bounds.northeast.longitude))
        val point: LatLng = read(12) { double(2, 1.5); double(3, -2.0) }
        assertEquals(listOf(1.5, -2.0), listOf(point.latitude, point.longitude))
    }

    @Test
    fun styleTypes2_3_9_15_16_18() {
        val stroke: StrokeStyleData = read(2) { float(2, 3f); int(3, -1); int(4, 5); int(5, 1) }
        assertEquals(listOf(3f, -1, 5, true, null), listOf(stroke.width, stroke.fromColor, stroke.toColor, stroke.visible, stroke.stamp))
        val span: StyleSpanData = read(3) { double(3, 2.5) }
        assertEquals(listOf(null, 2.5), listOf(span.style, span.segments))
        val label: LabelStyleData = read(9) { str(2, "x") }
        assertEquals(listOf("x", null, 0, 0), listOf(label.name, label.icon, label.fillColor, label.strokeColor))
        val item: PatternItemData = read(15) { int(2, 1) }
        assertEquals(listOf(1, null), listOf(item.type, item.length))
        val entry: StyleEntryData = read(16) { int(2, 1); int(3, 2); obj(4) { str(2, "l") } }
        assertEquals(listOf(1, 2, "l"), listOf(entry.featureType, entry.elementType, entry.labelStyle.name))
        val stamp: StampStyleData = read(18) { binder(2, "s") }
        assertEquals("s", RemoteObjects.unwrap(RemoteObjects.asInterface(stamp.stamp)))
    }

    @Test
    fun tileTypes4_5_13() {
        val tile: TileData = read(4) { int(2, 256); int(3, 128); field(4) { writeByteArray(byteArrayOf(1, 2)) } }
        assertEquals(listOf(listOf<Byte>(1, 2), 256, 128), listOf(tile.data.toList(), tile.width, tile.height))
        val empty: TileOverlayConfig = read(5) {}
        assertEquals(listOf(false, true, 0f, 0f, null), listOf(empty.visible, empty.fadeIn, empty.zIndex, empty.transparency, empty.tileProvider))
        val local = object : Binder(), TileProviderDelegate { override fun asBinder() = this }
        local.attachInterface(local, "com.google.android.gms.maps.model.internal.ITileProviderDelegate")
        assertSame(local, read<TileOverlayConfig>(5) { field(2) { writeStrongBinder(local) }; int(3, 1) }.tileProvider)
        val remote = Binder()
        val proxied = read<TileOverlayConfig>(5) { field(2) { writeStrongBinder(remote) }; int(3, 1) }
        assertEquals(listOf(true, remote), listOf(proxied.visible, (proxied.tileProvider as TileProviderProxy).asBinder()))
        assertEquals("[]", read<MapStyleData>(13) { str(2, "[]") }.json)
    }

    @Test
    fun shapeTypes7_8_10_14_17() {
        val cap: CapData = read(7) { int(2, 3); binder(3, "b"); float(4, 10f) }
        assertEquals(listOf(3, "b", 10f), listOf(cap.type, unwrap(cap.bitmap), cap.refWidth))
        assertNull(read<CapData>(7) {}.bitmap)
        val circle: CircleConfig = read(8) { double(3, 5.0); int(8, 1); objs(10, { int(2, 1); float(3, 4f) }) }
        assertEquals(listOf(5.0, true, 1, 4f), listOf(circle.radius, circle.visible, circle.strokePattern[0].type, circle.strokePattern[0].length))
        val ground: GroundOverlayConfig = read(10) { float(4, 10f); int(9, 1) }
        assertEquals(listOf(10f, true, 0f, 0f, null), listOf(ground.width, ground.visible, ground.anchorU, ground.anchorV, ground.image.remote))
        val view = View(RuntimeEnvironment.getApplication())
        val marker: MarkerConfig = read(14) { str(3, "t"); binder(5, "i"); binder(18, view); int(16, 1) }
        assertEquals(listOf("t", "i", view, 1f, 0.5f, 0f, 0f, false), listOf(marker.title, unwrap(marker.icon), marker.iconView, marker.alpha, marker.infoWindowAnchorU, marker.anchorU, marker.anchorV, marker.visible))
        val line: PolylineConfig = read(17) { objs(2, { double(2, 1.0); double(3, 2.0) }); int(4, -1) }
        assertEquals(listOf(1, 2.0, -1, null, null, null), listOf(line.points.size, line.points[0].longitude, line.color, line.startCap, line.pattern, line.spans))
    }

    @Test
    fun measurementTypes19_to_27() {
        val entry: TimestampedEntry = read(19) { long(1, 5); int(2, 6); long(3, 7) }
        assertEquals(listOf<Any>(5L, 6, 7L), listOf(entry.firstTime, entry.value, entry.secondTime))
        val property = UserProperty(1, "n", 5, 7L, null, null, "o", null)
        val conditional: ConditionalProperty = read(20) {
            str(2, "a"); long(11, 9)
            Z7_2.h(this, 4, property, 0)
            Z7_2.h(this, 12, EventRecord("x", null, "o", 1, 2), 0)
        }
        assertEquals(listOf("a", "n", 7L, "x", 2L, 9L, null), listOf(conditional.appId, conditional.userProperty.name, conditional.userProperty.longValue, conditional.expiredEvent.name, conditional.expiredEvent.receivedTimeMillis, conditional.timeToLive, conditional.triggeredEvent))
        assertEquals(1, read<ParamsBundle>(21) { bundle(1, "a", 1) }.bundle.getInt("a"))
        assertNull(read<ParamsBundle>(21) { bundle(2, "a", 1) }.bundle)
        assertEquals(1, read<EventParams>(22) { bundle(2, "a", 1) }.bundle.getInt("a"))
        assertNull(read<EventParams>(22) { bundle(1, "a", 1) }.bundle)
        val message: TimedMessage = read(24) { str(1, "m"); long(2, 9); int(3, 4) }
        assertEquals(listOf(9L, "m", 4), listOf(message.time, message.message, message.code))
        val item: UploadItem = read(25) { long(1, 1); int(5, 2); str(7, "s") }
        assertEquals(listOf(1L, null, null, null, 2, 0L, "s"), listOf(item.firstTime, item.data, item.label, item.extras, item.kind, item.secondTime, item.source))
        assertEquals(listOf("a", "b"), read<NameList>(26) { field(1) { writeStringList(listOf("a", "b")) } }.names)
        assertEquals(1L, read<UploadBatch>(27) { objs(1, { long(1, 1) }) }.items.single().firstTime)
    }

    @Test
    fun defaultTypeBuildsAppInfoWithItsDefaults() {
        val info: AppInfo = read(29) { str(2, "pkg"); int(21, 5); field(23) { writeList(listOf("x", 2)) } }
        assertEquals(listOf("pkg", true, true, -2147483648L, listOf("x", 2), "", 100), info.values.slice(listOf(0, 7, 13, 9, 17, 18, 23)))
        assertNull(read<AppInfo>(40) { Z7_2.n(this, 21, 0) }.values[15])
    }

    @Test
    fun newArrayIsTypedAsWhatEachTypeBuilds() {
        for (type in 0..29) {
            val creator = MapsParcelCreator(type)
            val array = creator.newArray(2)
            assertEquals(creator.read<Any>({}).javaClass, array.javaClass.componentType)
            assertArrayEquals(arrayOf(null, null), array)
        }
    }

    @Test
    fun readerSkipsUnknownFieldsAndKeepsTheLastOfARepeatedOne() {
        val point: LatLng = read(12) { int(9, 5); double(2, 3.0); double(2, 1.0) }
        assertEquals(listOf(1.0, 0.0), listOf(point.latitude, point.longitude))
    }

    @Test
    fun readerRejectsBadObjectsAndSizes() {
        fun fails(type: Int, write: Parcel.() -> Unit) =
            assertThrows(ParcelReader.ParseException::class.java) { MapsParcelCreator(type).createFromParcel(parcel(write)) }
        fails(12) { writeInt(0xFFFF0000.toInt() or 20294); writeInt(0) }
        fails(12) { writeInt(0xFFFF0000.toInt() or 20293); writeInt(64) }
        fails(12) { frame { int(2, 1) } }
        fails(0) { frame { Z7_2.n(this, 20, 8); writeLong(7) } }
        fails(28) { frame { int(4, 7) } }
        fails(28) { frame { int(8, 7) } }
        fails(12) { writeInt(0xFFFF0000.toInt() or 20293); writeInt(8); double(2, 1.0) }
    }
}
