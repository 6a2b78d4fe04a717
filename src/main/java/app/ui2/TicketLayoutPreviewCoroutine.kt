/*
 * Fetches a remote preview for the owner's current layout and stores it in the owner's state,
 * keeping the other fields.
 */
package app.ui2

internal class TicketLayoutPreviewCoroutine(private val owner: TicketLayoutViewModel2) {
  suspend fun run() {
    val preview = owner.remote.preview(TicketLayoutViewModel2.buildWriteRequest(owner))
    owner.state.value = owner.state.value.copy(preview = preview)
  }
}
