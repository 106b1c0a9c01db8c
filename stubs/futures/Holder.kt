// Stand-in for the futures library's completer holder.
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

class Holder(@JvmField val completer: CallbackToFutureAdapter.Completer<*>)
