// Stand-in for the Rx library's single observer.
package r9

interface r_2<T> {
    fun b(disposable: t9.c_2)

    fun onError(e: Throwable)

    fun onSuccess(value: T)
}
