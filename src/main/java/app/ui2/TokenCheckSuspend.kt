/*
 * A suspend function object that only calls refresh on the view model it is given.
 */
package app.ui2

class TokenCheckSuspend : suspend (CreationViewModel2) -> Unit {

    override suspend fun invoke(viewModel: CreationViewModel2) {
        viewModel.refresh()
    }
}
