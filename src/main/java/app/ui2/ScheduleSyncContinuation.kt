package app.ui2

import com.google.gson.JsonObject

/**
 * The optional syncStatus source is tried first; repository runs only if it is absent or returns
 * null.
 */
suspend fun scheduleSyncContinuation(
    syncStatus: (suspend (Long?) -> JsonObject?)?,
    service: FareWorkspace,
    repository: suspend (Long?) -> JsonObject,
    manual: Boolean,
) {
    val initial = syncStatus?.let { fetch ->
        fetch(service.occurrenceId())
    }
    if (initial != null) {
        // Return here so the wizard state is not applied a second time from the fallback.
        AiSettingsScreens.applyWizardState(service, manual, initial, true)
        return
    }
    // Falls back when there is no first source or it returned nothing.
    val recovered = repository(service.occurrenceId())
    AiSettingsScreens.applyWizardState(service, manual, recovered, true)
}

/** The sync as a submit job: (first source, workspace, repository, manual, continuation) as the callers pass them. */
class ScheduleSyncContinuation(
    private val syncStatus: Function2<*, *, *>?,
    private val service: FareWorkspace,
    private val repository: Function2<*, *, *>,
    private val manual: Boolean,
    private val continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        scheduleSyncContinuation(syncStatus as (suspend (Long?) -> JsonObject?)?, service, repository as suspend (Long?) -> JsonObject, manual)
}
