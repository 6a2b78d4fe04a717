/*
 * Builds lazy-list content and event handlers for several screens behind one Function1, where the
 * integer branch picks which body invoke runs. Each secondary constructor packs its named
 * arguments into the six generic slots in its own order and fixes the branch. invoke then casts
 * those slots back to the types that branch expects, so a constructor's slot order and its
 * branch's casts must change together. List branches read p1 as a LazyListScope and emit items in
 * display order. Branch 2 reads p1 as a proposal and starts a coroutine, branch 3 reads p1 as a
 * Boolean, and any branch value outside 0 to 6 runs the profile-form list.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationIssuanceReviewDto
import cz.valrator.kontrola.data.CreationPosterBindingDto
import cz.valrator.kontrola.data.CreationPosterImageDto
import cz.valrator.kontrola.data.CreationPosterLayerDto
import cz.valrator.kontrola.data.CreationPosterReviewDto
import cz.valrator.kontrola.data.CreationPosterTransferDto
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.GrappSettingsDto
import cz.valrator.kontrola.data.OrganizationSiteBlockFieldDto
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import cz.valrator.kontrola.data.RailAtlasDto
import cz.valrator.kontrola.data.SavedEventDraftPageDto
import cz.valrator.kontrola.data.StudioAIProposalDto
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared body for several screen callbacks; [branch] selects which one runs.
class ContentLambda5(val state: Any?, val stateB: Any?, val stateC: Any?, val stateD: Any?, val payload: Any?, val extra: Any?, val branch: Int) : Function1<Any?, Unit> {
    /**
     * Issuance list, branch 0: state stays in state, note goes to stateB, message to stateC,
     * seatCount to stateD, the view model to payload and the store to extra, which are the slots
     * branch 0 casts them from.
     */
    constructor(state: MutableState<CreationIssuanceState>, issuance: IssuanceViewModel, note: MutableState<String>, message: MutableState<String?>, seatCount: MutableState<Int>, store: TicketIssuanceStore) : this(
        state,
        note,
        message,
        seatCount,
        issuance,
        store,
        0
    )

    /**
     * AI proposal handler, branch 2: the Boolean flag is state, proposal goes to stateB, the
     * Throwable holder to stateC, remainingVisits to stateD, the scope to payload and the
     * repository to extra.
     */
    constructor(context: CoroutineScope, repository: CreativeStudioRepository, state: MutableState<Boolean>, proposal: MutableState<String?>, isPrimaryChecker: MutableState<Throwable?>, remainingVisits: MutableState<String?>) : this(
        state,
        proposal,
        isPrimaryChecker,
        remainingVisits,
        context,
        repository,
        2
    )

    /**
     * Camera handler, branch 3: photoUri, pendingCameraUri, permissionLauncher and cameraLauncher
     * fill state through stateD in that order, the Context goes to payload and the launcher to
     * extra.
     */
    constructor(context: Context, application: ActivityLauncher, photoUri: MutableState<Uri?>, pendingCameraUri: MutableState<Uri?>, permissionLauncher: MutableState<String?>, cameraLauncher: MutableState<String?>) : this(
        photoUri,
        pendingCameraUri,
        permissionLauncher,
        cameraLauncher,
        context,
        application,
        3
    )

    /**
     * Site block editor list, branch 4: the block type moves to stateB and the label to stateC,
     * selectedIndex and editingIndex go to stateD and payload, and the field drafts go to extra.
     */
    constructor(blockType: OrganizationSiteBlockTypeDto, label: String, fieldDrafts: List<*>, state: MutableState<*>, selectedIndex: MutableIntState, editingIndex: MutableIntState) : this(
        state,
        blockType,
        label,
        selectedIndex,
        editingIndex,
        fieldDrafts,
        4
    )

    /**
     * Draft page list, branch 6: arguments keep their order, so totalCount lands in payload and
     * activeCount in extra.
     */
    constructor(state: MutableState<EventUpdateEntity?>, pendingUpdates: MutableState<String?>, localSlug: MutableState<SavedEventDraftPageDto?>, slug: MutableState<String>, totalCount: MutableIntState, activeCount: MutableIntState) : this(
        state,
        pendingUpdates,
        localSlug,
        slug,
        totalCount,
        activeCount,
        6
    )

    /**
     * Creation list, branch 1: the EventViewModel goes to stateD, the CreationViewModel2 to
     * payload and the launcher to extra, while eventId and rideId fill stateB and stateC.
     */
    constructor(activity: ActivityLauncher, application: CreationViewModel2, isPrimaryChecker: EventViewModel, state: MutableState<CreationState>, eventId: MutableState<String>, rideId: MutableState<String>) : this(
        state,
        eventId,
        rideId,
        isPrimaryChecker,
        application,
        activity,
        1
    )

    /**
     * A p1 or slot of the wrong type fails with ClassCastException at the first cast that reads
     * it, and items added before that point remain.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val relatedRideId = p1 as LazyListScope
                relatedRideId.item(content = composableLambda3)
                // This cast smart-casts state for the rest of the branch, so later reads of
                // state.value need no cast, and it runs even when busy is false.
                if ((state as MutableState<CreationIssuanceState>).value.busy) {
                    relatedRideId.item(content = composableLambda4)
                }
                // The error item appears only for a non-null error and always comes after the busy
                // indicator.
                state.value.error?.let { selected ->
                    relatedRideId.item {
                        LabelContent3(selected)
                    }
                }
                if (state.value.outcomeUnknown) {
                    relatedRideId.item(content = composableLambda5)
                }
                val rideId = payload as IssuanceViewModel
                relatedRideId.item {
                    PublicEventRelatedSections(rideId, state)
                }
                // The preview block is skipped when preview is null or denied is true. For
                // example, a non-null preview with denied set adds nothing between the related
                // sections and the final item.
                state.value.preview?.takeUnless { state.value.denied }?.let { selected: CreationIssuanceReviewDto ->
                    relatedRideId.item {
                        RideReviewItems(selected, stateB as MutableState<String>, rideId, stateC as MutableState<String?>, state)
                    }
                    // With a packageId, only the seat-count section follows the review. The
                    // trailing Unit makes this let non-null, so the run below executes only when
                    // packageId is null.
                    selected.packageId?.let {
                        relatedRideId.item {
                            PublicEventRelatedSections1(selected, stateD as MutableState<Int>, state)
                        }
                        Unit
                    } ?: run {
                        // Without a packageId, the prepare item needs canPrepare, and the store
                        // section needs preparedCurrent plus a non-null event and request, so
                        // either, both or neither may appear.
                        if (selected.canPrepare) {
                            relatedRideId.item {
                                RideReviewItems(selected, rideId, stateB as MutableState<String>, state, stateC as MutableState<String?>)
                            }
                        }
                        if (selected.preparedCurrent && selected.event != null && state.value.request != null) {
                            relatedRideId.item {
                                PublicEventRelatedSections1(selected, extra as TicketIssuanceStore, rideId, state)
                            }
                        }
                        Unit
                    }
                }
                // Added last on every path through this branch.
                relatedRideId.item(content = composableLambda10)
            }
            1 -> {
                val a = p1 as LazyListScope
                a.item(content = settingFour)
                // As in branch 0, this cast smart-casts state for every later read in the branch.
                if ((state as MutableState<CreationState>).value.busy) {
                    a.item(content = settingFive)
                }
                state.value.error?.let { selected ->
                    a.item {
                        LabelContent3(selected)
                    }
                }
                // Error and notice can both show, with the error first.
                state.value.notice?.let { selected ->
                    a.item {
                        LabelContent3(selected)
                    }
                }
                // With no capabilities loaded, only settingSix follows the messages and the whole
                // page switch is skipped.
                if (state.value.capabilities == null) {
                    a.item(content = settingSix)
                } else {
                    // A null toolsEnabled counts like false, so this item shows for anything but
                    // an explicit true, and the page content still follows it.
                    if (state.value.capabilities?.toolsEnabled != true) {
                        a.item(content = settingSeven)
                    }
                    val isPrimaryChecker = stateD as EventViewModel
                    when (state.value.page) {
                        CreationPage.NEW -> {
                            a.item(content = settingEight)
                            a.item {
                                NewTaskItem(payload as CreationViewModel2, state, 0)
                            }
                            a.item {
                                NewTaskItem(payload as CreationViewModel2, state, 1)
                            }
                            a.item(content = settingEleven)
                            // The empty placeholder sits under the section heading, and items with
                            // a size of zero then adds nothing.
                            if (state.value.drafts.isEmpty()) {
                                a.item(content = settingTwelve)
                            }
                            val isPublishable = state.value.drafts
                            // Draft rows are keyed by id, so ids must be unique within drafts,
                            // because Compose rejects duplicate keys in one list.
                            a.items(isPublishable.size, { isPublishable[it].id }, { isPublishable[it] }) {
                                CreationItemContent2(isPublishable[it], isPrimaryChecker, state, 1)
                            }
                            // The load-more item shows only while moreDrafts is true, after every
                            // draft row.
                            if (state.value.moreDrafts) {
                                a.item {
                                    LazyItemContent7(isPrimaryChecker, state, 13)
                                }
                            }
                            a.item(content = settingFifteen)
                            if (state.value.tasks.isEmpty()) {
                                a.item(content = settingSixteen)
                            }
                            val i = state.value.tasks
                            // Tasks follow the same heading, placeholder, keyed rows and load-more
                            // pattern as drafts, with the same unique-id rule.
                            a.items(i.size, { i[it].id }, { i[it] }) {
                                CreationItemContent2(i[it], isPrimaryChecker, state, 2)
                            }
                            if (state.value.moreTasks) {
                                a.item {
                                    LazyItemContent7(isPrimaryChecker, state, 9)
                                }
                            }
                        }
                        CreationPage.FLYERS -> a.item {
                            LazyItemContent7(isPrimaryChecker, state, 10)
                        }
                        CreationPage.PARTNERS -> a.item {
                            LazyItemContent7(isPrimaryChecker, state, 11)
                        }
                        CreationPage.PREVIEW -> a.item {
                            // PREVIEW is the only page that uses the ActivityLauncher from extra.
                            ScreenContentLambda15(11, isPrimaryChecker, extra as ActivityLauncher, payload = state)
                        }
                        CreationPage.SETTINGS -> a.item {
                            // SETTINGS takes the stateB holder and SUPPORTERS takes stateC, each
                            // alongside the EventViewModel.
                            ListItemRenderer(isPrimaryChecker, state, stateB as MutableState<String?>, 1)
                        }
                        CreationPage.SURVEYS -> a.item {
                            LazyItemContent7(isPrimaryChecker, state, 12)
                        }
                        CreationPage.SUPPORTERS -> a.item {
                            ListItemRenderer(isPrimaryChecker, payload = stateC as MutableState<Throwable?>, state, extra = 2)
                        }
                        CreationPage.HOME -> a.item(content = settingSeventeen)
                        CreationPage.TASK_FORM -> a.item(content = settingEighteen)
                        CreationPage.FLYER_FORM -> a.item(content = settingNineteen)
                        CreationPage.POSTERS -> a.item(content = settingTwentyThree)
                        CreationPage.POSTER_EDITOR -> a.item(content = settingTwenty)
                        CreationPage.PHOTOSHOOTS -> a.item(content = settingTwentyOne)
                        CreationPage.ADMIN_PUSH -> a.item(content = settingTwentyTwo)
                        else -> {
                            // Poster review page
                            val value = state.value
                            // value is read once, so every item on this page shows the same
                            // snapshot of the state. With no posterReview, only this header
                            // appears.
                            a.item {
                                PosterReviewHeader(value, isPrimaryChecker)
                            }
                            value.posterReview?.let { review: CreationPosterReviewDto ->
                                review.transfer?.let { transfer: CreationPosterTransferDto ->
                                    a.item {
                                        PosterTransferCard(transfer, value, isPrimaryChecker)
                                    }
                                }
                                a.item {
                                    PosterReviewSummary(review)
                                }
                                a.item(content = posterBindingsHeader)
                                // Bindings and layers each get a heading and, when empty, a
                                // placeholder. Images have neither, so an empty images list adds
                                // nothing.
                                if (review.bindings.isEmpty()) {
                                    a.item(content = posterBindingsEmpty)
                                }
                                for (binding: CreationPosterBindingDto in review.bindings) {
                                    // Each binding, layer and image becomes its own unkeyed item,
                                    // so rows are tracked by position rather than by id.
                                    a.item {
                                        PosterBindingRow(binding)
                                    }
                                }
                                a.item(content = posterLayersHeader)
                                if (review.layers.isEmpty()) {
                                    a.item(content = posterLayersEmpty)
                                }
                                for (layer: CreationPosterLayerDto in review.layers) {
                                    a.item {
                                        PosterLayerRow(layer)
                                    }
                                }
                                for (image: CreationPosterImageDto in review.images) {
                                    a.item {
                                        PosterImageCard(image, value, isPrimaryChecker)
                                    }
                                }
                            }
                        }
                    }
                }
                // This closing item is added on every page, including when capabilities is null.
                a.item(content = settingTwentyFour)
            }
            2 -> {
                // These bare casts smart-cast the slots for the launch call below.
                stateC as MutableState<Throwable?>
                // state is set to true on the next statement, before launch, so the flag is
                // already set when this call returns while the loader runs on the scope.
                val rideId = p1 as StudioAIProposalDto
                stateB as MutableState<String?>
                (state as MutableState<Boolean>).value = true
                stateD as MutableState<String?>
                extra as CreativeStudioRepository
                (payload as CoroutineScope).launch(block = AiProposalLoader(extra, rideId, stateB, stateC, stateD, state))
            }
            3 -> {
                // p1 is read as the permission result. True starts camera capture with the
                // Context, the launcher and the three holders, and false writes a message asking
                // for camera access into stateD.
                if (p1 as Boolean) {
                    FareComposables.launchCameraCapture(payload as Context, extra as ActivityLauncher, state as MutableState<Uri?>, stateB as MutableState<Uri?>, stateC as MutableState<String?>)
                } else {
                    (stateD as MutableState<String?>).value = "Pro fotografování povolte přístup k fotoaparátu."
                }
            }
            4 -> {
                val eventDateTime = p1 as LazyListScope
                eventDateTime.item {
                    AdminScreenContent(stateC as String, stateD as MutableIntState, payload as MutableIntState, 4)
                }
                val currentStep = stateB as OrganizationSiteBlockTypeDto
                val hasDuration: List<OrganizationSiteBlockFieldDto> = currentStep.fields
                // Field rows are keyed by field id, and each one edits the draft list held in
                // extra.
                eventDateTime.items(hasDuration.size, { structure -> hasDuration[structure].id }, { structure -> hasDuration[structure] }) { structure ->
                    ListItemContent6(hasDuration[structure], payload = extra as MutableList<OrganizationSiteBlockFieldDraft>, state, 5)
                }
                // The no-fields placeholder comes after the empty rows, unlike the creation lists,
                // where the placeholder precedes them.
                if (currentStep.fields.isEmpty()) {
                    eventDateTime.item(content = settingTwentyFive)
                }
            }
            5 -> {
                val listScope = p1 as LazyListScope
                listScope.item {
                    // This branch reads the application from stateC, the atlas from state and the
                    // settings from stateB.
                    ComposableRenderer(16, stateC as M131Application)
                }
                listScope.item {
                    ComposableRenderer(17, state as RailAtlasDto?)
                }
                // A null atlas yields no layer rows instead of failing.
                val reversedEntries = state as RailAtlasDto?
                (reversedEntries?.layers ?: emptyList()).let { b ->
                    listScope.items(b.size, { i -> b[i].id }, { i -> b[i] }) { i ->
                        ListItemContent5(stateD as (Any?) -> Unit, b[i])
                    }
                }
                listScope.item {
                    AdminScreenContent(stateB as GrappSettingsDto?, payload as () -> Unit, false, extra as Function1<String, Unit>, 10)
                }
                // The test-error item needs non-null settings and a lastTestError that is neither
                // null nor blank; for example, a value of only spaces adds nothing.
                val beaver = stateB as GrappSettingsDto?
                if (beaver != null && !beaver.lastTestError.isNullOrBlank()) {
                    listScope.item {
                        ComposableRenderer(18, beaver)
                    }
                }
                // Always the final item of this list.
                listScope.item(content = lambdaS)
            }
            6 -> {
                val a1 = p1 as LazyListScope
                a1.item {
                    DraftListContent2(v0.V_2.of(state as MutableState<EventUpdateEntity?>), v0.V_2.of(stateB as MutableState<String?>), v0.V_2.of(stateC as MutableState<SavedEventDraftPageDto?>), 4)
                }
                // A null page or one with no drafts gives an empty list, so only the header and
                // the footer appear.
                val b = (stateC as MutableState<SavedEventDraftPageDto?>).value?.drafts ?: emptyList()
                a1.items(b.size, { b[it].id }, { b[it] }) {
                    // Draft rows are keyed by draft id and share the totalCount holder from
                    // payload and slug from stateD.
                    ListItemContent6(b[it], payload as MutableIntState, stateD as MutableState<String>, 9)
                }
                a1.item {
                    // The footer reads the page holder again, together with activeCount from
                    // extra.
                    EventDraftContent(stateC as MutableState<SavedEventDraftPageDto?>, extra as MutableIntState)
                }
            }
            else -> {
                // Any branch value not matched above lands here: four form fields for the text,
                // date, time and fourth holders, then a schedule section that uses the launcher
                // from payload.
                val event = p1 as LazyListScope
                event.item {
                    ProfileFormContent(11, state as MutableState<String?>)
                }
                event.item {
                    ProfileFormContent(12, stateB as MutableState<LocalDate?>)
                }
                event.item {
                    ProfileFormContent(13, stateC as MutableState<LocalTime?>)
                }
                event.item {
                    ProfileFormContent(14, stateD as MutableState<*>)
                }
                event.item {
                    ScreenContent4(27, payload as ActivityLauncher, extra as MutableState<EventScheduleEntity?>)
                }
            }
        }
    }
}
