/*
 * Sets one event field on the form, with false as the third argument.
 */
package app.ui2

private class StateUpdateAction(private val key: String, private val value: String) {
    suspend operator fun invoke(form: CreationFormViewModel) {
        form.setEventField(key, value, false)
    }
}
