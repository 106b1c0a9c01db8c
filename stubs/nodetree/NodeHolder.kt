// Stand-in for a node tree builder: the open labels and the nodes attached under each label.
package nodetree

import nodes.Node

class NodeHolder {
    val labels = ArrayList<String>()
    val children = LinkedHashMap<String, MutableList<Node>>()

    fun attachNode(node: Node, label: String) {
        children.getOrPut(label) { ArrayList() }.add(node)
    }
}
