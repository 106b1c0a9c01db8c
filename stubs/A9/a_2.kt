// Stand-in for the Rx library's disposable holder: keeps the current disposable until disposed.
package A9

import java.util.concurrent.atomic.AtomicReference

class a_2 : AtomicReference<t9.c_2?>(), t9.c_2 {

    override fun dispose() {
        getAndSet(w9.c_2.DISPOSED)?.dispose()
    }

    override fun isDisposed() = get() === w9.c_2.DISPOSED
}
