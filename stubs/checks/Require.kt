// Stand-in for the lifecycle library's argument checks.
package checks

object Require {
    fun argument(condition: Boolean, message: String) {
        require(condition) { message }
    }

    fun <T> notNull(value: T?, message: String): T = requireNotNull(value) { message }
}
