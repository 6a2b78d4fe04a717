// Stand-in: format.HashCombiner is the Kotlin string-template concatenation (StringBuilder) under an invented name:
// surround(value, prefix, suffix) is "$prefix$value$suffix"; appendTail(builder, value, suffix) finishes a started template.
package format

object HashCombiner {
    @JvmStatic
    fun surround(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun appendTail(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()
}
