/*
 * Holds what is needed to target the owner of one public gallery photo: its organization, an
 * optional event, an optional vehicle or consist with the consist's vehicles, the caption, the
 * author name and an optional capture time.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto

data class PublicGalleryOwnerTarget(
    val id: String,
    val kind: OwnerKind,
    val organization: PublicGalleryOrganizationDto,
    val event: PublicGalleryEventDto?,
    val vehicle: PublicGalleryVehicleDto?,
    val consist: PublicGalleryConsistDto?,
    val consistVehicles: List<PublicGalleryVehicleDto>,
    val caption: String,
    val authorName: String,
    val takenAt: String?,
)
