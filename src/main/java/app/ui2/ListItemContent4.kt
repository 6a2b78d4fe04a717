/*
 * Renders one lazy-list row for one of four item kinds: moderation videos, gallery photos, rides
 * or internal messages. Each public constructor packs its arguments into the same untyped fields
 * with a variant number. invoke casts the fields back according to that number, so a field's
 * meaning depends on the variant. Callbacks that need the row's item are wrapped in remembered
 * task objects, so a row keeps its handler until its inputs change.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModerationDto
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.InternalMessageDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryDto
import cz.valrator.kontrola.data.RideEntity
import kotlinx.coroutines.CoroutineScope

/**
 * The fields are positional slots, and state, onAction, onSecondAction, third and payload hold
 * different types per variant. Every cast in invoke must match the argument order used by the
 * matching constructor.
 */
class ListItemContent4 private constructor(
    private val variant: Int,
    private val items: List<*>,
    private val state: Any?,
    private val onAction: Any?,
    private val onSecondAction: Any?,
    private val third: Any,
    private val payload: Any,
) {
    /**
     * Variant 0: state holds the selected video id, onAction the select callback, the next two
     * slots the source and delete callbacks, and payload the moderation.
     */
    constructor(
        items: List<GalleryModerationVideoDto>,
        videoId: String?,
        onVideoAction: (GalleryModerationVideoDto) -> Unit,
        moderation: GalleryModerationDto,
        onVideoSource: (GalleryModerationVideoDto) -> Unit,
        onVideoDelete: (GalleryModerationVideoDto) -> Unit,
    ) : this(0, items, videoId, onVideoAction, onVideoSource, onVideoDelete, moderation)

    /**
     * Variant 1: state holds the application, the three gallery states fill onAction,
     * onSecondAction and third, and payload holds the selected-photo state.
     */
    constructor(
        items: List<GalleryPhotoDto>,
        application: M131Application,
        data: MutableState<PublicGalleryDto>,
        selectedOrganization: MutableState<String?>,
        consists: MutableState<List<PublicGalleryConsistDto>>,
        selectedPhoto: MutableState<GalleryPhotoDto?>,
    ) : this(
        1,
        items,
        application,
        data,
        selectedOrganization,
        consists,
        selectedPhoto,
    )

    /**
     * Variant 3, not 2: third and payload are later cast to MutableState, so read-only State
     * objects would fail the cast.
     */
    constructor(
        items: ArrayList<RideEntity>,
        scope: CoroutineScope,
        application: M131Application,
        onCancel: suspend (RideEntity) -> Unit,
        pendingRideId: MutableState<Long?>,
        saving: MutableState<Boolean>,
    ) : this(3, items, scope, onCancel, application, pendingRideId, saving)

    /**
     * Variant 2 is handled by the else branch of invoke, so any unknown variant is also drawn as a
     * message.
     */
    constructor(
        items: List<InternalMessageDto>,
        conversation: InternalConversationDetailDto,
        currentUserId: String?,
        onReport: (InternalMessageDto) -> Unit,
        onBlock: (InternalMessageDto) -> Unit,
        onUnblock: (InternalMessageDto) -> Unit,
    ) : this(2, items, currentUserId, onReport, onBlock, onUnblock, conversation)

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                val item = items[index] as GalleryModerationVideoDto
                val videoId = item.id
                // Selection compares with equals, so a null video id matches no row that has a
                // non-null id.
                showVideoItem(
                    dto = item,
                    selected = videoId == state,
                    onSelect = remember(onAction, item, payload) {
                        // The select task is rebuilt only when the callback, the video or the
                        // moderation changes. The other two callbacks are passed unwrapped as
                        // onClick and onLongClick.
                        VideoActionTask(
                            onAction as (GalleryModerationVideoDto) -> Unit,
                            item,
                            payload as GalleryModerationDto,
                            4,
                        )
                    },
                    onClick = onSecondAction as (GalleryModerationVideoDto) -> Unit,
                    onLongClick = third as (GalleryModerationVideoDto) -> Unit,
                )
            }
            1 -> {
                val photo = items[index] as GalleryPhotoDto
                val data = (onAction as State<PublicGalleryDto>).value
                // An organization id that is missing from the loaded gallery gives an empty list
                // rather than null.
                val organizations = data.organizations.firstOrNull { item -> item.id == photo.organization }
                    ?.consists
                    .orEmpty()
                // Consists of the selected organization only apply to photos of that organization.
                val selectedConsists = if (photo.organization == (onSecondAction as State<String?>).value) {
                    (third as State<List<PublicGalleryConsistDto>>).value
                } else {
                    emptyList()
                }
                // The remembered click lambda has no keys, so it is created once for each row
                // position and writes the clicked photo into this state.
                val selectedPhoto = payload as MutableState<GalleryPhotoDto?>
                val onPhotoClick = remember<(GalleryPhotoDto) -> Unit> { { clicked -> selectedPhoto.value = clicked } }
                GalleryPhotoItem(state as M131Application, photo, selectedConsists, organizations, onPhotoClick)
            }
            3 -> {
                val ride = (items as ArrayList<RideEntity>)[index]
                val pendingRideId = third as State<Long?>
                // Reading the pending id here makes the row recompose when it changes. Cancelling
                // is enabled only while that id is null.
                val canCancel = pendingRideId.value == null
                val scope = state as CoroutineScope
                val application = onSecondAction as M131Application
                val onCancel = onAction as suspend (RideEntity) -> Unit
                // Only ride, scope, application and the cancel callback are remember keys. The
                // pending-id and saving states are passed to the task as MutableState.
                val onClick = remember(ride, scope, application, onCancel) {
                    RideActionTask(
                        ride,
                        scope,
                        third as MutableState<Long?>,
                        application,
                        onCancel,
                        payload as MutableState<Boolean>,
                        2,
                    )
                }
                val rowContent: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
                    RideRowContent(ride, pendingRideId)
                }
                s0.Q1.d(onClick, Modifier.fillMaxWidth(), canCancel, null, null, null, null, rowContent)
            }
            else -> {
                val message = items[index] as InternalMessageDto
                val conversation = payload as InternalConversationDetailDto
                // A message can be reported if it belongs to someone else in a volunteer
                // conversation, or if the DTO allows reporting its author. For example, another
                // member's message in a member_direct conversation needs canReportAuthor to be
                // true.
                val canReport = (conversation.conversation.kind == "volunteer" && !message.isMine) || message.canReportAuthor
                // Blocking needs someone else's message with a known author, in a member_direct or
                // volunteer conversation.
                val canBlock = !message.isMine && message.authorId != null &&
                    conversation.conversation.kind in setOf("member_direct", "volunteer")
                val onReport = onAction as (InternalMessageDto) -> Unit
                // Each callback is bound to this message in its own remembered task tagged 0, 1 or
                // 2.
                val reportMessage = remember(onReport, message) { MessageDispatchTask(onReport, message, 0) }
                val onBlock = onSecondAction as (InternalMessageDto) -> Unit
                val blockMessage = remember(onBlock, message) { MessageDispatchTask(onBlock, message, 1) }
                val onUnblock = third as (InternalMessageDto) -> Unit
                val unblockMessage = remember(onUnblock, message) { MessageDispatchTask(onUnblock, message, 2) }
                MessageBubble(
                    message = message,
                    currentUserId = state as String?,
                    canReport = canReport,
                    canBlock = canBlock,
                    canUnblock = message.canBlockAuthor,
                    onReport = reportMessage,
                    onBlock = blockMessage,
                    onUnblock = unblockMessage,
                )
            }
        }
    }
}
