// Stand-in: text.StringUtils is kotlin.text.StringsKt under an invented name.
package text

object StringUtils {
    /** take(value, limit) */
    @JvmStatic
    fun truncate(limit: Int, value: String): String = value.take(limit)

    @JvmStatic
    fun isBlankText(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
