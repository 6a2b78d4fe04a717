package app.ui2

/** Texts of the public booking screens. */
object PublicBookingFormat {
    /** The ride's start as "d. M. yyyy HH:mm" in the device's zone. */
    @JvmStatic
    fun formatStartsAt(startsAt: String): String = ReservationManagementScreen.formatDateTime(startsAt)
}
