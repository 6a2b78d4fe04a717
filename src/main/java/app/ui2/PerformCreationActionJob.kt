package app.ui2

import cz.valrator.kontrola.data.CreationFormActionDto

suspend fun performCreationActionJob(
    viewModel: CreationFormViewModel,
    action: CreationFormActionDto,
) {
    // Submits the chosen form action by id, wrapped in the view model's loading handling.
    viewModel.executeWithLoading(SubmitEventFormAction(viewModel, true, action.id, null))
}

/** The confirmed action as a block for [EventViewModel.launchUpdate]; the continuation argument of the Java callers is not used. */
class PerformCreationActionJob(private val action: CreationFormActionDto, private val continuation: Any?) : suspend (CreationFormViewModel) -> Unit {
    override suspend fun invoke(viewModel: CreationFormViewModel) = performCreationActionJob(viewModel, action)
}
