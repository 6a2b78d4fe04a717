// Stand-in: U5.l_2 is kotlin.text.StringsKt (the __StringsKt facade) under a minified name.
package U5

object l_2 {
    /** isBlank */
    @JvmStatic
    fun D(text: CharSequence): Boolean = text.isBlank()

    /** take(text, n), the arguments as the code passes them */
    @JvmStatic
    fun X(n: Int, text: String): String = text.take(n)

    /** trim */
    @JvmStatic
    fun Z(text: CharSequence): CharSequence = text.trim()

    /** substringAfterLast(delimiter, missingDelimiterValue) */
    @JvmStatic
    fun U(text: String, delimiter: Char, missing: String): String = text.substringAfterLast(delimiter, missing)

    /** removeSuffix */
    @JvmStatic
    fun K(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)

    /** contains(char) */
    @JvmStatic
    fun u(text: CharSequence, char: Char): Boolean = text.contains(char)
}
