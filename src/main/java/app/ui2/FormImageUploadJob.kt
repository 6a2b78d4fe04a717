/*
 * Downloads a saved form image's bytes and adds them to view-model state under its name, after
 * checking that the form lists it as a present file field.
 */
package app.ui2

class FormImageUploadJob(
    private val viewModel: CreationFormViewModel,
    private val imageName: String,
) {
    suspend fun run() {
        val current = viewModel.readOnlyState.value
        val hasImage = current.form?.form?.fields.orEmpty().any {
            it.name == imageName && it.type == "file" && it.present
        }
        require(hasImage) { "Uložený obrázek není dostupný." }
        val bytes = viewModel.remote.eventFormImage(
            sessionId = current.bundleId,
            draftId = current.nodeId,
            imageId = imageName,
        )
        // State is reread after the suspending fetch so changes made meanwhile survive.
        val latest = viewModel.state.value
        viewModel.state.value = latest.copy(
            images = latest.images + (imageName to bytes),
        )
    }
}
