// Stand-in for the wallet library's json payload model.
package walletmodel

import android.os.Bundle

class JsonPayload {
    var json: String? = null
    var extras: Bundle? = null
}
