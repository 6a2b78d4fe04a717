// Stand-in: format.StringFormatter is the Kotlin string-template concatenation (StringBuilder) under an invented name:
// format(value, prefix, suffix) is "$prefix$value$suffix"; startSummary starts a template the caller finishes.
package format

object StringFormatter {
    @JvmStatic
    fun format(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun startSummary(first: String, firstValue: Any?, second: String, secondValue: Any?, third: String): StringBuilder =
        StringBuilder().append(first).append(firstValue).append(second).append(secondValue).append(third)
}
