/*
 * Runs a suspend block with the view model's remoteSource as its RegularFareStore receiver.
 */
package app.ui2

private suspend fun RegularFareViewModel.delegating(block: suspend RegularFareStore.() -> Unit) {
    block(remoteSource)
}
