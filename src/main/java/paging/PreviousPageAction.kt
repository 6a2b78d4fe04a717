package paging

import androidx.compose.runtime.MutableState
import app.ui2.CreationController
import cz.valrator.kontrola.data.CreationCatalogueDto

/** WorkshopContent's creation brief: loads the catalogue page before [catalogue]'s for the kind and the search text. */
class PreviousPageAction(
    private val controller: CreationController,
    private val kind: String,
    private val catalogue: CreationCatalogueDto,
    private val query: MutableState<*>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() = controller.search(kind, query.value as String, catalogue.page - 1)
}
