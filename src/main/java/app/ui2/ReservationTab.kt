package app.ui2

/** The tabs of an event's reservation management: the reservations, the totals and the reminders. */
enum class ReservationTab {
    RESERVATIONS,
    TOTALS,
    REMINDERS,
}
