/*
 * Renders one gallery entry, casting dto to a photo or a video DTO by kind, and feeds both
 * branches through the same detail, action-button and toggle-row helpers. The photo branch stacks
 * image, details and controls in a Column; the video branch emits them straight into the caller's
 * layout. A dto that does not match kind makes the cast throw ClassCastException.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto

/**
 * Content of one gallery item.
 *
 * `kind` 0 renders the photo card body (image, details, actions); any other
 * value renders the video dialog body (details with duration, actions).
 */
@Composable
fun GalleryItemContent(
    dto: Any,
    state: PublicGalleryOwnerActions,
    actions: PublicGalleryItemActions,
    kind: Int, // 0 = photo, otherwise video
) {
    // The enabled flag goes both to the action buttons and to the toggle row as its editable
    // argument.
    val actionVisible = actions.enabled

    when (kind) {
        0 -> {
            val photo = dto as PublicGalleryPhotoDto
            Column {
                // A blank caption falls back to a fixed description; the image is cropped to fill
                // a 4:3 box, so a 16:9 photo loses its sides.
                AsyncImage(
                    model = photo.imageUrl,
                    contentDescription = photo.caption.ifBlank { "Fotografie z jízdy" },
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(4f / 3f)
                        .background(Color.Black),
                )
                // The status slot gets an empty string when showStatusLabel is false. The vehicle
                // text joins vehicle, consist and consist-vehicle names and skips nulls: vehicle
                // A, no consist and consist vehicles B and C give "A, B, C".
                showItemDetails(
                    if (actions.showStatusLabel) photo.statusLabel else "",
                    photo.caption,
                    listOfNotNull(photo.vehicle?.name, photo.consist?.name).plus(photo.consistVehicles.orEmpty().map { it.name }).joinToString(", "),
                    photo.createdAt,
                    photo.organization.name,
                    photo.authorName,
                )
                showActionButtons(state, actionVisible, actions.onClick, actions.onDismiss, actions.onRetry, currentComposer, 0, 0)
                // Open and retry are wired to onToggle and onDisable, and loading to showToggle.
                showToggleRow(
                    visible = actions.selectable, loading = actions.showToggle, editable = actionVisible,
                    onOpen = actions.onToggle, onRetry = actions.onDisable,
                )
            }
        }
        else -> {
            val video = dto as PublicGalleryVideoDto
            // The date slot appends a non-blank duration after a middle dot, so 3:20 gives
            // "<createdAt> · 3:20"; a blank duration leaves createdAt alone.
            showItemDetails(
                if (actions.showStatusLabel) video.statusLabel else "",
                video.caption,
                listOfNotNull(video.vehicle?.name, video.consist?.name).plus(video.consistVehicles.orEmpty().map { it.name }).joinToString(", "),
                listOfNotNull(video.createdAt, video.duration.ifBlank { null }).joinToString(" · "),
                video.organization.name,
                video.authorName,
            )
            showActionButtons(state, actionVisible, actions.onClick, actions.onDismiss, actions.onRetry, currentComposer, 0, 0)
            showToggleRow(
                visible = actions.selectable, loading = actions.showToggle, editable = actionVisible,
                onOpen = actions.onToggle, onRetry = actions.onDisable,
            )
        }
    }
}
