// Stand-in: app.text.StringUtils is kotlin.text.StringsKt under an invented name.
package app.text

object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
