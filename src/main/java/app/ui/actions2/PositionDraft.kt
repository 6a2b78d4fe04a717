/*
 * Holds editable position values, with dates and capacity kept as text and an id that defaults to
 * null.
 */
package app.ui.actions2

data class PositionDraft(
    val id: String? = null,
    val title: String = "",
    val description: String = "",
    val startsAt: String = "",
    val endsAt: String = "",
    val capacity: String = "",
    val meetingPlace: String = "",
    val active: Boolean = true,
)
