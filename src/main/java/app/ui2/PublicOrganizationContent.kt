package app.ui2

import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicGalleryDto

/** What an organization's public page loads beside its detail: upcoming rides, gallery and campaigns; empty until loaded. */
data class PublicOrganizationContent(
    val rides: List<PublicCatalogEventDto> = emptyList(),
    val gallery: PublicGalleryDto = PublicGalleryDto(),
    val campaigns: List<FundraisingCampaignDto> = emptyList(),
)
