package app.ui2

/**
 * The optional syncStatus source is tried first; repository runs only if it is absent or returns
 * null.
 */
suspend fun scheduleSyncContinuation(
    syncStatus: (suspend (Long?) -> X4.i?)?,
    service: FareWorkspace,
    repository: suspend (Long?) -> X4.i,
    manual: Boolean,
) {
    val initial = syncStatus?.let { fetch ->
        fetch(service.occurrenceId)
    }
    if (initial != null) {
        // Return here so the wizard state is not applied a second time from the fallback.
        applyWizardState(service, manual, initial, true)
        return
    }
    // Falls back when there is no first source or it returned nothing.
    val recovered = repository(service.occurrenceId)
    applyWizardState(service, manual, recovered, true)
}
