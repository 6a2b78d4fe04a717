package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModerationDto
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import cz.valrator.kontrola.data.RideEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names ListItemContent4's rows use that exist nowhere else, written from its calls.

/** A moderated video row's selection: the video goes to the row's action (variant 0). */
class VideoActionTask(
    private val onAction: (GalleryModerationVideoDto) -> Unit,
    private val video: GalleryModerationVideoDto,
    private val moderation: GalleryModerationDto,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onAction(video)
}

/** A public gallery photo (variant 1): the photo card, a click hands the photo on. */
@Composable
fun GalleryPhotoItem(application: M131Application, photo: GalleryPhotoDto, consists: List<*>, organizations: List<*>, onClick: (GalleryPhotoDto) -> Unit) =
    PhotoItem(photo) { onClick(it as GalleryPhotoDto) }

/** A ride row's action (variant 3): the ride is pending while [onCancel] handles it in [scope], every row disabled meanwhile. */
class RideActionTask(
    private val ride: RideEntity,
    private val scope: CoroutineScope,
    private val pendingRideId: MutableState<Long?>,
    private val application: M131Application,
    private val onCancel: suspend (RideEntity) -> Unit,
    private val saving: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        pendingRideId.value = ride.id
        saving.value = true
        scope.launch {
            try {
                onCancel(ride)
            } finally {
                saving.value = false
                pendingRideId.value = null
            }
        }
    }
}

/** A ride row's text: the event, its start and route, and whether its action is running. */
@Composable
fun RideRowContent(ride: RideEntity, pendingRideId: State<Long?>) {
    Column {
        Text(ride.eventTitle)
        Text(listOfNotNull(ride.startsAt, ride.routeName).joinToString(" · "))
        if (pendingRideId.value == ride.id) Text("Probíhá…")
    }
}

/**
 * A public gallery video tile's removal (GalleryVideoItem; guess from the states it is given): the
 * video is deleted, [message] tells how it went and [dismiss] is cleared; [shown] and [page] are
 * handed on unread.
 */
class GalleryVideoTask(
    private val video: PublicGalleryVideoDto,
    private val scope: CoroutineScope,
    private val message: MutableState<String?>,
    private val dismiss: MutableState<Any?>,
    private val application: M131Application,
    private val shown: MutableState<Any?>,
    private val page: IntState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            message.value = runCatching { application.repository.deletePublicGalleryVideo(video.id) }
                .fold({ "Video bylo smazáno." }, { AiSettingsScreens.errorMessage(it) })
            dismiss.value = null
        }
    }
}
