package app.ui2

import cz.valrator.kontrola.data.PublicCatalogEventDto

/** One event row of the public catalog; clicking it opens [event]. */
data class CatalogEventItem(
    val event: PublicCatalogEventDto,
)
