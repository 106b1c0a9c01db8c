// Stand-in for the Rx library's error consumer.
package s0

fun interface w0_2 : v9.c_2<Throwable>
