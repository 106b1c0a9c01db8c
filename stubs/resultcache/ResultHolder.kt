// Stand-in for a cached request and its result: the key, deadline, tag, point limit and value.
package resultcache

data class ResultHolder(
    val key: Any?,
    val deadlineSeconds: Long,
    val tag: String?,
    val maxPoints: Int,
    val value: Any?,
)
