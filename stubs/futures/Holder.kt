// Stand-in for the futures library's completer holder.
package futures

import androidx.concurrent.futures.k_2

class Holder(@JvmField val completer: k_2<*>)
