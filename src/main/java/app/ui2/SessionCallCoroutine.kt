/*
 * Runs an action with the holder's spotRepository as its receiver.
 */
package app.ui2

private suspend fun sessionCall(action: suspend CreationFormViewModel.() -> Unit, sessionHolder: EventViewModel) {
    action(sessionHolder.spotRepository)
}
