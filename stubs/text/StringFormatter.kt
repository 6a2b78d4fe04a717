// Stand-in: text.StringFormatter is the Kotlin string-template concatenation (StringBuilder) under an invented name:
// concat(prefix, value) is "$prefix$value"; appendAll finishes a started builder with three more parts.
package text

object StringFormatter {
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun appendAll(builder: StringBuilder, first: Any?, second: Any?, third: Any?): String =
        builder.append(first).append(second).append(third).toString()
}
