// Stand-in for the UI library's semantics snapshot: the node ids it holds.
package platform

class NodeSnapshot(@JvmField val ids: Set<Int>)
