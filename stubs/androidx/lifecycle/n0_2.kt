// Stand-in for the lifecycle library's saved-state support: the owner's saved-state handles by key, made on first use.
package androidx.lifecycle

object n0_2 {
    private const val KEY = "androidx.lifecycle.SavedStateHandles"

    @JvmStatic
    fun h(owner: z0_2): Any = synchronized(owner.store) { owner.store.getOrPut(KEY) { LinkedHashMap<String, k0_2>() } }
}
