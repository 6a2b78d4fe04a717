package app.ui2

import androidx.compose.ui.graphics.Color

/** Colours and the date format of the reservation management cards (reminder batches, events, ticket types). */
object ConfigValues {
    val successColor = Color(0xFF1B7F4B)
    val errorColor = Color(0xFFB3261E)
    val pendingColor = Color(0xFFDCA842)
    val mutedColor = Color(0xFF5B6770)
    val headingColor = Color(0xFF18242B)
    val secondaryTextColor = Color(0xFF5B6770)

    /** An ISO date-time shown in the device's zone; an unparsable value is shown as it came. */
    fun formatDateTime(value: String): String = ReservationManagementScreen.formatDateTime(value)
}
