package app.ui2

/**
 * Loads a key/value pair into the event form without committing it.
 */
private suspend fun CreationFormViewModel.loadKeyValue(keyName: String, keyValue: String) {
    requestEventForm(keyName, keyValue, false)
}

/** [loadKeyValue] as the block ErrorReportCoroutine hands to rejectEvent (the continuation argument is unused). */
@Suppress("UNUSED_PARAMETER")
class KeyValueLoadCoroutine(private val keyName: String, private val keyValue: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CreationFormViewModel) -> Unit {
    override suspend fun invoke(viewModel: CreationFormViewModel) = viewModel.loadKeyValue(keyName, keyValue)
}
