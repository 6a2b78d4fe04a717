package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class OrganizationDetailLoader(
    private val application: M131Application,
    private val organization: PublicOrganizationDetailDto
) {
    suspend fun load(scope: CoroutineScope): PublicOrganizationContent {
        // All three requests run concurrently before being awaited in order.
        val ridesJob = scope.async(block = PublicCatalogCoroutine(application,organization))
        val galleryJob = scope.async(block = GalleryLoadContinuation(application,organization))
        val campaignsJob = scope.async(block = FundraisingCampaignsCoroutine(application,organization))
        return ridesJob.await().let{ rides -> galleryJob.await().let{ gallery -> campaignsJob.await().let{ campaigns ->
PublicOrganizationContent(rides,gallery,campaigns) }  }  }
    }
}
