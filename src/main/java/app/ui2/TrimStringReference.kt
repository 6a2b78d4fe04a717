/*
 * Provides a shared stateless trimming function object, TRIM_INSTANCE, usable as a (String) ->
 * String.
 */
package app.ui2

/** Function reference to String.trim(). */
private class TrimStringReference : (String) -> String {
    override fun invoke(value: String): String = value.trim()
    companion object {
        val TRIM_INSTANCE = TrimStringReference()
    }
}
