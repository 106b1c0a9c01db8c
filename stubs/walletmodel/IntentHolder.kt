// Stand-in for the wallet library's pending intent holder.
package walletmodel

import android.app.PendingIntent

class IntentHolder {
    var pendingIntent: PendingIntent? = null
}
