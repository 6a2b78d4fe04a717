package app.ui2

/** Texts of the ride picker. */
object RidePicker {
    /** The ride's start as "d. M. yyyy HH:mm" in the device's zone. */
    @JvmStatic
    fun formatStartsAt(startsAt: String): String = ReservationManagementScreen.formatDateTime(startsAt)
}
