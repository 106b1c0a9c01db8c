// Stand-in for the wallet library's is-ready-to-pay request model.
package walletmodel

class ReadyRequest {
    var allowedNetworks: ArrayList<Int>? = null
    var allowedMethods: ArrayList<Int>? = null
    var existingMethodRequired = false
    var json: String? = null
    var accountName: String? = null
    var countryCode: String? = null
}
