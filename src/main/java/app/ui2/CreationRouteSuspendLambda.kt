/*
 * Runs the view model's submitApply as a suspending call.
 */
package app.ui2

internal suspend fun CreationViewModel.creationRouteSuspendLambda() {
    submitApply()
}
