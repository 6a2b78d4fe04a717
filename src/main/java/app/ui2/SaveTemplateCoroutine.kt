package app.ui2

// Suspend lambda nad [CreationFormViewModel]: zavolá [CreationFormViewModel.saveTemplate] s [key], [value] a příznakem true.
internal class SaveTemplateCoroutine(
    private val key: String,
    private val value: String
) : suspend (CreationFormViewModel) -> Unit {
    /**
     * Key and value are fixed at construction, so every call saves the same pair.
     */
    override suspend operator fun invoke(viewModel: CreationFormViewModel) {
        viewModel.requestEventForm(key, value, true)
    }
}
