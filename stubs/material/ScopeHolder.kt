// Stand-in for the material library's scope holder.
package material

class ScopeHolder(@JvmField val scope: Any?)
