// Stand-in for the lifecycle library's per-owner registry: keeps its owner.
package I0

class B_2(@JvmField val owner: C_2)
