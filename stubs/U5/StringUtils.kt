// Stand-in: U5.StringUtils is kotlin.text.StringsKt under an invented name.
package U5

object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun contains(text: CharSequence, char: Char): Boolean = text.contains(char)

    /** take(text, n) */
    @JvmStatic
    fun prefix(n: Int, text: String): String = text.take(n)

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
