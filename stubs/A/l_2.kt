// Stand-in for the camera library's kind-numbered callback: kind 22 runs the function it holds.
package A

import io.flutter.plugin.common.MethodChannel

class l_2(@JvmField val kind: Int, @JvmField val w: Any?) : Function0<Any?> {

    constructor(channel: MethodChannel) : this(0, channel)

    override fun invoke(): Any? = when (kind) {
        22 -> (w as Function0<*>).invoke()
        else -> throw IllegalStateException("l_2 kind $kind does not run")
    }
}
