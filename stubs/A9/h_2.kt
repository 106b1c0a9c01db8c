// Stand-in for the Rx library's single source carrying one payload (a consumer, or a holder).
package A9

class h_2(@JvmField val x: Any?) : r9.q_2<Any?>
