/*
 * Forwards the value unchanged to changeCategory on the view model.
 */
package app.ui2

suspend fun CreationViewModel2.sendPayload(value: String) {
    changeCategory(value)
}
