// Stands for the Kotlin standard library's inlined require() failure (an IllegalArgumentException with the message) under an invented name.
package checks

object InlineChecks {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
