// Stand-in: format.HashCombiner is the Kotlin string-template concatenation (StringBuilder) under an invented name:
// surround(value, prefix, suffix) is "$prefix$value$suffix".
package format

object HashCombiner {
    @JvmStatic
    fun surround(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
