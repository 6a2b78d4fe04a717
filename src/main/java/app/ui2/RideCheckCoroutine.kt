package app.ui2

internal suspend fun TicketLayoutViewModel2.rideCheckCoroutine() {
    // This only resets the date confirmation to false.
    setDateConfirmed(false)
}
