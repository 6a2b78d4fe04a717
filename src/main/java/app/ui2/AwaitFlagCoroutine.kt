package app.ui2

class AwaitFlagCoroutine(
    private val flow: TicketLayoutViewModel2
) {
    suspend fun run() {
        // Marks the date as confirmed in the view model.
        flow.setDateConfirmed(true)
    }
}
