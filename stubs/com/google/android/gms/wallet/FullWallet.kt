// Stand-in for the wallet library's full wallet model.
package com.google.android.gms.wallet

import com.google.android.gms.identity.intents.model.UserAddress
import walletmodel.InstrumentDetails
import walletmodel.MethodToken
import walletmodel.PostalAddress
import walletmodel.VirtualCard

class FullWallet {
    var v: String? = null
    var w: String? = null
    var x: VirtualCard? = null
    var y: String? = null
    var z: PostalAddress? = null
    var A: PostalAddress? = null
    var B: Array<String>? = null
    var C: UserAddress? = null
    var D: UserAddress? = null
    var E: Array<InstrumentDetails>? = null
    var F: MethodToken? = null
}
