// Stand-in for a tree node.
package nodes

class Node(
    val name: String,
)
