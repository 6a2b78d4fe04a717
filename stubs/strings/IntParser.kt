// Stand-in: strings.IntParser is kotlin.text.StringsKt (toIntOrNull) under an invented name.
package strings

object IntParser {
    @JvmStatic
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}
