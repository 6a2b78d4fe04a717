// Stand-in: U5.s_2 is kotlin.text.StringsKt (the __StringsJVMKt and number-conversion parts) under a minified name.
package U5

object s_2 {
    /** toIntOrNull */
    @JvmStatic
    fun r(text: String): Int? = text.toIntOrNull()

    /** replace(oldValue, newValue) */
    @JvmStatic
    fun m(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    /** startsWith(prefix, ignoreCase) */
    @JvmStatic
    fun p(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** equals(other, ignoreCase = true) */
    @JvmStatic
    fun i(text: String?, other: String?): Boolean = text.equals(other, ignoreCase = true)

    /** replace(oldChar, newChar) */
    @JvmStatic
    fun l(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
}
