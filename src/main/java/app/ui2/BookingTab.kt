package app.ui2

/** The tabs of the public booking screen's bottom bar, in their bar order. */
enum class BookingTab {
    RIDES,
    GALLERY,
    RESERVATIONS,
    REQUESTS,
    PROFILE,
}
