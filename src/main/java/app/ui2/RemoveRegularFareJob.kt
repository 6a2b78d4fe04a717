/*
 * Retires the fare being edited. It reads one state snapshot, requires a form with an original
 * fare, edit rights, no unsaved changes and an active fare, then sends the removal with the form's
 * revision and loads the response.
 */
package app.ui2

internal class RemoveRegularFareJob(private val viewModel: RegularFareStore) {
    suspend fun run() {
        val current = viewModel.state.value
        val form = requireNotNull(current.form)
        require(!current.denied && current.catalog?.canEdit == true && !current.isDirty) {
            "Nejprve zrušte nebo uložte rozepsané změny a potvrďte odebrání ceny."
        }
        val existing = requireNotNull(form.original)
        require(existing.isActive) { "Tato cena už je vyřazená." }
        val response = viewModel.remote.remove(existing.id, form.revision)
        viewModel.load(response, "Cena byla vyřazena z nabídky.")
    }
}
