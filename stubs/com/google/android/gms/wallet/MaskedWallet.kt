// Stand-in for the wallet library's masked wallet model.
package com.google.android.gms.wallet

import com.google.android.gms.identity.intents.model.UserAddress
import walletmodel.InstrumentDetails
import walletmodel.LoyaltyObject
import walletmodel.OfferObject
import walletmodel.PostalAddress

class MaskedWallet {
    var v: String? = null
    var w: String? = null
    var x: Array<String>? = null
    var y: String? = null
    var z: PostalAddress? = null
    var A: PostalAddress? = null
    var B: Array<LoyaltyObject>? = null
    var C: Array<OfferObject>? = null
    var D: UserAddress? = null
    var E: UserAddress? = null
    var F: Array<InstrumentDetails>? = null
}
