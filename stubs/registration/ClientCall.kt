// Stand-in for the services library's remote call.
package registration

fun interface ClientCall {
    fun accept(client: Any?, source: Any?)
}
