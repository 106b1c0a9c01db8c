// Stand-in for the wallet library's tokenization parameters model.
package walletmodel

import android.os.Bundle
import android.os.Parcelable
import wallet.parcel.ModelCreator

class TokenizationParameters(val tokenizationType: Int, val parameters: Bundle?) {
    companion object {
        @JvmField
        val CREATOR = ModelCreator(7) as Parcelable.Creator<TokenizationParameters>
    }
}
