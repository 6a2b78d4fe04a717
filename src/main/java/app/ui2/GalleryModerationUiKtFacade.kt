/*
 * Exposes the top-level gallery moderation composables of package app.ui2 as static members of an
 * object named GalleryModerationUiKt. Most members pass their arguments through unchanged. The
 * overloads that take a Composer run the call through composeIn with that composer. One of them
 * wraps untyped callbacks into typed lambdas, and the other builds a GalleryItemState from
 * GalleryModerationActions.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModerationDto
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import cz.valrator.kontrola.data.GalleryModeratorUserDto

/** The top-level members of GalleryModerationUiKt.kt under the name their callers use. */
object GalleryModerationUiKt {
    /** [showModerationDialog] for a caller that hands in its composer and untyped callbacks (ModerationDialogAction kind 3). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showModerationDialog(
        dto: GalleryModerationDto, title: String, onDismiss: (Any?) -> Any?, message: String, onApprove: (Any?) -> Any?,
        isReadOnly: Boolean, reviewer: String, reason: String, note: String, onReject: (Any?) -> Any?,
        onRetry: (Any?) -> Any?, onClose: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        // Each untyped callback is wrapped in a lambda that drops its Any? result so it fits the
        // typed parameter. The call is qualified with the package so it reaches the top-level
        // function and does not resolve back to this object's own overloads.
        app.ui2.showModerationDialog(dto, title, { onDismiss(it) }, message, { onApprove(it) }, isReadOnly, reviewer, reason, note,
            { onReject(it) }, { onRetry(it) }, { onClose(it) })
    }

    /**
     * Evaluated once, when the object is first initialised, from the top-level statusFilters.
     */
    @JvmField val statusFilters: List<ModerationFilter> = app.ui2.statusFilters

    /**
     * This member is not composable, so it can be called from click handlers and other plain code.
     */
    @JvmStatic
    fun resetState(state: MutableIntState) = app.ui2.resetState(state)

    /** [showReviewActions] for a caller that hands in the moderation flags and its composer (ReservationFormAction kind 1). */
    @JvmStatic
    fun showReviewActions(actions: GalleryModerationActions, canApprove: Boolean, isOwn: Boolean, onApprove: () -> Any?, onReject: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { app.ui2.showReviewActions(GalleryItemState("", actions.canApprove, actions.canReject), canApprove, isOwn, { onApprove() }, { onReject() }) }

    /**
     * This composable overload takes the GalleryItemState directly. The Composer overload above
     * builds one with an empty label and the approve and reject flags from
     * GalleryModerationActions.
     */
    @JvmStatic @Composable
    fun showReviewActions(item: GalleryItemState, canApprove: Boolean, isOwn: Boolean, onApprove: () -> Unit, onReject: () -> Unit) =
        app.ui2.showReviewActions(item, canApprove, isOwn, onApprove, onReject)

    /**
     * The arguments are passed through in the same order. Several parameters share the String
     * type, so a swapped order would still compile.
     */
    @JvmStatic @Composable
    fun showItemDetails(title: String, description: String, first: String, second: String, uploader: String, author: String) =
        app.ui2.showItemDetails(title, description, first, second, uploader, author)

    /**
     * This is the typed form of the dialog. The Composer overload above ends in the same top-level
     * function after wrapping its callbacks.
     */
    @JvmStatic @Composable
    fun showModerationDialog(
        dto: GalleryModerationDto, title: String, onDismiss: (String) -> Unit, message: String, onApprove: (String) -> Unit,
        isReadOnly: Boolean, reviewer: String, reason: String, note: String, onReject: (PhotoReviewAction) -> Unit,
        onRetry: (GalleryModerationVideoDto) -> Unit, onClose: (GalleryEditRequest) -> Unit,
    ) = app.ui2.showModerationDialog(dto, title, onDismiss, message, onApprove, isReadOnly, reviewer, reason, note, onReject, onRetry, onClose)

    @JvmStatic @Composable
    fun showModerationScreen(application: M131Application, onBack: () -> Unit) = app.ui2.showModerationScreen(application, onBack)

    /**
     * onSelect takes no argument, while onClick and onLongClick receive the video.
     */
    @JvmStatic @Composable
    fun showVideoItem(
        dto: GalleryModerationVideoDto, selected: Boolean, onSelect: () -> Unit,
        onClick: (GalleryModerationVideoDto) -> Unit, onLongClick: (GalleryModerationVideoDto) -> Unit,
    ) = app.ui2.showVideoItem(dto, selected, onSelect, onClick, onLongClick)

    @JvmStatic @Composable
    fun showModeratorUser(dto: GalleryModeratorUserDto, name: String, selected: Boolean, onSelect: () -> Unit) =
        app.ui2.showModeratorUser(dto, name, selected, onSelect)
}
