/*
 * Loads the event form for an event and draft key into the view model's state, skipping the remote
 * call when that form is already loaded, present and not denied. It refuses to replace a different
 * form that has unsaved changes unless forceDiscard is set. After a denied load with unsaved
 * edits, it swaps in only the new form.
 */
package app.ui2

suspend fun EventFormLoader(
    host: CreationFormViewModel,
    eventId: String,
    draftKey: String,
    forceDiscard: Boolean,
) {
    val current = host.readOnlyState.value
    val matchesLoaded =
        current.bundleId == eventId && current.nodeId == draftKey
    if (matchesLoaded && current.form != null && !current.denied && !forceDiscard) return
    if (!matchesLoaded && !forceDiscard && current.hasChanges()) {
        throw IllegalArgumentException(
            "Nejprve uložte nebo zahoďte předchozí rozepsaný editor.",
        )
    }
    var form = host.remote.eventForm(eventId, draftKey)
    if (matchesLoaded && current.denied && current.hasChanges() && !forceDiscard) {
        // Unsaved edits stay; only the form is refreshed.
        host.state.value =
            host.state.value.copy(
                form = form,
                denied = false,
            )
        return
    }
    // busy is read after the remote call, so the new state keeps whatever busy flag is current
    // then; baseline stays empty unless the form has a non-blank draftId.
    var latest = host.state.value
    var values = form.values.orEmpty()
    var baseline = emptyMap<String, List<String>>()
    if (!form.draftId.isNullOrBlank()) {
        baseline = form.values.orEmpty()
    }
    host.state.value =
        CreationEventFormState(
            bundleId = eventId,
            nodeId = draftKey,
            form = form,
            values = values,
            baseline = baseline,
            revision = form.draftRevision.orEmpty(),
            busy = latest.busy,
        )
}
