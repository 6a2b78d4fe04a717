package app.ui2

/** Date formats of the catalog cards. */
object DateFormatting {
    /** An ISO date-time shown in the device's zone; an unparsable value is shown as it came. */
    fun formatDateTime(value: String): String = ReservationManagementScreen.formatDateTime(value)
}
