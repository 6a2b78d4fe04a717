/*
 * Maps a string to a copy without leading or trailing whitespace.
 */
package app.ui2

object TrimStringFunction2 : (String) -> String {
    override fun invoke(value: String): String {
        return value.trim()
    }
}
