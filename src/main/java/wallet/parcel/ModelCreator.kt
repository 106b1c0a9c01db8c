/*
 * Rebuilds wallet, payment, loyalty and button model objects from Android Parcels, with the
 * integer type given to this one creator class choosing which model is read. Every branch of
 * createFromParcel except type 24 follows one pattern: it gets an end position from
 * ParcelReader.validateObjectHeader, reads tagged fields while the parcel position is below it,
 * and passes that end to ParcelReader.ensureAtEnd. Only then does it build the model from the
 * locals it collected. Fields may arrive in any order, ids with no case go to
 * ParcelReader.skipUnknownField, absent fields keep the local's initial value, and a repeated id
 * overwrites the earlier value. Type 24 instead reads three serialized values in a fixed order.
 * newArray maps the same type numbers to typed arrays, so both tables must stay in step.
 */
package wallet.parcel

import common.ParcelReader

import walletmodel.CardDetails
import walletmodel.CardRequirements
import walletmodel.InstrumentDetails
import walletmodel.IntentHolder
import walletmodel.LoyaltyObject
import walletmodel.MethodToken
import walletmodel.OfferObject
import walletmodel.PaymentRequest
import walletmodel.PaymentResult
import walletmodel.PostalAddress
import walletmodel.ReadyRequest
import walletmodel.ShippingRequirements
import walletmodel.TokenizationParameters
import walletmodel.TransactionDetails
import walletmodel.VirtualCard
import walletmodel.JsonPayload

import walletobject.LabeledValue
import walletobject.LabeledValueGroup
import walletobject.PointsBalance
import walletobject.PointsEntry
import walletobject.TextModule
import walletobject.TimeInterval
import walletobject.UriLink
import walletobject.WalletMessage

import walletbutton.ButtonSpec

import callback.CallbackHolder
import serial.ResultMode

import connection.ConnectionState

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.wallet.FullWallet
import com.google.android.gms.wallet.MaskedWallet
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.wobs.CommonWalletObject

import common.AccountRequest
import common.AccountResponse
import common.Checks

import java.util.ArrayList

// The type selects which model this creator reads from a parcel and allocates arrays for.
@Suppress("UNCHECKED_CAST")
class ModelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {

    /**
     * Dispatches on type alone, and the parcel plays no part in choosing the model, so a creator
     * built with the wrong type reads the bytes with the wrong field table. Any type outside 0 to
     * 28, including negative values, falls into the else branch and yields a PointsEntry. Each
     * branch builds a new object and returns it typed as Any.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            // Type 0: id 1 is requestCode, id 2 is resultCode and id 3 is an Intent read through
            // Intent.CREATOR. With none of them present the result is IntentResult(0, 0, null).
            0 -> {
                // The returned end marks where this object's fields stop. The loop below compares
                // the parcel's data position against it, so it does not read data that follows
                // this object in the parcel.
                val end = ParcelReader.validateObjectHeader(parcel)
                var requestCode = 0
                var resultCode = 0
                var data: Intent? = null
                // Each pass reads one header int and hands it to exactly one ParcelReader call,
                // which is expected to move the position past that field's data. The loop ends as
                // soon as the position is no longer below end.
                while (parcel.dataPosition() < end) {
                    // The header is read as a raw int. The full value is passed on to ParcelReader
                    // so it can decode the rest of the field, while only its low part selects the
                    // case below.
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> requestCode = ParcelReader.readInt(parcel, header)
                        '\u0002' -> resultCode = ParcelReader.readInt(parcel, header)
                        '\u0003' -> data = ParcelReader.createParcelable(parcel, header, Intent.CREATOR) as Intent?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // Runs once the loop has exited, with the same end the header gave. Because it
                // comes before the model is built, any failure it raises happens before an object
                // is created from this parcel.
                ParcelReader.ensureAtEnd(parcel, end)
                IntentResult(requestCode, resultCode, data)
            }
            // Type 1: id 1 is the string list and id 2 is the name. NamedList takes the name
            // first, so here the constructor order does not follow the id order. Both values stay
            // null when their fields are absent.
            1 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var name: String? = null
                var values: ArrayList<String>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> values = ParcelReader.createStringList(parcel, header)
                        '\u0002' -> name = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                NamedList(name, values)
            }
            // Type 2: id 1 is an int version that defaults to 0, and id 2 is an AccountRequest
            // read through its own CREATOR.
            2 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var request: AccountRequest? = null
                var version = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(parcel, header)
                        '\u0002' -> request = ParcelReader.createParcelable(parcel, header, AccountRequest.CREATOR) as AccountRequest?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                VersionedRequest(version, request)
            }
            // Type 3: id 1 is the version, id 2 a ConnectionState and id 3 an AccountResponse,
            // each nested object read through its own CREATOR. The constructor takes all three in
            // id order.
            3 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var state: ConnectionState? = null
                var version = 0
                var response: AccountResponse? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(parcel, header)
                        '\u0002' -> state = ParcelReader.createParcelable(parcel, header, ConnectionState.CREATOR) as ConnectionState?
                        '\u0003' -> response = ParcelReader.createParcelable(parcel, header, AccountResponse.CREATOR) as AccountResponse?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                VersionedResponse(version, state, response)
            }
            // Type 4: ids 1 to 8 map in order to email, cardDetails, shippingAddress, methodToken,
            // transactionId, extras, json and resultExtras. Here value, value1 and onward line up
            // with ids 1 and upward. Strings, bundles and nested objects all default to null.
            4 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value: String? = null
                var value1: CardDetails? = null
                var value2: UserAddress? = null
                var value3: MethodToken? = null
                var value4: String? = null
                var value5: Bundle? = null
                var value6: String? = null
                var value7: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> value = ParcelReader.createString(parcel, header)
                        '\u0002' -> value1 = ParcelReader.createParcelable(parcel, header, CardDetails.CREATOR) as CardDetails?
                        '\u0003' -> value2 = ParcelReader.createParcelable(parcel, header, UserAddress.CREATOR) as UserAddress?
                        '\u0004' -> value3 = ParcelReader.createParcelable(parcel, header, MethodToken.CREATOR) as MethodToken?
                        '\u0005' -> value4 = ParcelReader.createString(parcel, header)
                        '\u0006' -> value5 = ParcelReader.createBundle(parcel, header)
                        '\u0007' -> value6 = ParcelReader.createString(parcel, header)
                        '\b' -> value7 = ParcelReader.createBundle(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // PaymentResult is built with its no-argument constructor and then filled one
                // property at a time. Every property is written even when its field was missing,
                // so any value the constructor set is replaced by null in that case.
                val result = PaymentResult()
                result.email = value
                result.cardDetails = value1
                result.shippingAddress = value2
                result.methodToken = value3
                result.transactionId = value4
                result.extras = value5
                result.json = value6
                result.resultExtras = value7
                result
            }
            // Type 5: the local names do not follow the ids. The mapping is id 1 emailRequired, 2
            // phoneRequired, 3 cardRequirements, 4 shippingRequired, 5 shippingRequirements, 6
            // allowedMethods, 7 tokenizationParameters, 8 transactionDetails, 9 uiRequired, 10
            // json, 11 extras and 12 data, as the assignments after the loop show.
            5 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value: CardRequirements? = null
                var value1: TokenizationParameters? = null
                var value2: TransactionDetails? = null
                var value3: String? = null
                var value4: ByteArray? = null
                var value5: Bundle? = null
                // uiRequired (id 9) is the only flag here that starts true. A request without
                // field 9 comes out with uiRequired true, while the other three flags come out
                // false when their fields are absent.
                var value6 = true
                var value7 = false
                var value8 = false
                var value9 = false
                var value10: ShippingRequirements? = null
                // Filled from id 6 through createIntegerList and assigned to allowedMethods. It
                // stays null, not empty, when the field is absent.
                var value11: ArrayList<Int>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> value7 = ParcelReader.readBoolean(parcel, header)
                        '\u0002' -> value8 = ParcelReader.readBoolean(parcel, header)
                        '\u0003' -> value = ParcelReader.createParcelable(parcel, header, CardRequirements.CREATOR) as CardRequirements?
                        '\u0004' -> value9 = ParcelReader.readBoolean(parcel, header)
                        '\u0005' -> value10 = ParcelReader.createParcelable(parcel, header, ShippingRequirements.CREATOR) as ShippingRequirements?
                        '\u0006' -> value11 = ParcelReader.createIntegerList(parcel, header)
                        '\u0007' -> value1 = ParcelReader.createParcelable(parcel, header, TokenizationParameters.CREATOR) as TokenizationParameters?
                        '\b' -> value2 = ParcelReader.createParcelable(parcel, header, TransactionDetails.CREATOR) as TransactionDetails?
                        '\t' -> value6 = ParcelReader.readBoolean(parcel, header)
                        '\n' -> value3 = ParcelReader.createString(parcel, header)
                        '\u000b' -> value5 = ParcelReader.createBundle(parcel, header)
                        '\u000c' -> value4 = ParcelReader.createByteArray(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Every property is assigned, so any default inside PaymentRequest is replaced by
                // these locals. That includes uiRequired true and the three false flags.
                val request = PaymentRequest()
                request.emailRequired = value7
                request.phoneRequired = value8
                request.cardRequirements = value
                request.shippingRequired = value9
                request.shippingRequirements = value10
                request.allowedMethods = value11
                request.tokenizationParameters = value1
                request.transactionDetails = value2
                request.uiRequired = value6
                request.json = value3
                request.data = value4
                request.extras = value5
                request
            }
            // Type 6: id 1 has no case and goes to skipUnknownField. Id 2 is the int tokenType and
            // id 3 is the token string.
            6 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var tokenText: String? = null
                var tokenType = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> tokenType = ParcelReader.readInt(parcel, header)
                        '\u0003' -> tokenText = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val token = MethodToken()
                token.tokenType = tokenType
                token.token = tokenText
                token
            }
            // Type 7: id 2 is the tokenization type and id 3 the parameters bundle. The
            // constructor takes them in that order, with 0 and null as defaults.
            7 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var tokenizationType = 0
                var parameters: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> tokenizationType = ParcelReader.readInt(parcel, header)
                        '\u0003' -> parameters = ParcelReader.createBundle(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                TokenizationParameters(tokenizationType, parameters)
            }
            // Type 8: id 2 is the number, 3 the code, 4 the expiry month and 5 the expiry year.
            // The locals are declared in a different order, but the constructor call receives
            // number, code, month and year, which matches the id order. Both expiry ints default
            // to 0.
            8 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var expiryMonth = 0
                var number: String? = null
                var code: String? = null
                var expiryYear = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> number = ParcelReader.createString(parcel, header)
                        '\u0003' -> code = ParcelReader.createString(parcel, header)
                        '\u0004' -> expiryMonth = ParcelReader.readInt(parcel, header)
                        '\u0005' -> expiryYear = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                VirtualCard(number, code, expiryMonth, expiryYear)
            }
            // Type 9: only id 1, the country list, is read, and any other id goes to
            // skipUnknownField. A missing list leaves allowedCountries null rather than empty.
            9 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var allowedCountries: ArrayList<String>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> allowedCountries = ParcelReader.createStringList(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val requirements = ShippingRequirements()
                requirements.allowedCountries = allowedCountries
                requirements
            }
            // Type 10: id 1 is the int priceStatus, and id 2 totalPrice and id 3 currencyCode are
            // both strings. totalPrice is stored as the string read, with no parsing here.
            10 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var totalPrice: String? = null
                var priceStatus = 0
                var currencyCode: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> priceStatus = ParcelReader.readInt(parcel, header)
                        '\u0002' -> totalPrice = ParcelReader.createString(parcel, header)
                        '\u0003' -> currencyCode = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val details = TransactionDetails()
                details.priceStatus = priceStatus
                details.totalPrice = totalPrice
                details.currencyCode = currencyCode
                details
            }
            // Type 11: id 2 is the json string and id 3 the extras bundle. Id 1 has no case and
            // goes to skipUnknownField.
            11 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var json: String? = null
                var extras: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> json = ParcelReader.createString(parcel, header)
                        '\u0003' -> extras = ParcelReader.createBundle(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val payload = JsonPayload()
                payload.json = json
                payload.extras = extras
                payload
            }
            // Type 12: ids 2 to 9 fill name, line1 to line5, countryCode and locality in that
            // order. The last three do not follow the local numbering: id 10 goes to value11
            // (area), id 11 to value9 (postBox, a boolean) and id 12 to value10 (postalCode).
            12 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value1: String? = null
                var value2: String? = null
                var value3: String? = null
                var value4: String? = null
                var value5: String? = null
                var value6: String? = null
                var value7: String? = null
                var value8: String? = null
                // postBox is the only field of this type that is not a string, and it defaults to
                // false when id 11 is absent.
                var value9 = false
                var value10: String? = null
                var value11: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> value1 = ParcelReader.createString(parcel, header)
                        '\u0003' -> value2 = ParcelReader.createString(parcel, header)
                        '\u0004' -> value3 = ParcelReader.createString(parcel, header)
                        '\u0005' -> value4 = ParcelReader.createString(parcel, header)
                        '\u0006' -> value5 = ParcelReader.createString(parcel, header)
                        '\u0007' -> value6 = ParcelReader.createString(parcel, header)
                        '\b' -> value7 = ParcelReader.createString(parcel, header)
                        '\t' -> value8 = ParcelReader.createString(parcel, header)
                        '\n' -> value11 = ParcelReader.createString(parcel, header)
                        '\u000b' -> value9 = ParcelReader.readBoolean(parcel, header)
                        '\u000c' -> value10 = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val address = PostalAddress()
                address.name = value1
                address.line1 = value2
                address.line2 = value3
                address.line3 = value4
                address.line4 = value5
                address.line5 = value6
                address.countryCode = value7
                address.locality = value8
                address.area = value11
                address.postBox = value9
                address.postalCode = value10
                address
            }
            // Type 13: id 1 holds the description. The locals are declared in a different order
            // from the ids, but each assignment below picks its local by name, so the declaration
            // order has no effect on the result.
            13 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var description: String? = null
                var details: String? = null
                var billingAddress: UserAddress? = null
                // cardClass stays 0 when id 4 is absent, and the other four values stay null.
                var cardClass = 0
                var network: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Field 2 fills network and field 3 fills details. cardClass is field 4 and
                    // billingAddress comes last as field 5.
                    when (header.toChar()) {
                        '\u0001' -> description = ParcelReader.createString(parcel, header)
                        '\u0002' -> network = ParcelReader.createString(parcel, header)
                        '\u0003' -> details = ParcelReader.createString(parcel, header)
                        '\u0004' -> cardClass = ParcelReader.readInt(parcel, header)
                        '\u0005' -> billingAddress = ParcelReader.createParcelable(parcel, header, UserAddress.CREATOR) as UserAddress?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val card = CardDetails()
                card.description = description
                card.network = network
                card.details = details
                card.cardClass = cardClass
                card.billingAddress = billingAddress
                card
            }
            // Type 14: id 1 is the allowed networks list, id 2 allowPrepaid, id 3
            // billingAddressRequired and id 4 billingAddressFormat as an int.
            14 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value: ArrayList<Int>? = null
                // allowPrepaid starts true, so an object written without id 2 reads back with
                // allowPrepaid true. billingAddressRequired starts false, the format starts at 0
                // and the network list starts null.
                var value1 = true
                var value2 = false
                var value3 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> value = ParcelReader.createIntegerList(parcel, header)
                        '\u0002' -> value1 = ParcelReader.readBoolean(parcel, header)
                        '\u0003' -> value2 = ParcelReader.readBoolean(parcel, header)
                        '\u0004' -> value3 = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val requirements = CardRequirements()
                requirements.allowedNetworks = value
                requirements.allowPrepaid = value1
                requirements.billingAddressRequired = value2
                requirements.billingAddressFormat = value3
                requirements
            }
            // Type 15: ids 2 and 3 are strings, 4 a VirtualCard, 5 a string, 6 and 7 two
            // PostalAddress values, 8 a string array, 9 and 10 two UserAddress values, 11 an
            // InstrumentDetails array and 12 a MethodToken. Each local valueN holds id N + 2.
            15 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value: String? = null
                var value1: String? = null
                var value2: VirtualCard? = null
                var value3: String? = null
                var value4: PostalAddress? = null
                var value5: PostalAddress? = null
                var value6: Array<String>? = null
                var value7: UserAddress? = null
                var value8: UserAddress? = null
                var value9: Array<InstrumentDetails>? = null
                var value10: MethodToken? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> value = ParcelReader.createString(parcel, header)
                        '\u0003' -> value1 = ParcelReader.createString(parcel, header)
                        '\u0004' -> value2 = ParcelReader.createParcelable(parcel, header, VirtualCard.CREATOR) as VirtualCard?
                        '\u0005' -> value3 = ParcelReader.createString(parcel, header)
                        '\u0006' -> value4 = ParcelReader.createParcelable(parcel, header, PostalAddress.CREATOR) as PostalAddress?
                        '\u0007' -> value5 = ParcelReader.createParcelable(parcel, header, PostalAddress.CREATOR) as PostalAddress?
                        '\b' -> value6 = ParcelReader.createStringArray(parcel, header)
                        '\t' -> value7 = ParcelReader.createParcelable(parcel, header, UserAddress.CREATOR) as UserAddress?
                        '\n' -> value8 = ParcelReader.createParcelable(parcel, header, UserAddress.CREATOR) as UserAddress?
                        '\u000b' -> value9 = ParcelReader.createTypedArray(parcel, header, InstrumentDetails.CREATOR) as Array<InstrumentDetails>?
                        '\u000c' -> value10 = ParcelReader.createParcelable(parcel, header, MethodToken.CREATOR) as MethodToken?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // FullWallet is created empty. Ids 2 through 12 are then written to v, w, x, y, z,
                // A, B, C, D, E and F in id order, each null when its field was absent.
                val wallet = FullWallet()
                wallet.v = value
                wallet.w = value1
                wallet.x = value2
                wallet.y = value3
                wallet.z = value4
                wallet.A = value5
                wallet.B = value6
                wallet.C = value7
                wallet.D = value8
                wallet.E = value9
                wallet.F = value10
                wallet
            }
            // Type 16: id 1 has no case and goes to skipUnknownField. As in type 13, the locals
            // are declared out of id order and the assignments below pick them by name.
            16 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var instrumentDetails: String? = null
                var cardClass = 0
                var instrumentType: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Field 2 is instrumentType and field 3 instrumentDetails. cardClass comes from
                    // field 4 and defaults to 0.
                    when (header.toChar()) {
                        '\u0002' -> instrumentType = ParcelReader.createString(parcel, header)
                        '\u0003' -> instrumentDetails = ParcelReader.createString(parcel, header)
                        '\u0004' -> cardClass = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val instrument = InstrumentDetails()
                instrument.instrumentType = instrumentType
                instrument.instrumentDetails = instrumentDetails
                instrument.cardClass = cardClass
                instrument
            }
            // Type 17: id 2 is allowedNetworks, 4 json, 5 accountName, 6 allowedMethods, 7
            // existingMethodRequired and 8 countryCode. Id 3 has no case, and value5 holds id 4,
            // so the local suffixes do not follow the ids.
            17 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value: ArrayList<Int>? = null
                var value1: String? = null
                var value2: ArrayList<Int>? = null
                var value3: String? = null
                // existingMethodRequired defaults to false, and both integer lists default to null
                // rather than empty.
                var value4 = false
                var value5: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> value = ParcelReader.createIntegerList(parcel, header)
                        '\u0004' -> value5 = ParcelReader.createString(parcel, header)
                        '\u0005' -> value1 = ParcelReader.createString(parcel, header)
                        '\u0006' -> value2 = ParcelReader.createIntegerList(parcel, header)
                        '\u0007' -> value4 = ParcelReader.readBoolean(parcel, header)
                        '\b' -> value3 = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val request = ReadyRequest()
                request.allowedNetworks = value
                request.json = value5
                request.accountName = value1
                request.allowedMethods = value2
                request.existingMethodRequired = value4
                request.countryCode = value3
                request
            }
            // Type 18: ids 2 to 11 are ten strings, 12 an int, 13 a WalletMessage list, 14 a
            // TimeInterval, 15 a LatLng list, 16 and 17 strings, 18 a LabeledValueGroup list, 19 a
            // boolean, 20 a UriLink list, 21 a TextModule list, 22 another UriLink list and 23 a
            // PointsEntry. Each local valueN holds id N + 2.
            18 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value: String? = null
                var value1: String? = null
                var value2: String? = null
                var value3: String? = null
                var value4: String? = null
                var value5: String? = null
                var value6: String? = null
                var value7: String? = null
                var value8: String? = null
                var value9: String? = null
                var value10 = 0
                // The five list locals start as empty ArrayLists, not null, so an absent list
                // field reaches LoyaltyObject as an empty list. A field that is present replaces
                // the empty list with the one read.
                var value11 = ArrayList<WalletMessage>()
                var value12: TimeInterval? = null
                var value13 = ArrayList<LatLng>()
                var value14: String? = null
                var value15: String? = null
                var value16 = ArrayList<LabeledValueGroup>()
                var value17 = false
                var value18 = ArrayList<UriLink>()
                var value19 = ArrayList<TextModule>()
                var value20 = ArrayList<UriLink>()
                var value21: PointsEntry? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> value = ParcelReader.createString(parcel, header)
                        '\u0003' -> value1 = ParcelReader.createString(parcel, header)
                        '\u0004' -> value2 = ParcelReader.createString(parcel, header)
                        '\u0005' -> value3 = ParcelReader.createString(parcel, header)
                        '\u0006' -> value4 = ParcelReader.createString(parcel, header)
                        '\u0007' -> value5 = ParcelReader.createString(parcel, header)
                        '\b' -> value6 = ParcelReader.createString(parcel, header)
                        '\t' -> value7 = ParcelReader.createString(parcel, header)
                        '\n' -> value8 = ParcelReader.createString(parcel, header)
                        '\u000b' -> value9 = ParcelReader.createString(parcel, header)
                        '\u000c' -> value10 = ParcelReader.readInt(parcel, header)
                        '\r' -> value11 = ParcelReader.createTypedList(parcel, header, WalletMessage.CREATOR)
                        '\u000e' -> value12 = ParcelReader.createParcelable(parcel, header, TimeInterval.CREATOR) as TimeInterval?
                        '\u000f' -> value13 = ParcelReader.createTypedList(parcel, header, LatLng.CREATOR)
                        '\u0010' -> value14 = ParcelReader.createString(parcel, header)
                        '\u0011' -> value15 = ParcelReader.createString(parcel, header)
                        '\u0012' -> value16 = ParcelReader.createTypedList(parcel, header, LabeledValueGroup.CREATOR)
                        '\u0013' -> value17 = ParcelReader.readBoolean(parcel, header)
                        '\u0014' -> value18 = ParcelReader.createTypedList(parcel, header, UriLink.CREATOR)
                        '\u0015' -> value19 = ParcelReader.createTypedList(parcel, header, TextModule.CREATOR)
                        '\u0016' -> value20 = ParcelReader.createTypedList(parcel, header, UriLink.CREATOR)
                        '\u0017' -> value21 = ParcelReader.createParcelable(parcel, header, PointsEntry.CREATOR) as PointsEntry?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The 22 arguments are passed by position in id order, 2 through 23. Adding or
                // reordering a field therefore means changing this constructor call in step with
                // the when block.
                LoyaltyObject(value,
                    value1,
                    value2,
                    value3,
                    value4,
                    value5,
                    value6,
                    value7,
                    value8,
                    value9,
                    value10,
                    value11,
                    value12,
                    value13,
                    value14,
                    value15,
                    value16,
                    value17,
                    value18,
                    value19,
                    value20,
                    value21)
            }
            // Type 19: ids 2 and 3 are strings, 4 a string array, 5 a string, 6 and 7
            // PostalAddress values, 8 a LoyaltyObject array, 9 an OfferObject array, 10 and 11
            // UserAddress values and 12 an InstrumentDetails array. Each local valueN holds id N +
            // 2.
            19 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value: String? = null
                var value1: String? = null
                var value2: Array<String>? = null
                var value3: String? = null
                var value4: PostalAddress? = null
                var value5: PostalAddress? = null
                var value6: Array<LoyaltyObject>? = null
                var value7: Array<OfferObject>? = null
                var value8: UserAddress? = null
                var value9: UserAddress? = null
                var value10: Array<InstrumentDetails>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> value = ParcelReader.createString(parcel, header)
                        '\u0003' -> value1 = ParcelReader.createString(parcel, header)
                        '\u0004' -> value2 = ParcelReader.createStringArray(parcel, header)
                        '\u0005' -> value3 = ParcelReader.createString(parcel, header)
                        '\u0006' -> value4 = ParcelReader.createParcelable(parcel, header, PostalAddress.CREATOR) as PostalAddress?
                        '\u0007' -> value5 = ParcelReader.createParcelable(parcel, header, PostalAddress.CREATOR) as PostalAddress?
                        '\b' -> value6 = ParcelReader.createTypedArray(parcel, header, LoyaltyObject.CREATOR) as Array<LoyaltyObject>?
                        '\t' -> value7 = ParcelReader.createTypedArray(parcel, header, OfferObject.CREATOR) as Array<OfferObject>?
                        '\n' -> value8 = ParcelReader.createParcelable(parcel, header, UserAddress.CREATOR) as UserAddress?
                        '\u000b' -> value9 = ParcelReader.createParcelable(parcel, header, UserAddress.CREATOR) as UserAddress?
                        '\u000c' -> value10 = ParcelReader.createTypedArray(parcel, header, InstrumentDetails.CREATOR) as Array<InstrumentDetails>?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // MaskedWallet gets the same eleven one-letter properties as FullWallet, again
                // filled in id order. The types behind ids 4, 8, 9, 11 and 12 differ from the
                // layout of type 15.
                val wallet = MaskedWallet()
                wallet.v = value
                wallet.w = value1
                wallet.x = value2
                wallet.y = value3
                wallet.z = value4
                wallet.A = value5
                wallet.B = value6
                wallet.C = value7
                wallet.D = value8
                wallet.E = value9
                wallet.F = value10
                wallet
            }
            // Type 20: version defaults to 0 and the other three values to null. The nested
            // CommonWalletObject at id 4 is read through CommonWalletObject.CREATOR.
            20 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var code: String? = null
                var common: CommonWalletObject? = null
                var version = 0
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // The constructor receives fields 1, 2, 3 and 4 in id order.
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(parcel, header)
                        '\u0002' -> code = ParcelReader.createString(parcel, header)
                        '\u0003' -> text = ParcelReader.createString(parcel, header)
                        '\u0004' -> common = ParcelReader.createParcelable(parcel, header, CommonWalletObject.CREATOR) as CommonWalletObject?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                OfferObject(version, code, text, common)
            }
            // Type 21: a single field, id 1, holds a PendingIntent read through
            // PendingIntent.CREATOR. The holder's pendingIntent is null when that field is absent.
            21 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val holder = IntentHolder()
                holder.pendingIntent = pendingIntent
                holder
            }
            // Type 22: ids 1 to 3 are ints written to v, w and x, and id 4 is a string written to
            // y. All three ints default to 0.
            22 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value = 0
                var value1 = 0
                var value2 = 0
                var value3: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> value = ParcelReader.readInt(parcel, header)
                        '\u0002' -> value1 = ParcelReader.readInt(parcel, header)
                        '\u0003' -> value2 = ParcelReader.readInt(parcel, header)
                        '\u0004' -> value3 = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // z is set to false on every read, because no field id maps to it. It is set
                // before the fields read from the parcel are assigned.
                val options = ButtonOptions(0)
                options.z = false
                options.v = value
                options.w = value1
                options.x = value2
                // When id 4 is absent, value3 is still null at this point, and that null is what
                // Checks.checkNotNull receives before y is assigned.
                Checks.checkNotNull(value3)
                options.y = value3
                options
            }
            // Type 23: id 1 is name, 2 state as an int, 3 enabled, 4 title, 5 subtitle, 6
            // description, 7 imageUri, 8 linkUri and 9 extraText. The int and the boolean sit at
            // ids 2 and 3 but use the locals value6 and value7, and the title at id 4 uses value8.
            23 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value: String? = null
                var value1: String? = null
                var value2: String? = null
                var value3: String? = null
                var value4: String? = null
                var value5: String? = null
                var value6 = 0
                var value7 = false
                var value8: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> value = ParcelReader.createString(parcel, header)
                        '\u0002' -> value6 = ParcelReader.readInt(parcel, header)
                        '\u0003' -> value7 = ParcelReader.readBoolean(parcel, header)
                        '\u0004' -> value8 = ParcelReader.createString(parcel, header)
                        '\u0005' -> value1 = ParcelReader.createString(parcel, header)
                        '\u0006' -> value2 = ParcelReader.createString(parcel, header)
                        '\u0007' -> value3 = ParcelReader.createString(parcel, header)
                        '\b' -> value4 = ParcelReader.createString(parcel, header)
                        '\t' -> value5 = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val spec = ButtonSpec()
                spec.name = value
                spec.state = value6
                spec.enabled = value7
                spec.title = value8
                spec.subtitle = value1
                spec.description = value2
                spec.imageUri = value3
                spec.linkUri = value4
                spec.extraText = value5
                spec
            }
            // Type 24 has no field header: it reads three serialized values in a fixed order, mode
            // first, then onSuccess, then onFailure, so the writer must emit them in that same
            // order. The constructor takes them in a different order, with the two callbacks first
            // and the mode last.
            24 -> {
                val mode = parcel.readSerializable(null, ResultMode::class.java) as ResultMode
                // Both callbacks are read against Function1 and cast to Function1<Any?, Unit>. The
                // type arguments are erased at run time and cannot be checked, which is one of the
                // casts the class-wide UNCHECKED_CAST suppression covers.
                val onSuccess = parcel.readSerializable(null, Function1::class.java) as Function1<Any?, Unit>
                val onFailure = parcel.readSerializable(null, Function1::class.java) as Function1<Any?, Unit>
                CallbackHolder(onSuccess, onFailure, mode)
            }
            // Type 25: ids 2 to 9 are eight strings, 10 an int, 11 a WalletMessage list, 12 a
            // TimeInterval, 13 a LatLng list, 14 and 15 strings, 16 a LabeledValueGroup list, 17 a
            // boolean, 18 a UriLink list, 19 a TextModule list and 20 another UriLink list. From
            // the int onward this matches type 18's layout two ids lower, without the PointsEntry.
            25 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value: String? = null
                var value1: String? = null
                var value2: String? = null
                var value3: String? = null
                var value4: String? = null
                var value5: String? = null
                var value6: String? = null
                var value7: String? = null
                var value8 = 0
                // The list locals start empty, so an absent list field reaches the constructor as
                // an empty list rather than null. Each local valueN holds id N + 2.
                var value9 = ArrayList<WalletMessage>()
                var value10: TimeInterval? = null
                var value11 = ArrayList<LatLng>()
                var value12: String? = null
                var value13: String? = null
                var value14 = ArrayList<LabeledValueGroup>()
                var value15 = false
                var value16 = ArrayList<UriLink>()
                var value17 = ArrayList<TextModule>()
                var value18 = ArrayList<UriLink>()
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> value = ParcelReader.createString(parcel, header)
                        '\u0003' -> value1 = ParcelReader.createString(parcel, header)
                        '\u0004' -> value2 = ParcelReader.createString(parcel, header)
                        '\u0005' -> value3 = ParcelReader.createString(parcel, header)
                        '\u0006' -> value4 = ParcelReader.createString(parcel, header)
                        '\u0007' -> value5 = ParcelReader.createString(parcel, header)
                        '\b' -> value6 = ParcelReader.createString(parcel, header)
                        '\t' -> value7 = ParcelReader.createString(parcel, header)
                        '\n' -> value8 = ParcelReader.readInt(parcel, header)
                        '\u000b' -> value9 = ParcelReader.createTypedList(parcel, header, WalletMessage.CREATOR)
                        '\u000c' -> value10 = ParcelReader.createParcelable(parcel, header, TimeInterval.CREATOR) as TimeInterval?
                        '\r' -> value11 = ParcelReader.createTypedList(parcel, header, LatLng.CREATOR)
                        '\u000e' -> value12 = ParcelReader.createString(parcel, header)
                        '\u000f' -> value13 = ParcelReader.createString(parcel, header)
                        '\u0010' -> value14 = ParcelReader.createTypedList(parcel, header, LabeledValueGroup.CREATOR)
                        '\u0011' -> value15 = ParcelReader.readBoolean(parcel, header)
                        '\u0012' -> value16 = ParcelReader.createTypedList(parcel, header, UriLink.CREATOR)
                        '\u0013' -> value17 = ParcelReader.createTypedList(parcel, header, TextModule.CREATOR)
                        '\u0014' -> value18 = ParcelReader.createTypedList(parcel, header, UriLink.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The 19 values are passed by position in id order, 2 through 20, so the argument
                // list must change together with the when block.
                CommonWalletObject(value,
                    value1,
                    value2,
                    value3,
                    value4,
                    value5,
                    value6,
                    value7,
                    value8,
                    value9,
                    value10,
                    value11,
                    value12,
                    value13,
                    value14,
                    value15,
                    value16,
                    value17,
                    value18)
            }
            // Type 26: id 2 is the label and id 3 the value, both strings that default to null. Id
            // 1 has no case.
            26 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var label: String? = null
                var value: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> label = ParcelReader.createString(parcel, header)
                        '\u0003' -> value = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val labeled = LabeledValue()
                labeled.label = label
                labeled.value = value
                labeled
            }
            // Type 27: id 2 is the header text, 3 the body text and 4 a LabeledValue list that
            // starts empty. The constructor takes the list first even though its id is the last
            // one.
            27 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var values: ArrayList<LabeledValue> = ArrayList<LabeledValue>()
                var headerText: String? = null
                var bodyText: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> headerText = ParcelReader.createString(parcel, header)
                        '\u0003' -> bodyText = ParcelReader.createString(parcel, header)
                        '\u0004' -> values = ParcelReader.createTypedList(parcel, header, LabeledValue.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                LabeledValueGroup(values, headerText, bodyText)
            }
            // Type 28: id 2 is balanceType as an int, 3 stringValue, 4 doubleValue, 5
            // currencyCode, 6 micros as a long and 7 intValue. Each local valueN holds id N + 2.
            28 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value = 0
                var value1: String? = null
                var value2 = 0.0
                var value3: String? = null
                var value4 = 0L
                // intValue alone starts at -1 rather than 0, so a balance without id 7 reads back
                // with intValue -1. balanceType, doubleValue and micros start at 0.
                var value5 = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> value = ParcelReader.readInt(parcel, header)
                        '\u0003' -> value1 = ParcelReader.createString(parcel, header)
                        '\u0004' -> value2 = ParcelReader.readDouble(parcel, header)
                        '\u0005' -> value3 = ParcelReader.createString(parcel, header)
                        '\u0006' -> value4 = ParcelReader.readLong(parcel, header)
                        '\u0007' -> value5 = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                val balance = PointsBalance()
                balance.balanceType = value
                balance.stringValue = value1
                balance.doubleValue = value2
                balance.currencyCode = value3
                balance.micros = value4
                balance.intValue = value5
                balance
            }
            else -> {
                // Reached for type 29 and for any other value outside 0 to 28. Builds a
                // PointsEntry from id 2 label, id 3 a PointsBalance and id 5 a TimeInterval. Id 4
                // has no case and goes to skipUnknownField.
                val end = ParcelReader.validateObjectHeader(parcel)
                var label: String? = null
                var balance: PointsBalance? = null
                var validPeriod: TimeInterval? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> label = ParcelReader.createString(parcel, header)
                        '\u0003' -> balance = ParcelReader.createParcelable(parcel, header, PointsBalance.CREATOR) as PointsBalance?
                        '\u0005' -> validPeriod = ParcelReader.createParcelable(parcel, header, TimeInterval.CREATOR) as TimeInterval?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The properties are assigned after construction, each null when its field was
                // absent.
                val entry = PointsEntry()
                entry.label = label
                entry.balance = balance
                entry.validPeriod = validPeriod
                entry
            }
        }
    }

    /**
     * Maps each type number to an array of the model createFromParcel builds for it, sized to size
     * and filled with nulls. The else branch pairs with the else in createFromParcel, so
     * PointsEntry covers every unlisted type. The cast to Array<Any?> keeps the array's runtime
     * element type, so storing an object of another class into the returned array fails with
     * ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            // A size of zero gives an empty array, and a negative size makes arrayOfNulls throw
            // NegativeArraySizeException.
            0 -> arrayOfNulls<IntentResult>(size)
            1 -> arrayOfNulls<NamedList>(size)
            2 -> arrayOfNulls<VersionedRequest>(size)
            3 -> arrayOfNulls<VersionedResponse>(size)
            4 -> arrayOfNulls<PaymentResult>(size)
            5 -> arrayOfNulls<PaymentRequest>(size)
            6 -> arrayOfNulls<MethodToken>(size)
            7 -> arrayOfNulls<TokenizationParameters>(size)
            8 -> arrayOfNulls<VirtualCard>(size)
            9 -> arrayOfNulls<ShippingRequirements>(size)
            10 -> arrayOfNulls<TransactionDetails>(size)
            11 -> arrayOfNulls<JsonPayload>(size)
            12 -> arrayOfNulls<PostalAddress>(size)
            13 -> arrayOfNulls<CardDetails>(size)
            14 -> arrayOfNulls<CardRequirements>(size)
            15 -> arrayOfNulls<FullWallet>(size)
            16 -> arrayOfNulls<InstrumentDetails>(size)
            17 -> arrayOfNulls<ReadyRequest>(size)
            18 -> arrayOfNulls<LoyaltyObject>(size)
            19 -> arrayOfNulls<MaskedWallet>(size)
            20 -> arrayOfNulls<OfferObject>(size)
            21 -> arrayOfNulls<IntentHolder>(size)
            22 -> arrayOfNulls<ButtonOptions>(size)
            23 -> arrayOfNulls<ButtonSpec>(size)
            24 -> arrayOfNulls<CallbackHolder>(size)
            // Type 24 yields CallbackHolder arrays and type 25 CommonWalletObject arrays, matching
            // the branches above. A new type number must be added to both when tables with the
            // same model class.
            25 -> arrayOfNulls<CommonWalletObject>(size)
            26 -> arrayOfNulls<LabeledValue>(size)
            27 -> arrayOfNulls<LabeledValueGroup>(size)
            28 -> arrayOfNulls<PointsBalance>(size)
            else -> arrayOfNulls<PointsEntry>(size)
        } as Array<Any?>
    }

}
