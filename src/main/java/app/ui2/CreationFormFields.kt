package app.ui2

/**
 * Sets the event-form field [name] to the single [value]; with [check] the pending composition
 * check runs right after.
 */
suspend fun CreationFormViewModel.setEventField(name: String, value: String, check: Boolean) {
    setFieldValues(name, listOf(value))
    if (check) submitCompositionCheck()
}
