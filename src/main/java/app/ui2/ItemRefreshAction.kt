/*
 * Reloads one item by id through the view model's loadItem.
 */
package app.ui2

private suspend fun refreshItem(id: String, viewModel: CreationViewModel2) =
    viewModel.loadItem(id)
