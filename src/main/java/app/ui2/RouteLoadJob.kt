/*
 * Refreshes the booking session's status and does nothing else.
 */
package app.ui2

suspend fun loadRoute(viewModel: BookingSession) {
    viewModel.refreshStatus()
}
