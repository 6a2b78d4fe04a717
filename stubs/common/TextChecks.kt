// Stand-in: common.TextChecks is kotlin.text.StringsKt under an invented name.
package common

object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
