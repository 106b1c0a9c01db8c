// Stand-in for the wallet library's button spec model.
package walletbutton

class ButtonSpec {
    var name: String? = null
    var state = 0
    var enabled = false
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var imageUri: String? = null
    var linkUri: String? = null
    var extraText: String? = null
}
