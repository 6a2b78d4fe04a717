/*
 * Groups a public organization's related rides, gallery and fundraising campaigns, and each
 * defaults to empty, so a partial result still builds.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicGalleryDto

data class PublicOrganizationRelatedContent(
    val rides: List<PublicCatalogEventDto> = emptyList(),
    val gallery: PublicGalleryDto = PublicGalleryDto(),
    val campaigns: List<FundraisingCampaignDto> = emptyList(),
)
