package app.ui2

/**
 * Loads a key/value pair into the event form without committing it.
 */
private suspend fun CreationFormViewModel.loadKeyValue(keyName: String, keyValue: String) {
    requestEventForm(keyName, keyValue, false)
}
