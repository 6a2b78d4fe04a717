/*
 * Pairs a value with its display label; equality compares both fields.
 */
package app.ui2

data class OplAdminScope(
    val value: String,
    val label: String,
)
