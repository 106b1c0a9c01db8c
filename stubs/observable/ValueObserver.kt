// Stand-in for the camera library's observable observer.
package observable

interface ValueObserver {
    fun onNewData(value: Any?)

    fun onError(t: Throwable)
}
