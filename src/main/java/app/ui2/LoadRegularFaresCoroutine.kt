package app.ui2

class LoadRegularFaresCoroutine(
    private val force: Boolean,
    private val owner: RegularFareStore
) {
    suspend fun run() {
        // Unsaved form edits block reloading unless force is set; the thrown message asks the user
        // to discard them first.
        if (!force && owner.state.value.isFormChanged()) throw IllegalArgumentException("Nejprve potvrďte zahození rozepsaných změn.")
        val catalog = owner.remote.list()
        // The form and baseline are both cleared with the new catalog, so no edits survive the
        // reload.
        owner.stateHolder.value = owner.stateHolder.value.copy(catalog = catalog, form = null, baseline = null, denied = false)
        owner.loading = true
    }
}
