// Stand-in for the Rx library's disposable.
package t9

interface c_2 {
    fun dispose()

    fun isDisposed(): Boolean
}
