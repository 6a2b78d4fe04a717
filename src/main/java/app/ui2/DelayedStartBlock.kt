/*
 * Suspending wrapper that asks the booking session to refresh its status.
 */
package app.ui2

suspend fun delayedStartBlock(booking: BookingSession) {
    booking.refreshStatus()
}
