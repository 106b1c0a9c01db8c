// Stand-in for the compose runtime's send channel: keeps what is sent, in order.
package recomposition

class ValueSink {
    val sent = ArrayList<Any?>()

    fun send(value: Any?) {
        synchronized(sent) { sent.add(value) }
    }
}
