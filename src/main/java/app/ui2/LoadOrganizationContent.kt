package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads what an organization's public page shows beside its detail, the three parts side by side:
 * upcoming rides of its catalog filter, its gallery and its fundraising campaigns. A part that
 * fails to load stays empty.
 */
internal suspend fun CoroutineScope.loadOrganizationContent(
    application: M131Application,
    organization: PublicOrganizationDetailDto,
): PublicOrganizationContent {
    val rides = async {
        runCatching {
            val query = buildPublicCatalogQuery(
                timeFilter = CatalogTimeFilter.UPCOMING,
                catalogFilter = organization.catalogFilter,
                includeEnded = false,
            )
            application.repository.publicCatalog(query).results
        }.getOrDefault(emptyList())
    }
    val gallery = async {
        // The repository's third argument is sent as the gallery's organization filter.
        runCatching {
            application.repository.publicGallery(false, "", organization.galleryFilter, "")
        }.getOrDefault(cz.valrator.kontrola.data.PublicGalleryDto())
    }
    val campaigns = async {
        runCatching { application.repository.publicFundraisingCampaigns(organization.id) }.getOrDefault(emptyList())
    }
    return PublicOrganizationContent(rides.await(), gallery.await(), campaigns.await())
}
