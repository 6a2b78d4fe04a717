package app.ui2

import cz.valrator.kontrola.data.CreationFormActionDto

private suspend fun creationFormSubmit(scope: CreationFormViewModel, actionId: CreationFormActionDto) {
    // The false flag and action id are passed unchanged to SubmitEventFormAction.
    scope.executeWithLoading(
        SubmitEventFormAction(scope, false, actionId.id)
    )
}

/** The submit as a block for [EventViewModel.launchUpdate]; the continuation argument of the Java callers is not used. */
class CreationFormSubmitCoroutine(private val action: CreationFormActionDto, private val continuation: Any?) : suspend (CreationFormViewModel) -> Unit {
    override suspend fun invoke(viewModel: CreationFormViewModel) = creationFormSubmit(viewModel, action)
}
