/*
 * Follows the same pattern as the request: instances come from parcels through CREATOR, which is
 * ModelCreator kind 3 exposed by @JvmField.
 */
package wallet.parcel

import android.os.Parcelable
import common.AccountResponse
import connection.ConnectionState

// A wallet service response with its version: version field 1, connection state 2, response 3.
data class VersionedResponse(val version: Int, val state: ConnectionState?, val response: AccountResponse?) {
    companion object {
        @JvmField
        val CREATOR = ModelCreator(3) as Parcelable.Creator<VersionedResponse>
    }
}
