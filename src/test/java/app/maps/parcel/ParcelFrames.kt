/*
 * Hand-built Parcel writers for Parcelable.Creator tests. field brackets a body between paired
 * Z7_2.o and Z7_2.p calls under a field id. frame, obj and objs nest that for whole objects and
 * lists, and the scalar helpers write Z7_2.n with a byte size before the value. parcel rewinds the
 * result so read can hand it straight to a creator.
 */
package app.maps.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.measurement.Z7_2

// Writes field-tagged objects field by field for the creator tests.
fun Parcel.field(id: Int, body: Parcel.() -> Unit) {
    // The value o returns must reach p after body has run, so nested field calls close inner
    // before outer.
    val start = Z7_2.o(this, id)
    body()
    Z7_2.p(this, start)
}

fun Parcel.frame(body: Parcel.() -> Unit) = field(20293, body)
fun Parcel.obj(id: Int, body: Parcel.() -> Unit) = field(id) { frame(body) }
/**
 * Writes the item count, then a 1 before each item's frame.
 */
fun Parcel.objs(id: Int, vararg items: Parcel.() -> Unit) = field(id) {
    writeInt(items.size)
    items.forEach { writeInt(1); frame(it) }
}
/**
 * The size given to n matches the bytes written next: 4 for Int and Float, 8 for Long and Double.
 */
fun Parcel.int(id: Int, value: Int) { Z7_2.n(this, id, 4); writeInt(value) }
fun Parcel.float(id: Int, value: Float) { Z7_2.n(this, id, 4); writeFloat(value) }
fun Parcel.long(id: Int, value: Long) { Z7_2.n(this, id, 8); writeLong(value) }
fun Parcel.double(id: Int, value: Double) { Z7_2.n(this, id, 8); writeDouble(value) }
fun Parcel.str(id: Int, value: String) = Z7_2.i(this, id, value)
fun Parcel.bundle(id: Int, key: String, value: Int) = field(id) { writeBundle(Bundle().apply { putInt(key, value) }) }

/**
 * Rewinding to position 0 lets the reader start at the first written byte instead of past the end.
 */
fun parcel(write: Parcel.() -> Unit): Parcel = Parcel.obtain().apply { write(); setDataPosition(0) }

/**
 * The whole body goes inside one frame. The cast to R is unchecked, so a wrong R fails at the
 * caller with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <R> Parcelable.Creator<*>.read(body: Parcel.() -> Unit): R = createFromParcel(parcel { frame(body) }) as R

/**
 * Compares the expected values, in order, with the list the lambda builds from the receiver.
 */
fun <T> T.has(vararg expected: Any?, actual: T.() -> List<Any?>) = org.junit.Assert.assertEquals(expected.toList(), actual())
