// Stand-in for the compose runtime's slot marker type.
package runtime

class Marker(private val name: String) {
    override fun toString() = name
}
