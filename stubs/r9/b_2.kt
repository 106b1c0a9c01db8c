// Stand-in for the Rx library's completable observer.
package r9

interface b_2 {
    fun a()

    fun b(disposable: t9.c_2)

    fun onError(e: Throwable)
}
