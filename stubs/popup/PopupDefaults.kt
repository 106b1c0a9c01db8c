// Stand-in for the UI library's popup defaults: the semantics block marks the node as a popup.
package popup

object PopupDefaults {
    @Suppress("UNCHECKED_CAST")
    @JvmField val semanticsBlock: (Any?) -> Any? = { (it as MutableMap<String, Any?>)["popup"] = true }
}
