/*
 * Draws a video card: a black 16:9 frame showing the poster or a play icon, with an optional round
 * play button over it. Below come the video's details, the owner action buttons and a toggle row.
 * Most parameters pass straight through to those helpers. The play button appears only when onPlay
 * is given, and the status label only when showStatusLabel is set.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicGalleryVideoDto

@Composable
private fun ColumnScope.VideoCardContent(
    video: PublicGalleryVideoDto,
    playbackControls: PublicGalleryOwnerActions,
    editable: Boolean,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onShare: () -> Unit,
    visible: Boolean,
    loading: Boolean,
    onOpen: () -> Unit,
    onRetry: () -> Unit,
    onPlay: (() -> Unit)?,
    showStatusLabel: Boolean,
) {
    Column {
        val v = video
        // The frame keeps a 16:9 ratio at full width, so a 320 dp wide card gets a 180 dp tall
        // frame; the black background shows wherever the poster or icon does not cover it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .background(Color.Black, RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            val posterUrl = v.posterUrl
            // A null poster URL falls back to a plain 54 dp play icon; a blank or missing caption
            // is replaced by a fixed label for the poster image.
            if (posterUrl != null) {
                showVideoPoster(
                    posterUrl = posterUrl,
                    caption = v.caption?.takeIf { value -> value.isNotBlank() } ?: "Náhled videa",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Icon(
                    imageVector = Icons.Default.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(54.dp),
                    tint = VideoPlaceholderTint,
                )
            }
            // A null onPlay hides the overlay button, so the frame offers no way to start
            // playback; when present, the button is centred by the Box alignment on a fully
            // rounded black surface at 72% opacity.
            if (onPlay != null) {
                Surface(
                    shape = RoundedCornerShape(50),
                    color = Color.Black.copy(alpha = 0.72f),
                ) {
                    IconButton(onClick = onPlay) {
                        Icon(
                            imageVector = Icons.Default.PlayArrow,
                            contentDescription = null,
                            tint = Color.White,
                        )
                    }
                }
            }
        }
        val vehicle = v.vehicle
        val consist = v.consist
        // A missing vehicle list becomes empty so the mapping below needs no null check; for
        // example, vehicle "A", no consist and vehicles "B" and "C" join to "A, B, C", and a blank
        // duration drops out so only the creation time is shown.
        val consistVehicles = v.consistVehicles ?: emptyList()
        // The details in the built showItemDetails' form: the state (when shown) as its title, the
        // vehicle, consist and its vehicles, then the time and duration, the organisation as the uploader.
        showItemDetails(
            if (showStatusLabel) v.statusLabel else "",
            v.caption,
            listOfNotNull(vehicle?.name, consist?.name).plus(consistVehicles.map { it.name }).joinToString(", "),
            listOfNotNull(v.createdAt, v.duration.takeIf { value -> value.isNotBlank() }).joinToString(" · "),
            v.organization.name,
            v.authorName,
        )
        // The built showActionButtons' form: edit and delete, its third action the share.
        showActionButtons(playbackControls, editable, onEdit, onDelete, onShare, currentComposer, 0, 0)
        // Rendered last, below the action buttons; it receives the same editable flag as those
        // buttons, together with the open and retry callbacks.
        showToggleRow(
            visible = visible,
            loading = loading,
            editable = editable,
            onOpen = onOpen,
            onRetry = onRetry,
        )
    }
}
