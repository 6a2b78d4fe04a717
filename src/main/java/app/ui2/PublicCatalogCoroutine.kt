package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogQuery
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Načte nadcházející akce veřejného katalogu organizace; při chybě vrátí prázdný seznam.
 */
suspend fun CoroutineScope.publicCatalogCoroutine(
    application: M131Application,
    organization: PublicOrganizationDetailDto,
) = runCatching {
    // Only upcoming events are requested, and ended ones are excluded.
    val query: PublicCatalogQuery = buildPublicCatalogQuery(
        timeFilter = CatalogTimeFilter.UPCOMING,
        catalogFilter = organization.catalogFilter,
        includeEnded = false,
    )
    // runCatching also catches CancellationException, so it is rethrown below to keep
    // cancellation propagating.
    application.repository.publicCatalog(query).results
}.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
