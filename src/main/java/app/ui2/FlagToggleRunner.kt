/*
 * Suspending runner that sets the view model's date-confirmed flag to true.
 */
package app.ui2

private class FlagToggleRunner(private val source: TicketLayoutViewModel2) {

    suspend fun run() {
        source.setDateConfirmed(true)
    }
}
