// Stand-in for the UI library's semantics node entry.
package semantics

class SemanticsEntry(@JvmField val id: Int)
