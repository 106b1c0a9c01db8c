// Stand-in for a lifecycle-library holder with one nullable reference.
package androidx.lifecycle

class i_2(
    var b: Any? = null,
)
