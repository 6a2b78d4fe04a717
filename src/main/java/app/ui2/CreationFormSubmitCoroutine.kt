package app.ui2

import cz.valrator.kontrola.data.CreationFormActionDto

private suspend fun creationFormSubmit(scope: CreationFormViewModel, actionId: CreationFormActionDto) {
    // The false flag and action id are passed unchanged to SubmitEventFormAction.
    scope.executeWithLoading(
        SubmitEventFormAction(scope, false, actionId.id)
    )
}
