// Stand-in for a library's converter of an optional long.
package conversion

fun interface ValueConverter {
    fun convert(value: Long?): Any?
}
