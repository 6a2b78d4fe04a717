/*
 * Sends one form field's key and value with the busy indicator shown.
 */
package app.ui2

private suspend fun CreationFormViewModel.syncText(key: String, value: String) {
    requestEventForm(key, value, showBusyState = true)
}
