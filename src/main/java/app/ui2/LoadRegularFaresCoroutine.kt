package app.ui2

internal class LoadRegularFaresCoroutine(
    private val force: Boolean,
    private val owner: RegularFareStore,
    private val continuation: Any? = null,
) : suspend () -> Unit {
    override suspend fun invoke() = run()

    suspend fun run() {
        // Unsaved form edits block reloading unless force is set; the thrown message asks the user
        // to discard them first.
        if (!force && owner.state.value.isDirty) throw IllegalArgumentException("Nejprve potvrďte zahození rozepsaných změn.")
        val catalog = owner.remote.list()
        // The form and baseline are both cleared with the new catalog, so no edits survive the
        // reload.
        owner._state.value = owner._state.value.copy(catalog = catalog, form = null, baseline = null, denied = false)
        owner.loading = true
    }
}
