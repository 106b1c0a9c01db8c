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
    private fun <R> read(type: Int, body: Parcel.() -> Unit): R = ModelCreator(type).read(body)
    private fun Parcel.strings(id: Int, vararg values: String) = field(id) { writeStringList(values.toList()) }

    @Test
    fun ownTypes0To3() {
        val result = IntentResult(1, -1, Intent("a.B"))
        val back = ModelCreator(0).createFromParcel(parcel { result.writeToParcel(this, 0) }) as IntentResult
        assertEquals(listOf(1, -1, "a.B"), listOf(back.requestCode, back.resultCode, back.data?.action))
        val list = NamedList("n", arrayListOf("a"))
        assertEquals(list, ModelCreator(1).createFromParcel(parcel { list.writeToParcel(this, 0) }))
        assertEquals(VersionedRequest(3, null), read(2) { int(1, 3) })
        val response: VersionedResponse = read(3) { int(1, 1); obj(2) { int(1, 7) } }
        assertEquals(listOf(1, 7, null), listOf(response.version, response.state?.status, response.response))
    }

    @Test
    fun paymentTypes4_5_6_7_8() {
        val result: PaymentResult = read(4) { bundle(8, "b", 2); obj(4) { int(2, 3) } }
        assertEquals(listOf(2, null, 3), listOf(result.resultExtras?.getInt("b"), result.extras, result.methodToken?.tokenType))
        val request: PaymentRequest = read(5) { field(6) { writeInt(2); writeInt(4); writeInt(5) } }
        assertEquals(listOf(true, false, false, false, listOf(4, 5)), listOf(request.uiRequired, request.emailRequired, request.phoneRequired, request.shippingRequired, request.allowedMethods))
        val token: MethodToken = read(6) { int(1, 9); int(2, 1); str(3, "t") }
        assertEquals(listOf(1, "t"), listOf(token.tokenType, token.token))
        val parameters: TokenizationParameters = read(7) { int(2, 2) }
        assertEquals(listOf(2, null), listOf(parameters.tokenizationType, parameters.parameters))
        assertEquals(VirtualCard("a", null, 0, 9), read(8) { str(2, "a"); int(5, 9) })
    }

    @Test
    fun detailTypes9_to_14_16_17() {
        assertEquals(listOf("US"), read<ShippingRequirements>(9) { strings(1, "US") }.allowedCountries)
        assertNull(read<ShippingRequirements>(9) {}.allowedCountries)
        val details: TransactionDetails = read(10) { int(1, 3); str(3, "USD") }
        assertEquals(listOf(3, null, "USD"), listOf(details.priceStatus, details.totalPrice, details.currencyCode))
        assertEquals("{}", read<JsonPayload>(11) { str(2, "{}") }.json)
        val address: PostalAddress = read(12) { str(10, "CA"); int(11, 1) }
        assertEquals(listOf("CA", true, null), listOf(address.area, address.postBox, address.locality))
        val card: CardDetails = read(13) { str(2, "VISA"); str(3, "1234"); obj(5) { str(2, "home") } }
        assertEquals(listOf("VISA", "1234", "home"), listOf(card.network, card.details, card.billingAddress?.name))
        val requirements: CardRequirements = read(14) {}
        assertEquals(listOf(null, true, false, 0), listOf(requirements.allowedNetworks, requirements.allowPrepaid, requirements.billingAddressRequired, requirements.billingAddressFormat))
        val instrument: InstrumentDetails = read(16) { str(2, "CARD"); int(4, 1) }
        assertEquals(listOf("CARD", null, 1), listOf(instrument.instrumentType, instrument.instrumentDetails, instrument.cardClass))
        val ready: ReadyRequest = read(17) { str(5, "a"); int(7, 1); int(3, 4) }
        assertEquals(listOf("a", true, null), listOf(ready.accountName, ready.existingMethodRequired, ready.allowedNetworks))
    }

    @Test
    fun walletTypes15_19() {
        val full: FullWallet = read(15) { str(2, "id"); objs(11, { str(2, "V") }) }
        assertEquals(listOf("id", "V", null), listOf(full.v, full.E?.single()?.instrumentType, full.x))
        val masked: MaskedWallet = read(19) { field(4) { writeStringArray(arrayOf("a")) }; objs(8, { str(2, "L") }) }
        assertEquals(listOf(listOf("a"), "L"), listOf(masked.x?.toList(), masked.B?.single()?.s2))
    }

    @Test
    fun walletObjectTypes18_20_25_to_29() {
        val loyalty: LoyaltyObject = read(18) { objs(15, { double(2, 1.0); double(3, 2.0) }) }
        assertEquals(listOf(2.0, 0, 0, 0, 0, 0), listOf(loyalty.locations.single().longitude, loyalty.messages.size, loyalty.groups.size, loyalty.links.size, loyalty.textModules.size, loyalty.moreLinks.size))
        val offer: OfferObject = read(20) { int(1, 1); str(2, "c"); obj(4) { int(10, 4) } }
        assertEquals(listOf(1, "c", null, 4), listOf(offer.version, offer.code, offer.text, offer.common?.state))
        val common: CommonWalletObject = read(25) { int(10, 4); objs(11, { str(2, "w") }) }
        assertEquals(listOf(4, "w", 0, 0), listOf(common.state, common.messages.single().header, common.locations.size, common.moreLinks.size))
        val value: LabeledValue = read(26) { str(2, "k"); str(3, "v") }
        assertEquals(listOf("k", "v"), listOf(value.label, value.value))
        val group: LabeledValueGroup = read(27) { str(2, "h"); objs(4, { str(2, "k") }) }
        assertEquals(listOf("k", "h", null), listOf(group.values.single().label, group.header, group.body))
        val balance: PointsBalance = read(28) {}
        assertEquals(listOf(0, null, 0.0, null, 0L, -1), listOf(balance.balanceType, balance.stringValue, balance.doubleValue, balance.currencyCode, balance.micros, balance.intValue))
        val entry: PointsEntry = read(29) { str(2, "p"); obj(3) { int(2, 1) }; int(4, 1); obj(5) { long(2, 8) } }
        assertEquals(listOf("p", 1, 8L), listOf(entry.label, entry.balance?.balanceType, entry.validPeriod?.startMillis))
    }

    @Test
    fun buttonTypes21_22_23() {
        assertNull(read<IntentHolder>(21) {}.pendingIntent)
        val options: ButtonOptions = read(22) { int(1, 1); str(4, "t") }
        assertEquals(listOf(1, 0, 0, "t", false), listOf(options.v, options.w, options.x, options.y, options.z))
        assertThrows(NullPointerException::class.java) { read<ButtonOptions>(22) { int(1, 1) } }
        val spec: ButtonSpec = read(23) { str(1, "b"); int(3, 1) }
        assertEquals(listOf("b", true, 0, null), listOf(spec.name, spec.enabled, spec.state, spec.title))
    }

    private val first = @JvmSerializableLambda { x: Any? -> calls += "first $x" }
    private val second = @JvmSerializableLambda { x: Any? -> calls += "second $x" }

    @Test
    fun type24ReadsModeThenBothFunctions() {
        val holder = ModelCreator(24).createFromParcel(parcel { writeSerializable(ResultMode.REPEATED); writeSerializable(first as Serializable); writeSerializable(second as Serializable) }) as CallbackHolder
        holder.onSuccess(1)
        holder.onFailure(2)
        assertEquals(listOf("first 1", "second 2"), calls)
        assertEquals(ResultMode.REPEATED, holder.mode)
        assertThrows(NullPointerException::class.java) { ModelCreator(24).createFromParcel(parcel { writeSerializable(null) }) }
        assertThrows(BadParcelableException::class.java) { ModelCreator(24).createFromParcel(parcel { writeSerializable(first as Serializable) }) }
    }

    @Test
    fun newArrayIsTypedAsWhatEachTypeBuilds() {
        for (type in 0..30) {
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
