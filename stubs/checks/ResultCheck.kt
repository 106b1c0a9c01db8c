// Stand-in for the camera library's kind-numbered capture-result predicate: kind 13 accepts any delivered result.
package checks

class ResultCheck(private val kind: Int) {
    fun test(result: Any?): Boolean {
        check(kind == 13) { "ResultCheck kind $kind does not run" }
        return result != null
    }
}
