/*
 * Renders one gallery video tile in a lazy list by deriving its flags and callbacks and passing
 * them to showVideoTile. The slot index picks the video. The shared MutableStates given to the
 * constructor are read for the owner filter, message and loading flags, and are also handed to the
 * action objects, which keep them. The callbacks are remembered, keyed on the video and related
 * inputs, so each recomposition reuses them until those inputs change.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import kotlinx.coroutines.CoroutineScope

class GalleryVideoItem(
    private val videos: List<PublicGalleryVideoDto>,
    private val otherList: List<PublicGalleryOrganizationDto>,
    private val sessionState: CoroutineScope,
    private val application: M131Application,
    private val ownerFilter: MutableState<RequestVisibility>,
    private val draftState: MutableState<Any?>,
    private val messageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val firstActionState: MutableState<Any?>,
    private val secondActionState: MutableState<Any?>,
    private val dismissState: MutableState<Any?>,
    private val shareState: MutableState<Any?>,
    private val navigationState: IntState,
    private val detailState: MutableState<Any?>,
    private val saveState: MutableState<Any?>,
    private val removeState: MutableState<Any?>,
    private val blockState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, slotIndex: Int) {
        // slotIndex must be within the bounds of videos, and an out-of-range index throws.
        val dto = videos[slotIndex]
        // A blank video URL counts as no video.
        val remoteUrl = dto.videoUrl?.takeIf { !it.isBlank() }
        val playback = if (remoteUrl != null) GalleryVideoPlayback(remoteUrl) else null
        val isMine = ownerFilter.value == RequestVisibility.MINE
        // With no usable URL the playback callback stays null, so the tile gets no play action.
        val vis: (() -> Any?)? = if (playback != null) {
            remember(dto, playback) { ResultCallbackAction(dto, playback, draftState, 8) }
        } else null
        val isManager = ownerFilter.value == RequestVisibility.MINE
        // Watching is allowed only when no message is pending and nothing is loading. For example,
        // a messageState of "x" gives false even when loading is false.
        val canWatch = messageState.value == null && !loadingState.value
        // The two loaders differ only in the state they wrap and in the final argument, 0 or 1.
        val videoUrl = remember(dto, otherList) { GalleryVideoLoader(dto, otherList, v0.V_2.of<Any?>(firstActionState), 0) }
        val backAction = remember(dto, otherList) { GalleryVideoLoader(dto, otherList, v0.V_2.of<Any?>(secondActionState), 1) }
        val detailLoad = remember(dto, sessionState, application) { GalleryVideoTask(dto, sessionState, messageState, dismissState, application, shareState, navigationState) }
        val canEdit = dto.canReport
        val canDelete = dto.canBlock
        val description = remember(dto) { LoadDetailActionMixin(kind = 4, subject = dto, third = saveState, state = detailState, second = removeState) }
        val allowEdit = remember(dto) { ResultCallbackAction(dto, blockState, removeState, 9) }
        EventDetailScreenKt.showVideoTile(dto, isMine, vis, isManager, canWatch, videoUrl, backAction, detailLoad, canEdit, canDelete, description, allowEdit,
            currentComposer, 0, 0)
    }
}
