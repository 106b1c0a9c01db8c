// Stand-in for the compose runtime's composer: positional slots in nested groups, nodes, locals, and the screen requests of ComposerHandle.
package runtime


open class ComposeContextImpl : ComposerHandle(), ComposeContext {
    class Group(var key: Any?) {
        @JvmField val slots = ArrayList<Any?>()
        @JvmField var node: Any? = null
    }

    private class Frame(val group: Group, val inserting: Boolean) {
        var slot = 0
    }

    @JvmField val root = Group(null)
    @JvmField val nodes = ArrayList<Any?>()
    /** Set when something read in this pass changed, so nothing may be skipped. */
    @JvmField var invalidated = false
    private val locals = HashMap<Any, Any?>()
    private val stack = arrayListOf(Frame(root, true))
    private val top get() = stack.last()

    val inserting: Boolean get() = top.inserting
    val compoundKeyHash: Long get() = stack.fold(0L) { h, f -> h * 31 + f.group.key.hashCode() }
    val currentNode: Any? get() = top.group.node

    /** Starts a recomposition over the slots kept from the passes before. */
    fun nextPass(invalidate: Boolean = false) {
        stack.clear()
        stack.add(Frame(root, false))
        invalidated = invalidate
    }

    fun isSkipping() = !inserting && !invalidated

    fun skipToGroupEnd() {
        top.slot = top.group.slots.size
    }

    fun shouldExecute(force: Int, changed: Boolean) = changed || force != 0 || !isSkipping()

    fun rememberedValue(): Any? {
        val f = top
        if (f.inserting) return Markers.EMPTY
        if (f.slot == f.group.slots.size) f.group.slots.add(Markers.EMPTY)
        return f.group.slots[f.slot++]
    }

    fun updateRememberedValue(value: Any?) {
        val f = top
        if (f.inserting) f.group.slots.add(f.slot++, value) else f.group.slots[f.slot - 1] = value
    }

    fun changedInstance(value: Any?) = changed(value, rememberedValue() !== value)

    fun changedBoolean(value: Boolean) = changed(value, rememberedValue() != value)

    private fun changed(value: Any?, differs: Boolean): Boolean {
        if (differs) updateRememberedValue(value)
        return differs
    }

    fun currentLocalMap(): Any? = HashMap(locals)

    override fun <T> provide(key: Any, value: Any?, block: () -> T): T {
        val old = locals.put(key, value)
        try {
            return block()
        } finally {
            if (old == null) locals.remove(key) else locals[key] = old
        }
    }

    override fun local(key: Any): Any? = locals[key]

    fun startReplaceGroup(key: Int) = start(key, false)

    fun startReusableGroup(key: Any?) = start(key, true)

    fun startReusableNode() = start(Markers.EMPTY, false)

    fun createNode(factory: () -> Any?) {
        top.group.node = factory.invoke()
        nodes.add(top.group.node)
    }

    /**
     * This stub only checks that the group has a node; the Compose runtime's useNode also reads
     * that node and records it for applying changes.
     */
    fun useNode() {
        checkNotNull(top.group.node) { "No node to reuse" }
    }

    /**
     * isNode is ignored in this stub; the Compose runtime's composer uses it to finish a node
     * group.
     */
    fun end(isNode: Boolean) {
        val f = stack.removeAt(stack.lastIndex)
        drop(f.group.slots, f.slot)
    }

    fun endReusableGroup() = end(false)

    /** Drops the rest of the group's slots and nodes when [changed]; else keeps them unread. */
    fun deactivateToEndGroup(changed: Boolean) {
        if (changed) drop(top.group.slots, top.slot) else skipToGroupEnd()
    }

    private fun start(key: Any?, reusable: Boolean) {
        val f = top
        val old = if (f.inserting) null else f.group.slots.getOrNull(f.slot)
        val group = if (old is Group && (reusable || old.key == key)) old.also { it.key = key } else Group(key)
        if (group !== old) {
            if (old is Group) drop(f.group.slots, f.slot, f.slot + 1)
            f.group.slots.add(f.slot, group)
        }
        f.slot++
        stack.add(Frame(group, group !== old))
    }

    private fun drop(slots: MutableList<Any?>, from: Int, to: Int = slots.size) {
        val gone = slots.subList(from, to)
        for (slot in gone) if (slot is Group) {
            nodes.remove(slot.node)
            drop(slot.slots, 0)
        }
        gone.clear()
    }
}
