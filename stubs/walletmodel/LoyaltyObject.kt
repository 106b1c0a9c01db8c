// Stand-in for the wallet library's loyalty object model: its values in field-id order.
package walletmodel

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import wallet.parcel.ModelCreator
import walletobject.LabeledValueGroup
import walletobject.PointsEntry
import walletobject.TextModule
import walletobject.TimeInterval
import walletobject.UriLink
import walletobject.WalletMessage

/**
 * Unlike the wallet's loyalty object, this is not Parcelable; it only holds the constructor
 * values.
 */
class LoyaltyObject(
    val s2: String?, val s3: String?, val s4: String?, val s5: String?, val s6: String?,
    val s7: String?, val s8: String?, val s9: String?, val s10: String?, val s11: String?,
    val state: Int,
    val messages: ArrayList<WalletMessage>,
    val validTime: TimeInterval?,
    val locations: ArrayList<LatLng>,
    val s16: String?, val s17: String?,
    val groups: ArrayList<LabeledValueGroup>,
    val flag: Boolean,
    val links: ArrayList<UriLink>,
    val textModules: ArrayList<TextModule>,
    val moreLinks: ArrayList<UriLink>,
    val points: PointsEntry?,
) {
    companion object {
        @JvmField
        val CREATOR = ModelCreator(18) as Parcelable.Creator<LoyaltyObject>
    }
}
