/*
 * Accepts a string only when it has a non-whitespace character, so empty fails.
 */
package app.ui2

private data object NotBlankPredicate : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.isNotBlank()
}
