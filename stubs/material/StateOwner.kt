// Stand-in for the material library's state owner: a pair of float cells.
package material

class StateOwner(@JvmField val state: Pair<Any?, Any?>)
