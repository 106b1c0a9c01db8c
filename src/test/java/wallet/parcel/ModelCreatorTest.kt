/*
 * Checks that ModelCreator decodes each of its type codes 0 to 29 into the right class, with each
 * field in the right place. Most cases write tagged fields with the parcel helpers, decode them
 * through read, and compare selected properties with has. Fields left unwritten show their
 * defaults. Types 0 and 1 instead use the classes' own writeToParcel, and type 24 uses Java
 * serialization.
 */
package wallet.parcel

import android.content.Intent
import android.os.BadParcelableException
import android.os.Parcel
import app.maps.parcel.*
import callback.CallbackHolder
import com.google.android.gms.wallet.FullWallet
import com.google.android.gms.wallet.MaskedWallet
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.wobs.CommonWalletObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serial.ResultMode
import java.io.Serializable
import walletbutton.ButtonSpec
import walletmodel.*
import walletobject.*

private val calls = mutableListOf<String>()

@RunWith(RobolectricTestRunner::class)
class ModelCreatorTest {
    // Builds a creator for the type code, decodes the parcel that body writes, and casts the
    // result to the expected type.
    private fun <R> read(type: Int, body: Parcel.() -> Unit): R = ModelCreator(type).read(body)
    // Writes the values as a string list, forming the payload of field id.
    private fun Parcel.strings(id: Int, vararg values: String) = field(id) { writeStringList(values.toList()) }

    @Test
    fun ownTypes0To3() {
        val result = IntentResult(1, -1, Intent("a.B"))
        val back = ModelCreator(0).createFromParcel(parcel { result.writeToParcel(this, 0) }) as IntentResult
        assertEquals(listOf(1, -1, "a.B"), listOf(back.requestCode, back.resultCode, back.data?.action))
        val list = NamedList("n", arrayListOf("a"))
        assertEquals(list, ModelCreator(1).createFromParcel(parcel { list.writeToParcel(this, 0) }))
        // Only field 1 is written, so the second property stays null.
        assertEquals(VersionedRequest(3, null), read(2) { int(1, 3) })
        read<VersionedResponse>(3) { int(1, 1); obj(2) { int(1, 7) } }.has(1, 7, null) { listOf(version, state?.status, response) }
    }

    @Test
    fun paymentTypes4_5_6_7_8() {
        // Field 8 holds a bundle whose key b is 2, and field 4 holds a nested object with its own
        // field 2 set to 3. extras stays null because its field is never written.
        read<PaymentResult>(4) { bundle(8, "b", 2); obj(4) { int(2, 3) } }.has(2, null, 3) { listOf(resultExtras?.getInt("b"), extras, methodToken?.tokenType) }
        // Field 6 is an int array written as its length and then its elements, so length 2 gives
        // [4, 5]. The booleans keep their defaults: uiRequired true, the others false.
        read<PaymentRequest>(5) { field(6) { writeInt(2); writeInt(4); writeInt(5) } }.has(true, false, false, false, listOf(4, 5)) { listOf(uiRequired, emailRequired, phoneRequired, shippingRequired, allowedMethods) }
        read<MethodToken>(6) { int(1, 9); int(2, 1); str(3, "t") }.has(1, "t") { listOf(tokenType, token) }
        read<TokenizationParameters>(7) { int(2, 2) }.has(2, null) { listOf(tokenizationType, parameters) }
        assertEquals(VirtualCard("a", null, 0, 9), read(8) { str(2, "a"); int(5, 9) })
    }

    @Test
    fun detailTypes9_to_14_16_17() {
        assertEquals(listOf("US"), read<ShippingRequirements>(9) { strings(1, "US") }.allowedCountries)
        read<TransactionDetails>(10) { int(1, 3); str(3, "USD") }.has(3, null, "USD") { listOf(priceStatus, totalPrice, currencyCode) }
        assertEquals("{}", read<JsonPayload>(11) { str(2, "{}") }.json)
        read<PostalAddress>(12) { str(10, "CA"); int(11, 1) }.has("CA", true, null) { listOf(area, postBox, locality) }
        read<CardDetails>(13) { str(2, "VISA"); str(3, "1234"); obj(5) { str(2, "home") } }.has("VISA", "1234", "home") { listOf(network, details, billingAddress?.name) }
        // An empty body shows the defaults: prepaid allowed, no billing address required, format
        // 0.
        read<CardRequirements>(14) {}.has(null, true, false, 0) { listOf(allowedNetworks, allowPrepaid, billingAddressRequired, billingAddressFormat) }
        read<InstrumentDetails>(16) { str(2, "CARD"); int(4, 1) }.has("CARD", null, 1) { listOf(instrumentType, instrumentDetails, cardClass) }
        read<ReadyRequest>(17) { str(5, "a"); int(7, 1); int(3, 4) }.has("a", true, null) { listOf(accountName, existingMethodRequired, allowedNetworks) }
    }

    @Test
    fun walletTypes15_19() {
        read<FullWallet>(15) { str(2, "id"); objs(11, { str(2, "V") }) }.has("id", "V", null) { listOf(v, E?.single()?.instrumentType, x) }
        read<MaskedWallet>(19) { field(4) { writeStringArray(arrayOf("a")) }; objs(8, { str(2, "L") }) }.has(listOf("a"), "L") { listOf(x?.toList(), B?.single()?.s2) }
    }

    @Test
    fun walletObjectTypes18_20_25_to_29() {
        read<LoyaltyObject>(18) { objs(15, { double(2, 1.0); double(3, 2.0) }) }.has(2.0, 0, 0, 0, 0, 0) { listOf(locations.single().longitude, messages.size, groups.size, links.size, textModules.size, moreLinks.size) }
        read<OfferObject>(20) { int(1, 1); str(2, "c"); obj(4) { int(10, 4) } }.has(1, "c", null, 4) { listOf(version, code, text, common?.state) }
        read<CommonWalletObject>(25) { int(10, 4); objs(11, { str(2, "w") }) }.has(4, "w", 0, 0) { listOf(state, messages.single().header, locations.size, moreLinks.size) }
        read<LabeledValue>(26) { str(2, "k"); str(3, "v") }.has("k", "v") { listOf(label, value) }
        read<LabeledValueGroup>(27) { str(2, "h"); objs(4, { str(2, "k") }) }.has("k", "h", null) { listOf(values.single().label, header, body) }
        // All values are defaults, and intValue starts at -1 rather than 0.
        read<PointsBalance>(28) {}.has(0, null, 0.0, null, 0L, -1) { listOf(balanceType, stringValue, doubleValue, currencyCode, micros, intValue) }
        read<PointsEntry>(29) { str(2, "p"); obj(3) { int(2, 1) }; int(4, 1); obj(5) { long(2, 8) } }.has("p", 1, 8L) { listOf(label, balance?.balanceType, validPeriod?.startMillis) }
    }

    @Test
    fun buttonTypes21_22_23() {
        assertNull(read<IntentHolder>(21) {}.pendingIntent)
        read<ButtonOptions>(22) { int(1, 1); str(4, "t") }.has(1, 0, 0, "t", false) { listOf(v, w, x, y, z) }
        // Leaving out field 4 makes ButtonOptions throw NullPointerException, so that string is
        // required.
        assertThrows(NullPointerException::class.java) { read<ButtonOptions>(22) { int(1, 1) } }
        read<ButtonSpec>(23) { str(1, "b"); int(3, 1) }.has("b", true, 0, null) { listOf(name, enabled, state, title) }
    }

    // Both lambdas are serializable because type 24 reads its functions back from serialized form.
    private val first = @JvmSerializableLambda { x: Any? -> calls += "first $x" }
    private val second = @JvmSerializableLambda { x: Any? -> calls += "second $x" }

    @Test
    fun type24ReadsModeThenBothFunctions() {
        // Type 24 reads a mode and then two functions. As the calls list shows, the first becomes
        // the success callback and the second the failure callback.
        val holder = ModelCreator(24).createFromParcel(parcel { writeSerializable(ResultMode.REPEATED); writeSerializable(first as Serializable); writeSerializable(second as Serializable) }) as CallbackHolder
        holder.onSuccess(1)
        holder.onFailure(2)
        assertEquals(listOf("first 1", "second 2"), calls)
        assertEquals(ResultMode.REPEATED, holder.mode)
        // A null mode throws NullPointerException, and a parcel holding only a function where the
        // mode should be fails with BadParcelableException.
        assertThrows(NullPointerException::class.java) { ModelCreator(24).createFromParcel(parcel { writeSerializable(null) }) }
        assertThrows(BadParcelableException::class.java) { ModelCreator(24).createFromParcel(parcel { writeSerializable(first as Serializable) }) }
    }

    @Test
    fun newArrayIsTypedAsWhatEachTypeBuilds() {
        // For every code, newArray(2) must hold two nulls and have the class that code decodes as
        // its component type. Type 22 needs field 4 or it throws, and type 24 needs serialized
        // functions, so those two objects are made differently.
        for (type in 0..29) {
            val made: Any = when (type) {
                22 -> read<Any>(22) { str(4, "t") }
                24 -> CallbackHolder(first, second, ResultMode.SINGLE)
                else -> read<Any>(type) {}
            }
            val array = ModelCreator(type).newArray(2)
            assertEquals(made.javaClass, array.javaClass.componentType)
            assertArrayEquals(arrayOf(null, null), array)
        }
    }
}
