/*
 * Sends one quote request on the booking session each time it is run.
 */
package app.ui2

class PollingContinuation(private val worker: BookingSession) {
    suspend fun run() {
        worker.requestQuote()
    }
}
