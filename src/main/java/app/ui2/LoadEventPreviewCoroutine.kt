/*
 * Fetches an event preview for the saved draft and stores the event id together with the preview
 * in state.
 */
package app.ui2

internal suspend fun loadEventPreview(vm: CreationViewModel2, eventId: String) {
    // Fails with IllegalArgumentException while there are unsaved draft changes, and
    // requireNotNull fails on a null draft.
    require(!vm.state.value.hasDraftChanged) { "Nejprve uložte rozepsané změny návrhu." }
    val id = requireNotNull(vm.state.value.draft).id
    val preview = vm.remote.eventPreview(id, eventId)
    vm.updateState { it.copy(eventNodeId = eventId, eventPreview = preview) }
}
