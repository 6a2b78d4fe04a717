/*
 * Forwards the key, the current state value and the catalogue page minus one (page 3 becomes 2) to
 * the view model's setPromoted.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationCatalogueDto
import androidx.compose.runtime.MutableState

internal class LoadPageAction(
    private val key: String,
    private val catalogue: CreationCatalogueDto,
    private val state: MutableState<String?>,
) {
    suspend operator fun invoke(viewModel: CreationViewModel2) {
        viewModel.setPromoted(key, state.value, catalogue.page - 1)
    }
}
