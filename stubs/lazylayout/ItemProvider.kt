// Stand-in for the lazy layout library's item provider.
package lazylayout

interface ItemProvider {
    val keyIndexMap: List<Any?>

    fun getItemCount(): Int

    fun getKey(index: Int): Any
}
