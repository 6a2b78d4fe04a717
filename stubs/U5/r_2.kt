// Stand-in: U5.r_2 is kotlin.text.StringsKt (the StringNumberConversionsJVM part) under a minified name.
package U5

object r_2 {
    /** toDoubleOrNull */
    @JvmStatic
    fun g(text: String): Double? = text.toDoubleOrNull()
}
