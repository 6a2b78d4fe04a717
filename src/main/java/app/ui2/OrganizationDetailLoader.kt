/*
 * Fetches an organization's public rides, gallery and fundraising campaigns as three async jobs in
 * the caller's scope and combines them into one PublicOrganizationContent. Each request is a small
 * class that implements a suspend function type, so it can be passed directly as the block of
 * async. load returns only after all three jobs are awaited, in the order rides, gallery,
 * campaigns.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.cancellation.CancellationException

class OrganizationDetailLoader(
    private val application: M131Application,
    private val organization: PublicOrganizationDetailDto
) {
    suspend fun load(scope: CoroutineScope): PublicOrganizationContent {
        // All three requests run concurrently before being awaited in order.
        val ridesJob = scope.async(block = PublicCatalogCoroutine(application,organization))
        val galleryJob = scope.async(block = GalleryLoadContinuation(application,organization))
        val campaignsJob = scope.async(block = FundraisingCampaignsCoroutine(application,organization))
        // The nested lets only bind the three results; an exception from an earlier await
        // propagates before the later jobs are awaited.
        return ridesJob.await().let{ rides -> galleryJob.await().let{ gallery -> campaignsJob.await().let{ campaigns ->
PublicOrganizationContent(rides,gallery,campaigns) }  }  }
    }
}

/** The organization's upcoming rides of the public catalog, none on failure: the publicCatalogCoroutine. */
private class PublicCatalogCoroutine(
    private val application: M131Application,
    private val organization: PublicOrganizationDetailDto,
) : suspend (CoroutineScope) -> List<cz.valrator.kontrola.data.PublicCatalogEventDto> {
    /**
     * Delegates to the publicCatalogCoroutine extension on the scope that async supplies.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.publicCatalogCoroutine(application, organization)
}

/** The organization's public gallery, empty on failure: the loadGallery. */
private class GalleryLoadContinuation(
    private val application: M131Application,
    private val organization: PublicOrganizationDetailDto,
) : suspend (CoroutineScope) -> cz.valrator.kontrola.data.PublicGalleryDto {
    override suspend fun invoke(scope: CoroutineScope) = loadGallery(application, organization)
}

/** The organization's public fundraising campaigns; none on failure. */
private class FundraisingCampaignsCoroutine(
    private val application: M131Application,
    private val organization: PublicOrganizationDetailDto,
) : suspend (CoroutineScope) -> List<cz.valrator.kontrola.data.FundraisingCampaignDto> {
    /**
     * runCatching also catches CancellationException, so it is rethrown to keep coroutine
     * cancellation working; any other failure yields an empty list.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        runCatching { application.repository.publicFundraisingCampaigns(organization.id) }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
}
