// Stand-in for the Rx library's consumer: the shared value consumer.
package v9

fun interface c_2<T> : functions.ValueConsumer<T>
