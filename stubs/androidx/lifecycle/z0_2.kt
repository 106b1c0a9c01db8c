// Stand-in for the lifecycle library's view-model store owner: its objects by key.
package androidx.lifecycle

open class z0_2 {
    val store = HashMap<String, Any>()
}
