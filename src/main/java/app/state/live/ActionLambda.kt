package app.state.live


import kotlin.jvm.internal.Lambda

/** No-argument action on a [Coordinator]; [kind] 0 redraws its content, any other kind invalidates the parent layer. */
class ActionLambda(
    @JvmField val coordinator: Coordinator,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 requires drawSurface to be set. ComposeLambda kind 0 stores it before
                // observing reads.
                val surface = coordinator.drawSurface!!
                coordinator.drawContent(surface, coordinator.drawLayer)
                return Unit
            }
            else -> {
                // A coordinator with no wrapping parent has nothing to invalidate.
                val parent = coordinator.wrappedBy
                if (parent != null) {
                    parent.invalidateLayer()
                }
                return Unit
            }
        }
    }
}
