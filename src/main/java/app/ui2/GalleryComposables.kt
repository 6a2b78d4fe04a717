package app.ui2

import androidx.compose.runtime.MutableIntState

/**
 * Sets the int state (the gallery's reload counter) to [value]; callers pass the current value
 * plus one after an upload, block or trash action so the lists reload.
 */
fun selectTab(state: MutableIntState, value: Int) {
    state.intValue = value
}

/** Read only to trigger the class's initialisation (the Java lambdas read it and drop it). */
const val defaultFlag: Int = 0

/**
 * The owner target of a gallery video: its organization taken from [organizations] by id (or
 * built from the video's own organization reference when not listed), with its event, vehicle,
 * consist, caption, author and date.
 */
fun buildVideoItem(
    video: cz.valrator.kontrola.data.PublicGalleryVideoDto,
    organizations: List<cz.valrator.kontrola.data.PublicGalleryOrganizationDto>,
): PublicGalleryOwnerTarget = PublicGalleryOwnerTarget(
    video.id, OwnerKind.VIDEO, galleryOrganization(video.organization, organizations), video.event, video.vehicle,
    video.consist, video.consistVehicles, video.caption, video.authorName, video.takenAt,
)

/** The owner target of a gallery photo, built as [buildVideoItem] builds a video's. */
fun buildPhotoItem(
    photo: cz.valrator.kontrola.data.PublicGalleryPhotoDto,
    organizations: List<cz.valrator.kontrola.data.PublicGalleryOrganizationDto>,
): PublicGalleryOwnerTarget = PublicGalleryOwnerTarget(
    photo.id, OwnerKind.PHOTO, galleryOrganization(photo.organization, organizations), photo.event, photo.vehicle,
    photo.consist, photo.consistVehicles, photo.caption, photo.authorName, photo.takenAt,
)

private fun galleryOrganization(
    reference: cz.valrator.kontrola.data.PublicGalleryMediaOrganizationDto,
    organizations: List<cz.valrator.kontrola.data.PublicGalleryOrganizationDto>,
): cz.valrator.kontrola.data.PublicGalleryOrganizationDto =
    organizations.firstOrNull { it.id == reference.id }
        ?: cz.valrator.kontrola.data.PublicGalleryOrganizationDto(reference.id, reference.name, reference.slug, null)
