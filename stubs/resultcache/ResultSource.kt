// Stand-in for a result cache: equal requests resolve to the same stored result.
package resultcache

class ResultSource {
    val results = LinkedHashMap<ResultHolder, ResultHolder>()

    fun resolve(request: ResultHolder): ResultHolder = synchronized(results) { results.getOrPut(request) { request } }
}
