/*
 * Instances come from parcels through CREATOR, which is ModelCreator kind 2 made a static field by
 * @JvmField.
 */
package wallet.parcel

import android.os.Parcelable
import common.AccountRequest

// A wallet service request with its version: version field 1, request field 2.
data class VersionedRequest(val version: Int, val request: AccountRequest?) {
    companion object {
        @JvmField
        val CREATOR = ModelCreator(2) as Parcelable.Creator<VersionedRequest>
    }
}
