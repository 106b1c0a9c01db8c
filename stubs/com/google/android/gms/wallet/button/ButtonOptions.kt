// Stand-in for the wallet library's payment button options.
package com.google.android.gms.wallet.button

class ButtonOptions(marker: Int) {
    var v = 0
    var w = 0
    var x = 0
    var y: String? = null
    var z = false
}
