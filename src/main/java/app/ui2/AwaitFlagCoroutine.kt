/*
 * Marks the state's date confirmed and recomputes dirty against the stored document's layout and
 * confirmation.
 */
package app.ui2

internal class AwaitFlagCoroutine(
    private val flow: TicketLayoutViewModel2
) {
    suspend fun run() {
        flow.state.value = flow.state.value.let { it.copy(dateConfirmed = true, dirty = it.layout != it.document?.layout || it.document?.dateSafetyConfirmed != true) }
    }
}
