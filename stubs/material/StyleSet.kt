// Stand-in for the material library's style set.
package material

class StyleSet(@JvmField val primary: Any?)
