/*
 * Suspendable action that loads one catalogue page for the given source, language and page through
 * the view model's remote and stores it in the view model's state.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationCatalogueDto
import cz.valrator.kontrola.data.CreationRemote

class FetchCatalogue(
  @JvmField val viewModel: CreationViewModel2,
  @JvmField val sourceId: String,
  @JvmField val languageCode: String,
  @JvmField val page: Int,
) : suspend () -> Unit {
  override suspend fun invoke() {
    val remote: CreationRemote = viewModel.remote
    val result: CreationCatalogueDto = remote.catalogue(sourceId, languageCode, page)
    viewModel.updateState { it.copy(catalogue = result) }
  }
}
