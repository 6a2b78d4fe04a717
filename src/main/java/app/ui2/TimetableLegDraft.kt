/*
 * Immutable leg draft record whose equality and copy cover all five fields.
 */
package app.ui2

data class TimetableLegDraft(
    val id: Long,
    val label: String,
    val mode: String,
    val rows: List<Any?>,
    val baseDate: String?
)
