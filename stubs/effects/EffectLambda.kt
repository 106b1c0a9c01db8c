// Stand-in for the lazy layout library's item effects: kind 15 gives a handle that clears the cached item's content.
package effects

import lazy.CachedItemContent

class EffectLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        check(kind == 15) { "EffectLambda kind $kind" }
        val cached = captured as CachedItemContent
        return { cached.content = null }
    }
}
