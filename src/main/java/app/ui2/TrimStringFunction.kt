package app.ui2

/** Function reference to `String.trim()`. */
internal object TrimStringFunction : (String) -> String {
    /**
     * This removes leading and trailing whitespace only.
     */
    override fun invoke(p0: String): String = p0.trim()
}
