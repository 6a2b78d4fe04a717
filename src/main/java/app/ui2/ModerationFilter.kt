/*
 * Pairs a filter value with the label shown for it.
 */
package app.ui2

data class ModerationFilter(
    val value: String,
    val label: String
)
