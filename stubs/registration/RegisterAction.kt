// Stand-in for the services library's register listener method: the request's parts.
package registration

import app.state.live.ObservableValue
import features.ApiFeature
import holder.CallbackHolder

class RegisterAction(
    @JvmField val builder: ObservableValue,
    @JvmField val holder: CallbackHolder,
    @JvmField val features: Array<ApiFeature>?,
    @JvmField val autoResolve: Boolean,
    @JvmField val methodKey: Int,
)
