/*
 * Implements one function object that serves as many different Compose callbacks. Each constructor
 * packs its arguments into the five untyped slots n1 to n5 and stores a branch number, and invoke
 * casts the slots back to the types that branch expects. Branches that receive a LazyListScope add
 * rows to a lazy list from current MutableState values, so the list is rebuilt from those values
 * whenever it is composed again. Other branches react to a single event value, such as a chosen
 * photo, a permission result, a seat tap or a text edit, by writing to the states they hold or by
 * launching a coroutine. Branch 19 creates a branch-20 instance and hands it to its callback, and
 * branches 14 and 18 return a dispose handle and a camera view instead of Unit.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationFormRowDto
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicRideSeatPlanDto
import cz.valrator.kontrola.data.PublicSeatPlanLayoutDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.StateUpdates
import cz.valrator.kontrola.data.StudioAIProposalDto
import cz.valrator.kontrola.data.SystemPublicAccountListDto
import cz.valrator.kontrola.data.SystemSuperuserListDto
import cz.valrator.kontrola.data.vehicles
import java.io.File
import java.time.Instant
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callbacks and lazy-list content of several screens; [branch] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda4(
    val n1: Any?,
    val n2: Any?,
    val n3: Any?,
    val n4: Any?,
    val n5: Any?,
    val branch: Int,
) : (Any?) -> Any? {
    /**
     * The caller chooses the branch, and the state always lands in n1. The four plain arguments
     * fill n2 to n5 in order, so any branch built this way must read its state from n1.
     */
    constructor(
        branch: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        state: MutableState<*>,
    ) : this(state, first, second, third, fourth, branch)

    /**
     * Builds branch 2. The message state goes to n1, the scope to n2, the repository to n3, the
     * target id to n4 and the confirmed state to n5.
     */
    constructor(
        scope: CoroutineScope,
        repository: CreativeStudioRepository,
        targetId: String,
        message: MutableState<*>,
        confirmed: MutableState<*>,
    ) : this(message, scope, repository, targetId, confirmed, 2)

    /**
     * Builds branch 17 with the selected-seat state in n1. The layout, plan, passenger list and
     * taken-seat set follow in n2 to n5.
     */
    constructor(
        layout: PublicSeatPlanLayoutDto,
        seatPlan: PublicRideSeatPlanDto,
        passengers: List<*>,
        takenSeats: Set<*>,
        selectedSeats: MutableState<*>,
    ) : this(selectedSeats, layout, seatPlan, passengers, takenSeats, 17)

    /**
     * Builds branch 11. The slot order differs from the parameter order: onOpen goes to n3,
     * onAction to n4 and onAdd to n5.
     */
    constructor(
        superuserAccounts: SystemSuperuserListDto?,
        publicAccounts: SystemPublicAccountListDto?,
        onAdd: Function0<*>,
        onOpen: Function1<*, *>,
        onAction: Function2<*, *, *>,
    ) : this(superuserAccounts, publicAccounts, onOpen, onAction, onAdd, 11)

    /**
     * The first state goes to n1 and the first plain value to n2. The second and third states fill
     * n3 and n4, and the second plain value ends up in n5, which is the order the default branch
     * reads its option states and rows in.
     */
    constructor(
        first: Any?,
        second: Any?,
        state: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        branch: Int,
    ) : this(state, first, secondState, thirdState, second, branch)

    /**
     * Builds branch 19. onChange lands in n3 and parentId in n2, so the slot order is not the
     * parameter order.
     */
    constructor(
        elementId: String,
        onChange: Function1<*, *>,
        parentId: String,
        elementType: String,
        design: JsonObject,
    ) : this(elementId, parentId, onChange, elementType, design, 19)

    /**
     * Builds branch 10 with the expanded flag in n1, the notices in n2, the action callback in n3,
     * the ride in n4 and the application in n5.
     */
    constructor(
        notices: List<*>,
        session: RideEntity,
        application: M131Application,
        noticesExpanded: MutableState<*>,
        onAction: Function1<*, *>,
    ) : this(noticesExpanded, notices, onAction, session, application, 10)

    /**
     * Builds branch 1. The step state in n4 is shared by the first and third editor steps, and the
     * extra state in n5 is read only by the third step.
     */
    constructor(
        viewModel: EventViewModel,
        state: MutableState<*>,
        onChange: Function1<*, *>,
        stepState: MutableState<*>,
        extraState: MutableState<*>,
    ) : this(state, viewModel, onChange, stepState, extraState, 1)

    /**
     * Builds branch 15. The draft goes to n4 and onDone to n5, which swaps their parameter order.
     */
    internal constructor(
        state: MutableState<*>,
        viewModel: RegularFaresViewModel,
        actions: RegularFareActions,
        onDone: Function0<*>,
        draft: MutableState<*>,
    ) : this(state, viewModel, actions, draft, onDone, 15)

    /**
     * The result is Unit for every branch except 14, which returns the DisposableEffect result,
     * and 18, which returns the PreviewView. A slot whose content does not match the selected
     * branch fails with a ClassCastException at the cast.
     */
    override operator fun invoke(value: Any?): Any? {
        when (branch) {
            // This branch lays out the creation review list in a fixed order: status rows, then
            // the event section, then line and review content while the flow is not finished, and
            // always a bottom spacer.
            0 -> {
                val scope = value as LazyListScope
                val state = n1 as MutableState<CreationRegularState>
                if (state.value.loading) {
                    scope.item { CreationLoadingItem() }
                }
                val error = state.value.error
                if (error != null) {
                    scope.item { StatusMessageItem(error, 10) }
                }
                val message = state.value.message
                if (message != null) {
                    scope.item { StatusMessageItem(message, 11) }
                }
                val viewModel = n2 as EventViewModel
                scope.item { EventSectionItem(viewModel, state, 2) }
                if (!state.value.finished) {
                    val current = state.value
                    // The line id is resolved in priority order: the applied id first, then the
                    // review target, then the fares target. For example, with appliedLineId null
                    // and review.targetLineId "L1", the result is "L1". When all three are null,
                    // no line rows are added.
                    val lineId = if (!current.finished) {
                        current.appliedLineId ?: current.review?.targetLineId ?: current.fares?.targetLineId
                    } else {
                        null
                    }
                    if (lineId != null) {
                        val onApply = n3 as (String) -> Unit
                        scope.item { TargetLineItem(onApply, lineId, state, 1) }
                    }
                    // The same lookup runs a second time against a fresh read of the state. It
                    // adds a second row that is bound to the callback in n4 instead of n3.
                    val latest = state.value
                    val lineId2 = if (!latest.finished) {
                        latest.appliedLineId ?: latest.review?.targetLineId ?: latest.fares?.targetLineId
                    } else {
                        null
                    }
                    if (lineId2 != null) {
                        val onOpen = n4 as (String) -> Unit
                        scope.item { TargetLineItem(onOpen, lineId2, state, 2) }
                    }
                    // While the review is loading, only section variant 3 is shown. Otherwise
                    // variant 4 is shown, followed by the review rows when a review exists.
                    if (state.value.reviewLoading) {
                        scope.item { EventSectionItem(viewModel, state, 3) }
                    } else {
                        scope.item { EventSectionItem(viewModel, state, 4) }
                        val review = state.value.review
                        if (review != null) {
                            scope.item { ReviewSummaryItem(review, 0) }
                            if (review.completed) {
                                scope.item { ReviewSummaryItem(review, 1) }
                            }
                            // Sections with no rows are dropped. For example, of three sections
                            // where one is empty, only two rows are added.
                            val sections = review.sections.filter { it.rows.isNotEmpty() }
                            for (section in sections) {
                                scope.item { ReviewSectionItem(section) }
                            }
                            // takeIf turns an empty image array into null, so the images row
                            // appears only when there is at least one image.
                            val images = review.images?.takeIf { it.size() > 0 }
                            if (images != null) {
                                val onImages = n5 as () -> Unit
                                scope.item { ReviewImagesItem(images, onImages, state as MutableState<Any>) }
                            }
                            // The action row is offered only while the review is incomplete. Once
                            // the review is completed, a second summary variant is shown instead.
                            if (!review.completed) {
                                scope.item { ReviewActionsItem(9, review, viewModel, state) }
                            }
                        }
                    }
                }
                scope.item { CreationBottomSpacer() }
                return Unit
            }
            // This branch lays out the event editor. Loading, error and message rows come first,
            // then either a busy section or the row for the current mode, and always a bottom
            // spacer.
            1 -> {
                val scope = value as LazyListScope
                val state = n1 as MutableState<EventEditorState>
                if (state.value.loading) {
                    scope.item { EventEditorLoadingItem() }
                }
                val error = state.value.error
                if (error != null) {
                    scope.item { StatusMessageItem(error, 12) }
                }
                val message = state.value.message
                if (message != null) {
                    scope.item { StatusMessageItem(message, 13) }
                }
                val working = state.value.working
                val viewModel = n2 as EventViewModel
                if (working) {
                    scope.item { EventSectionItem(viewModel, state, 6) }
                } else {
                    // The mode's ordinal picks the step. Ordinals 0, 1 and 2 map to the three step
                    // items, and any other ordinal throws. Adding a mode value therefore requires
                    // a new case here.
                    val ordinal = state.value.mode.ordinal
                    val stepState = n4 as MutableState<Any?>
                    when (ordinal) {
                        0 -> scope.item { EventFirstStepItem(viewModel, state, stepState, 0) }
                        1 -> {
                            val onChange = n3 as (Any?) -> Unit
                            scope.item { EventSecondStepItem(viewModel, onChange, state) }
                        }
                        2 -> {
                            val onChange = n3 as (Any?) -> Unit
                            val extraState = n5 as MutableState<Any?>
                            scope.item { EventThirdStepItem(viewModel, state, onChange, stepState, extraState) }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                scope.item { EventEditorBottomSpacer() }
                return Unit
            }
            // Handles a proposal passed in by the caller. It builds an AiProposalRejector
            // coroutine body from the repository, proposal, target id and the two states, and
            // starts it in the scope held in n2, so the call returns before that work finishes.
            2 -> {
                val proposal = value as StudioAIProposalDto
                val targetId = n4 as String
                val message = n1 as MutableState<Any?>
                val confirmed = n5 as MutableState<Any?>
                val repository = n3 as CreativeStudioRepository
                val task = AiProposalRejector(repository, proposal, targetId, message, confirmed, null)
                (n2 as CoroutineScope).launch(block = task)
                return Unit
            }
            // Wraps the chosen JSON selection in a FareSelectionUpdate. That update is passed to
            // applyFareChange together with the workspace, the callback in n3, the scope and the
            // lazy list state.
            3 -> {
                val selection = value as JsonObject
                val workspace = n1 as FareWorkspace
                val onChange = n2 as (Any?, Any?) -> Unit
                val update = FareSelectionUpdate(workspace, onChange, selection, null)
                AiSettingsScreens.applyFareChange(
                    workspace,
                    n3 as (Any?) -> Unit,
                    n4 as CoroutineScope,
                    n5 as androidx.compose.foundation.lazy.LazyListState,
                    update,
                )
                return Unit
            }
            // Applies edited table rows to the form values inside runCatching. On success, the new
            // map replaces the old one and both notice and error are cleared. On failure, the
            // values are kept, the exception message becomes the error and the notice is cleared.
            4 -> {
                val row = n2 as CreationFormRowDto
                val columns = n3 as List<Any?>
                val values = n1 as MutableState<Map<String, Any?>>
                val changed = value as List<Any?>
                val result = runCatching {
                    FareComposables.applyChangedRows(values.value, row.prefix, columns, changed)
                }
                val notice = n4 as MutableState<String?>
                val error = n5 as MutableState<String?>
                if (result.isSuccess) {
                    values.value = result.getOrThrow()
                    notice.value = null
                    error.value = null
                }
                result.exceptionOrNull()?.let {
                    error.value = it.message
                    notice.value = null
                }
                return Unit
            }
            // Rebuilds a price component's payload for the chosen kind. "event_service" and
            // "per_ticket" keep their kind and copy category_ids. "whole_event" keeps its kind.
            // Any other value is treated as a direction id and stored with kind "directions".
            5 -> {
                val kind = value as String
                val workspace = n1 as FareWorkspace
                val body = workspace.body()
                val payload = JsonObject()
                val perCategory = listOf("event_service", "per_ticket").contains(kind)
                payload.addProperty("kind", if (!perCategory && kind != "whole_event") "directions" else kind)
                if (perCategory) {
                    val source = n3 as JsonObject
                    if (source.has("category_ids")) {
                        payload.add("category_ids", source.get("category_ids").asJsonArray)
                    }
                }
                if (!perCategory && kind != "whole_event") {
                    // The direction whose "id" equals the chosen kind supplies direction_ids. For
                    // example, kind "d7" with a matching direction gives that direction's list.
                    // When nothing matches, the fallback list in n5 is used.
                    val direction = (n4 as Iterable<Any?>).firstOrNull {
                        AiSettingsScreens.stringOrDefault(it as JsonObject, "id", "") == kind
                    } as JsonObject?
                    payload.add(
                        "direction_ids",
                        AiSettingsScreens.toJsonArray(
                            if (direction != null) AiSettingsScreens.stringList(direction, "direction_ids") else n5 as List<Any?>
                        ),
                    )
                }
                // n2 is the id of the component being updated in the workspace body. The updated
                // body is used only for its "rules" object.
                val updated = FareComposables.updateComponent(body, n2 as String, androidx.room.a_2(15, payload))
                // For whole_event, the journey price mode is also set in the updated rules, in
                // addition to the separate updateString call further down.
                if (AiSettingsScreens.stringOrDefault(payload, "kind", "") == "whole_event") {
                    AiSettingsScreens.objectAt(updated, "rules").addProperty("journey_price_mode", "whole_event")
                }
                // Only rules.price_components is committed back into the workspace here. The
                // journey price mode is written separately below.
                workspace.commit(
                    listOf("rules", "price_components"),
                    AiSettingsScreens.objectAt(updated, "rules").get("price_components"),
                )
                if (kind == "whole_event") {
                    workspace.updateString("whole_event", listOf("rules", "journey_price_mode"))
                }
                return Unit
            }
            // Builds the fundraising list. The support card appears only when support data exists,
            // the header is always shown, an empty-state row is added when there are no entries,
            // and each entry row uses a SupportItemKey(18) key.
            6 -> {
                val scope = value as LazyListScope
                val support = n1 as FundraisingEventSupportDto?
                if (support != null) {
                    val onOpen = n3 as (Any?) -> Unit
                    val onShare = n4 as (Any?) -> Unit
                    scope.item { FundraisingSupportItem(support, onOpen, onShare, 1) }
                }
                scope.item { FundraisingHeaderItem() }
                val entries = n2 as List<Any?>
                if (entries.isEmpty()) {
                    scope.item { FundraisingEmptyItem() }
                }
                val onSelect = n5 as (Any?) -> Unit
                scope.items(entries, key = SupportItemKey(18)) { entry ->
                    FundraisingEntryItem(entry, onSelect)
                }
                return Unit
            }
            // Moves the chosen photo to the front and drops any other copy with the same id. For
            // example, selecting B in [A, B, C] gives [B, A, C]. It then passes 2 to
            // updateIntState and increments the refresh counter, so composables keyed on it see a
            // new value.
            7 -> {
                val photo = value as GalleryPhotoDto
                val photos = n1 as MutableState<List<GalleryPhotoDto>>
                photos.value = listOf(photo) + photos.value.filter { it.id != photo.id }
                FareComposables.updateIntState(n3 as MutableIntState, 2)
                val refreshKey = n4 as MutableIntState
                refreshKey.intValue = refreshKey.intValue + 1
                // The SnackbarHostState in n5 goes into a GallerySelectionTask, which is launched
                // in the scope from n2 after the state changes above.
                val task = GallerySelectionTask(n5 as androidx.compose.material3.SnackbarHostState, null)
                (n2 as CoroutineScope).launch(block = task)
                return Unit
            }
            8 -> {
                // Uses the Android check for whether this app may request package installs. If it
                // may, 1 is passed to setIntState. Otherwise the two states are cleared and a
                // fixed message is shown.
                if ((n2 as AppUpdateInstaller).context.packageManager.canRequestPackageInstalls()) {
                    StateUpdates.setIntState(n3 as MutableIntState, 1)
                } else {
                    (n1 as MutableState<Any?>).value = null
                    (n4 as MutableState<Any?>).value = null
                    (n5 as MutableState<String?>).value = "Povolte této aplikaci instalaci aktualizací a zkuste to znovu."
                }
                return Unit
            }
            9 -> {
                // Builds an event link from the event slug, the flag held in n1 and whether the
                // current account is a public customer. It clears n3, then stores the link's url
                // in n4 and its title in n5.
                val event = value as PublicCatalogEventDto
                val link = PublicRideHelpers.createLink(
                    PublicLinkTarget.EVENT,
                    event.slug,
                    (n1 as MutableState<Boolean?>).value,
                    (n2 as M131Application).currentAccount().isPublicCustomer,
                    null,
                )
                (n3 as MutableState<Any?>).value = null
                val url = link.url
                (n4 as MutableState<Any?>).value = url
                (n5 as MutableState<Any?>).value = link.title
                return Unit
            }
            // Lays out the ride detail list. Notices and their header come first and only when
            // there are notices, then ride info, notice management for rides that allow it, two
            // action rows, and the vehicles.
            10 -> {
                val scope = value as LazyListScope
                val notices = n2 as List<Any?>
                if (notices.isNotEmpty()) {
                    scope.item { RideNoticesHeader() }
                    scope.items(notices, key = RideItemKey(27)) { notice ->
                        RideNoticeRow(notice)
                    }
                }
                val application = n5 as M131Application
                val entity = n4 as RideEntity
                scope.item { RideInfoItem(22, application, entity) }
                // The notice toggle is shown only when the ride allows notice management. The
                // detail row under it appears only while the expanded flag is true.
                if (entity.canManageNotices) {
                    val noticesExpanded = n1 as MutableState<Boolean>
                    scope.item { NoticeToggleItem(16, noticesExpanded) }
                    if (noticesExpanded.value) {
                        scope.item { DetailItem(4, entity) }
                    }
                }
                scope.item { RideActionsHeader() }
                val onAction = n3 as (Any?) -> Unit
                scope.item { RideActionItem(onAction, 0) }
                scope.item { RideActionItem(onAction, 1) }
                // The vehicles header is added only when the vehicle list is not empty. The keyed
                // vehicle rows then use a fresh call to vehicles().
                if (entity.vehicles().isNotEmpty()) {
                    scope.item { RideVehiclesHeader() }
                }
                val vehicles = entity.vehicles()
                scope.items(vehicles, key = RideItemKey(28)) { vehicle ->
                    VehicleRow(vehicle, application, entity)
                }
                return Unit
            }
            11 -> {
                // A null superuser or public account list is treated as empty, so their headers
                // still appear with no rows under them.
                val scope = value as LazyListScope
                val onAdd = n5 as () -> Unit
                scope.item { SuperuserHeaderItem(2, onAdd) }
                val superusers = (n1 as SystemSuperuserListDto?)?.results ?: emptyList()
                scope.items(superusers, key = AccountItemKey(24)) { superuser ->
                    SuperuserRow(superuser)
                }
                val publicList = n2 as SystemPublicAccountListDto?
                scope.item { DetailItem(15, publicList) }
                val accounts = publicList?.results ?: emptyList()
                val onOpen = n3 as (Any?) -> Unit
                val onAction = n4 as (Any?, Any?) -> Unit
                scope.items(accounts, key = AccountItemKey(25)) { account ->
                    PublicAccountRow(account, onOpen, onAction)
                }
                return Unit
            }
            // Handles the camera result. A photo is added only when the capture was accepted and a
            // target uri exists, and it is stamped with the current instant in ISO-8601 form.
            // Otherwise any prepared file is deleted.
            12 -> {
                val accepted = value as Boolean
                val uriState = n1 as MutableState<Uri?>
                val uri = uriState.value
                val fileState = n2 as MutableState<File?>
                val file = fileState.value
                if (accepted && uri != null) {
                    val photo = SelectedGalleryPhoto(uri, file, Instant.now().toString())
                    PhotoCapture.addPhoto(
                        n3 as MutableState<Any?>,
                        n4 as MutableState<Any?>,
                        n5 as MutableState<Any?>,
                        photo,
                    )
                } else {
                    file?.delete()
                }
                // Both pending capture states are cleared whatever the outcome, so the next
                // capture starts with no old uri or file.
                uriState.value = null
                fileState.value = null
                return Unit
            }
            13 -> {
                // Receives the camera permission result. When it is granted, the camera is
                // launched with the context, the launcher and the uri and file states. When it is
                // denied, a fixed message is written to n5.
                if (value as Boolean) {
                    PhotoCapture.launchCamera(
                        n2 as Context,
                        n3 as ActivityResultLauncher<Any?>,
                        n1 as MutableState<Uri?>,
                        n4 as MutableState<File?>,
                    )
                } else {
                    (n5 as MutableState<String?>).value = "Pro fotografování povolte fotoaparát."
                }
                return Unit
            }
            14 -> {
                // Sets up the video player as a DisposableEffect. Loading is set to true and any
                // earlier error is cleared before the listeners are attached. The prepared and
                // error listeners later update those same two states.
                val uri = n5 as Uri
                val scope = value as DisposableEffectScope
                val loading = n1 as MutableState<Boolean>
                loading.value = true
                val localError = n4 as MutableState<String?>
                localError.value = null
                val controller = n2 as MediaController
                val videoView = n3 as VideoView
                controller.setAnchorView(videoView)
                videoView.setMediaController(controller)
                videoView.setOnPreparedListener(VideoPreparedListener(videoView, controller, v0.V_2.of<Any?>(loading), v0.V_2.of<Any?>(localError)))
                videoView.setOnErrorListener(VideoErrorListener(v0.V_2.of<Any?>(loading), v0.V_2.of<Any?>(localError)))
                // If setting the uri or requesting focus throws, the exception is caught here.
                // Loading is ended and a fixed error message is shown instead of the exception
                // propagating.
                runCatching {
                    videoView.setVideoURI(uri)
                    videoView.requestFocus()
                }
                    .onFailure {
                        loading.value = false
                        localError.value = "Video se nepodařilo otevřít."
                    }
                // When the effect leaves composition, the controller is hidden and playback is
                // stopped. The returned handle is what DisposableEffect keeps.
                return scope.onDispose {
                    controller.hide()
                    videoView.stopPlayback()
                }
            }
            // Lays out the regular fares list. A busy state wins over a missing fare list, and a
            // missing fare list wins over the fare list content. A bottom spacer is always added
            // at the end.
            15 -> {
                val scope = value as LazyListScope
                val state = n1 as MutableState<RegularFaresUiState>
                if (state.value.loading) {
                    scope.item { RegularFaresLoadingItem() }
                }
                val error = state.value.error
                if (error != null) {
                    scope.item { FareMessageItem(error, 15) }
                }
                val message = state.value.message
                if (message != null) {
                    scope.item { FareMessageItem(message, 16) }
                }
                val busy = state.value.busy
                val viewModel = n2 as RegularFaresViewModel
                if (busy) {
                    scope.item { RegularFaresSectionItem(viewModel, state, 0) }
                } else if (state.value.fareList == null) {
                    scope.item { RegularFaresSectionItem(viewModel, state, 1) }
                } else {
                    val fareList = requireNotNull(state.value.fareList)
                    scope.item { FareListContent(fareList, 0)(this, v0.n_2.of(androidx.compose.runtime.currentComposer), 0) }
                    val editor = state.value.editor
                    val actions = n3 as RegularFareActions
                    // While an editor is open, only the editor row is shown below the list. The
                    // toolbar, the empty row and the fare rows appear only when no editor is open.
                    if (editor != null) {
                        val onDone = n5 as () -> Unit
                        val draft = n4 as MutableState<Any?>
                        scope.item { FareEditorItem(actions, viewModel, state, onDone, draft) }
                    } else {
                        scope.item { FareToolbarItem(12, actions, state) }
                        if (fareList.results.isEmpty()) {
                            scope.item { RegularFaresEmptyItem() }
                        }
                        val fares = fareList.results
                        scope.items(fares, key = FareItemKey(27)) { fare ->
                            RegularFareRow(fare, actions, state, fareList)
                        }
                    }
                }
                scope.item { RegularFaresBottomSpacer() }
                return Unit
            }
            // The comparison uses reference identity. A different instance with equal content
            // still cancels pending work, marks the editor as changed and replaces the selection.
            // The states in n4 and n5 are cleared in every case.
            16 -> {
                val fare = value as RegularFareState
                val selected = n1 as MutableState<RegularFareState>
                if (selected.value !== fare) {
                    (n2 as PendingWork).cancelPending()
                    FareEditorStates.setChanged(n3 as MutableState<Boolean>, true)
                    selected.value = fare
                }
                (n4 as MutableState<Any?>).value = null
                (n5 as MutableState<Any?>).value = null
                return Unit
            }
            // Maps a tapped coordinate to the seat key of the layout cell in the same row and
            // column. Taps on cells with no seat key do nothing.
            17 -> {
                val point = value as SeatCoordinateDto
                val seatKey = (n2 as PublicSeatPlanLayoutDto).cells
                    .firstOrNull { it.row == point.row && it.column == point.column }
                    ?.seatKey
                if (seatKey != null) {
                    val selected = n1 as MutableState<Set<Any?>>
                    val updated = if (selected.value.contains(seatKey)) {
                        selected.value - seatKey
                    } else {
                        selected.value + seatKey
                    }
                    // Removing an already selected seat is always applied. Adding a seat is
                    // applied only when validateSeats returns a non-null value for the new set,
                    // checked against the plan, the passengers and the taken seats.
                    if (selected.value.contains(seatKey) ||
                        PublicRideHelpers.validateSeats(
                            n3 as PublicRideSeatPlanDto,
                            updated,
                            n4 as List<Any?>,
                            n5 as Set<Any?>,
                            false,
                        ) != null
                    ) {
                        selected.value = updated
                    }
                }
                return Unit
            }
            // Acts as the factory for the camera preview view. The PreviewView is returned
            // immediately, and CameraBinder runs on the main executor once the
            // ProcessCameraProvider future completes.
            18 -> {
                val executor = n2 as ExecutorService
                val lifecycleOwner = n3 as LifecycleOwner
                val cameraState = n1 as MutableState<Any?>
                val captureHolder = n4 as CameraCaptureHolder
                val errorState = n5 as MutableState<Any?>
                val context = value as Context
                val previewView = PreviewView(context)
                val providerFuture = ProcessCameraProvider.getInstance(context)
                providerFuture.addListener(
                    CameraBinder(providerFuture, executor, lifecycleOwner, previewView, cameraState, captureHolder, context, errorState),
                    ContextCompat.getMainExecutor(context),
                )
                return previewView
            }
            // Does not edit anything itself. It builds a branch-20 instance whose n1 is the value
            // from n2, whose n2 is the new text and whose n3 is the value from n1, and passes that
            // instance to the callback in n3.
            19 -> {
                val text = value as String
                val parentId = n2 as String
                val elementId = n1 as String
                val elementType = n4 as String
                val design = n5 as JsonObject
                val edit = ScreenContentLambda4(parentId, text, elementId, elementType, design, 20)
                (n3 as (Any?) -> Any?).invoke(edit)
                return Unit
            }
            20 -> {
                val json = value as JsonObject
                // The element is found by the id held in n1. The non-null assertion throws if that
                // slot is null.
                val element = DesignElements.findById(json, (n1 as String?)!!)
                val input = n2 as String
                // A comma is accepted as the decimal separator. For example, "12,5" becomes "12.5"
                // and parses to 12.5. The text is stored in normalized form even when it is not a
                // number.
                val number = input.replace(',', '.').toDoubleOrNull()
                val normalized = input.replace(',', '.')
                val field = n3 as String
                element.addProperty(field, normalized)
                // For a qr element, a numeric width also sets the height to the canvas aspect
                // ratio times that width. For example, a ratio of 0.5 and a width of 40 give a
                // height of 20.0.
                if ((n4 as String?) == "qr" && field == "width" && number != null) {
                    element.addProperty(
                        "height",
                        (n5 as JsonObject).get("canvas").asJsonObject.get("aspect_ratio").asDouble * number,
                    )
                }
                return Unit
            }
            else -> {
                // Default branch: adds three option rows bound to the states in n1, n3 and n4,
                // then a header, then one keyed row per entry in n2. Each row shares the selection
                // state held in n5.
                val scope = value as LazyListScope
                val first = n1 as MutableState<Any?>
                scope.item { SettingsOptionItem(3, first) }
                val second = n3 as MutableState<Any?>
                scope.item { SettingsOptionItem(4, second) }
                val third = n4 as MutableState<Any?>
                scope.item { SettingsOptionItem(5, third) }
                scope.item { SettingsListHeader() }
                val rows = n2 as List<Any?>
                val selection = n5 as MutableState<Any?>
                scope.items(rows, key = RowItemKey(5)) { row ->
                    SettingsRow(row, selection)
                }
                return Unit
            }
        }
    }
}
