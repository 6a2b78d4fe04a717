// Stand-in: U5.l_2 is kotlin.text.StringsKt (the __StringsKt facade) under a minified name.
package U5

object l_2 {
    /** isBlank */
    @JvmStatic
    fun D(text: CharSequence): Boolean = text.isBlank()
}
