// Stand-in for the wallet library's common wallet object: its values in field-id order.
package com.google.android.gms.wallet.wobs

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import wallet.parcel.ModelCreator
import walletobject.LabeledValueGroup
import walletobject.TextModule
import walletobject.TimeInterval
import walletobject.UriLink
import walletobject.WalletMessage

class CommonWalletObject(
    val s2: String?, val s3: String?, val s4: String?, val s5: String?,
    val s6: String?, val s7: String?, val s8: String?, val s9: String?,
    val state: Int,
    val messages: ArrayList<WalletMessage>,
    val validTime: TimeInterval?,
    val locations: ArrayList<LatLng>,
    val s14: String?, val s15: String?,
    val groups: ArrayList<LabeledValueGroup>,
    val flag: Boolean,
    val links: ArrayList<UriLink>,
    val textModules: ArrayList<TextModule>,
    val moreLinks: ArrayList<UriLink>,
) {
    companion object {
        @JvmField
        val CREATOR = ModelCreator(25) as Parcelable.Creator<CommonWalletObject>
    }
}
