/*
 * Reloads the preview, then the reservations, one after the other inside one runGuarded block.
 */
package app.ui2

class RefreshSuspendLambda2 {
    suspend operator fun invoke(viewModel: CreationViewModel2) {
        viewModel.runGuarded {
            viewModel.loadPreview()
            viewModel.loadMyReservations()
        }
    }
}
