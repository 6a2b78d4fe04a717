package app.ui2

import cz.valrator.kontrola.data.CreationFormActionDto

suspend fun performCreationActionJob(
    viewModel: CreationFormViewModel,
    action: CreationFormActionDto,
) {
    // Submits the chosen form action by id, wrapped in the view model's loading handling.
    viewModel.executeWithLoading(SubmitEventFormAction(viewModel, true, action.id, null))
}
