/*
 * Turns one callback object into several different screen actions: the private primary constructor
 * stores a kind number and up to ten untyped values, the secondary constructors fix which value
 * goes into which field, and invoke branches on kind to cast those fields back and act on its
 * single argument. Some kinds take a list scope and emit rows in a fixed order; others take a form
 * value, set busy or saving state and launch work in a coroutine scope. All fields are read-only
 * references, but the MutableState objects they point to are shared with the calling screen and
 * written here. A kind whose fields do not match the casts in its branch fails with a cast
 * exception when invoked.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.net.Uri

import androidx.compose.runtime.MutableState
import app.lists.IndexedContentType
import screens.ListKeySelector
import app.ui.actions2.LiftVolunteerBan
import app.ui.actions2.SaveVolunteerOpportunity
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventChangeProposalDto
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import cz.valrator.kontrola.data.EventCoordinationTaskDto
import cz.valrator.kontrola.data.EventOrganizerDto
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.FareWorkshopRouteDto
import cz.valrator.kontrola.data.MarketingCampaignDto
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.RouteFareRevisionDto
import cz.valrator.kontrola.data.StudioIdentityDto
import cz.valrator.kontrola.data.SystemMarketingCampaignListDto
import cz.valrator.kontrola.data.TicketProductRevisionCreateRequest
import cz.valrator.kontrola.data.TicketProductRevisionDto
import cz.valrator.kontrola.data.TicketProductRuleCreateRequest
import cz.valrator.kontrola.data.VolunteerManagedBanDto
import cz.valrator.kontrola.data.VolunteerOpportunitySaveRequest
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.io.Serializable
import java.util.ArrayList

/**
 * Callback shared by several screens; [kind] selects the action that [invoke] performs
 * with the values captured by the matching constructor.
 */
class ActionHandler4 private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val scope: Any?,
    @JvmField val stateOne: MutableState<Any?>,
    @JvmField val stateTwo: MutableState<Any?>,
    @JvmField val stateThree: MutableState<Any?>,
    @JvmField val stateFour: Any?,
    @JvmField val stateFive: Any?,
    @JvmField val stateSix: Any?,
    @JvmField val third: Any?
) : (Any?) -> kotlin.Unit {

    /**
     * Builds kind 6: the studio goes into first, the item callback into second, and the
     * MutableState passed as scope goes into the scope field, which branch 6 casts back to
     * MutableState rather than to a CoroutineScope.
     */
    constructor(
        onItemAction: (Any?) -> Any?,
        studio: StudioIdentityDto,
        stateOne: MutableState<Any?>,
        stateTwo: MutableState<Any?>,
        stateThree: MutableState<Any?>,
        stateFour: MutableState<Any?>,
        stateFive: MutableState<Any?>,
        stateSix: MutableState<Any?>,
        third: MutableState<Any?>,
        scope: MutableState<Any?>
    ) : this(6, studio, onItemAction, scope, stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix, third)

    /**
     * Builds kind 5: application goes into first, entityId into second, noteTarget into third and
     * onDone into stateSix, which branch 5 casts back to a function before launching the note
     * save.
     */
    constructor(
        scope: CoroutineScope,
        stateOne: MutableState<Any?>,
        application: M131Application,
        entityId: String,
        noteTarget: NoteTarget,
        onDone: () -> kotlin.Unit,
        stateTwo: MutableState<Any?>,
        stateThree: MutableState<Any?>,
        stateFour: MutableState<Any?>,
        stateFive: MutableState<Any?>
    ) : this(5, application, entityId, scope, stateOne, stateTwo, stateThree, stateFour, stateFive, onDone, noteTarget)

    /**
     * Builds kind 10: application goes into first and the ban into second; branch 10 runs only
     * while stateOne holds a non-null VolunteerOrganizationDto.
     */
    constructor(
        scope: CoroutineScope,
        stateOne: MutableState<Any?>,
        stateTwo: MutableState<Any?>,
        application: M131Application,
        ban: VolunteerManagedBanDto,
        stateThree: MutableState<Any?>,
        stateFour: MutableState<Any?>,
        stateFive: MutableState<Any?>,
        stateSix: MutableState<Any?>,
        third: MutableState<Any?>
    ) : this(10, application, ban, scope, stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix, third)

    /**
     * Builds kind 11, which has no branch of its own and so reaches the else branch of invoke; the
     * MutableState given as second is stored in the second field, where that branch casts it back.
     */
    constructor(
        scope: CoroutineScope,
        stateOne: MutableState<Any?>,
        stateTwo: MutableState<Any?>,
        stateThree: MutableState<Any?>,
        application: M131Application,
        stateFour: MutableState<Any?>,
        stateFive: MutableState<Any?>,
        stateSix: MutableState<Any?>,
        second: MutableState<Any?>,
        third: MutableState<Any?>
    ) : this(11, application, second, scope, stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix, third)

    /**
     * The caller picks kind here, so the values passed must match the casts of that kind's branch;
     * for example, kinds 1 and 2 read second as a String and third as a task or proposal DTO.
     */
    constructor(
        application: M131Application,
        second: Any?,
        stateOne: MutableState<Any?>,
        scope: CoroutineScope,
        stateTwo: MutableState<Any?>,
        stateThree: MutableState<Any?>,
        stateFour: MutableState<Any?>,
        stateFive: MutableState<Any?>,
        stateSix: MutableState<Any?>,
        third: MutableState<Any?>,
        kind: Int
    ) : this(kind, application, second, scope, stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix, third)

    /**
     * Builds kind 7: application goes into first, the nullable organization into second and the
     * Context into third, which branch 7 forwards to the poster upload.
     */
    constructor(
        organization: OrganizationEntity?,
        scope: CoroutineScope,
        stateOne: MutableState<Any?>,
        stateTwo: MutableState<Any?>,
        stateThree: MutableState<Any?>,
        stateFour: MutableState<Any?>,
        context: Context,
        application: M131Application,
        stateFive: MutableState<Any?>,
        stateSix: MutableState<Any?>
    ) : this(7, application, organization, scope, stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix, context)

    /**
     * The most general form: every field is supplied directly and kind is chosen by the caller.
     * The only typing is that second must be Serializable, as the ArrayList that branch 4 reads
     * is.
     */
    constructor(
        first: Any?,
        second: Serializable?,
        third: Any?,
        scope: Any?,
        stateOne: MutableState<Any?>,
        stateTwo: MutableState<Any?>,
        stateThree: MutableState<Any?>,
        stateFour: Any?,
        stateFive: Any?,
        stateSix: Any?,
        kind: Int
    ) : this(kind, first, second, scope, stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix, third)

    /**
     * Builds kind 3: application goes into first, the campaign list into second and the v0.a0_2
     * value into third, which branch 3 forwards to the header, subscriber and campaign content.
     */
    constructor(
        list: List<*>,
        stateOne: MutableState<Any?>,
        third: v0.a0_2,
        stateTwo: MutableState<Any?>,
        stateThree: MutableState<Any?>,
        stateFour: MutableState<Any?>,
        stateFive: MutableState<Any?>,
        scope: CoroutineScope,
        application: M131Application,
        stateSix: MutableState<Any?>
    ) : this(3, application, list, scope, stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix, third)

    /**
     * Dispatches on kind. Kinds 0 to 10 have their own branches, and every other kind, 11
     * included, falls to else. p1 is cast to a different type in each branch, so the caller must
     * pass the argument type that the stored kind expects.
     */
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // Kind 0 removes an organizer; if the organizer has no relationId, nothing is
                // submitted and no state changes.
                var organizerLocal: EventOrganizerDto = p1 as EventOrganizerDto
                val relationId: String? = organizerLocal.relationId
                if (relationId != null) {
                    // first is passed both inside the action and as its own argument, and second
                    // (a String) likewise, along with all six states, so launchSubmit gets the
                    // scope and states it needs next to the action object.
                    EventComposables.launchSubmit(RemoveEventOrganizerAction(this.first as M131Application, this.second as String, relationId, this.third as EventCollaborationDashboardDto), this.scope as CoroutineScope, this.first as M131Application, this.second as String, this.stateOne, this.stateTwo, this.stateThree, this.stateFour as MutableState<Any?>, this.stateFive as MutableState<Any?>, this.stateSix as MutableState<Any?>)
                }
            }
            1 -> {
                // Kind 1 wraps the stored task DTO together with the String argument in an
                // EventCollaborationUpdater and submits it with the same scope and states as kind
                // 0.
                EventComposables.launchSubmit(EventCollaborationUpdater(this.first as M131Application, this.second as String, this.third as EventCoordinationTaskDto, p1 as String), this.scope as CoroutineScope, this.first as M131Application, this.second as String, this.stateOne, this.stateTwo, this.stateThree, this.stateFour as MutableState<Any?>, this.stateFive as MutableState<Any?>, this.stateSix as MutableState<Any?>)
            }
            2 -> {
                // Kind 2 works like kind 1, but builds an EventProposalReviewer from the stored
                // proposal DTO and the String argument.
                EventComposables.launchSubmit(EventProposalReviewer(this.first as M131Application, this.second as String, this.third as EventChangeProposalDto, p1 as String), this.scope as CoroutineScope, this.first as M131Application, this.second as String, this.stateOne, this.stateTwo, this.stateThree, this.stateFour as MutableState<Any?>, this.stateFive as MutableState<Any?>, this.stateSix as MutableState<Any?>)
            }
            // Kind 3 emits the marketing list in a fixed order: header, loading item, message,
            // error, subscribers header, empty-subscribers item, subscribers, campaigns header,
            // empty-campaigns item, campaigns. For example, with loading false, message null,
            // error set, no subscribers and two campaigns, the calls pass header, error row,
            // subscribers header, no-subscribers item, zero subscriber entries, campaigns header,
            // then a campaign count of 2.
            3 -> {
                val listScope: e0.f_2 = p1 as e0.f_2
                val campaignListState: MutableState<Any?> = this.stateOne
                val counterState: v0.a0_2 = this.third as v0.a0_2
                val loadingState: MutableState<Any?> = this.stateTwo
                val selectionState: MutableState<Any?> = this.stateThree
                val headerContent = MarketingListHeader(campaignListState, counterState, loadingState, selectionState)
                e0.f_2.n(listScope, null, D0.i(headerContent, true, -232826355), 3)
                // stateTwo must hold a non-null Boolean; null would fail this cast, and the same
                // value is read again further down.
                if (loadingState.value as Boolean) {
                    e0.f_2.n(listScope, null, MarketingComposables.loadingItem, 3)
                }
                val messageState = this.stateFour as MutableState<Any?>
                val message: String? = messageState.value as String?
                if (message != null) {
                    // Message and error rows are independent, so when both are non-null both are
                    // emitted, message first.
                    e0.f_2.n(listScope, null, D0.i(MessageRowContent(message, 25), true, 163798253), 3)
                }
                val errorState = this.stateFive as MutableState<Any?>
                val error: String? = errorState.value as String?
                if (error != null) {
                    e0.f_2.n(listScope, null, D0.i(MessageRowContent(error, 26), true, 1983014436), 3)
                }
                e0.f_2.n(listScope, null, MarketingComposables.subscribersHeader, 3)
                val loadingBeforeSubscribers = loadingState.value as Boolean
                // The empty-subscribers item appears only when not loading and the subscriber list
                // is empty or the whole campaign list is null, so no empty notice shows while data
                // is still arriving.
                if (!loadingBeforeSubscribers) {
                    val currentList = campaignListState.value as SystemMarketingCampaignListDto?
                    if ((currentList?.subscribers ?: emptyList()).isEmpty()) {
                        e0.f_2.n(listScope, null, MarketingComposables.noSubscribersItem, 3)
                    }
                }
                // The campaign list is read again rather than reused, and a null list falls back
                // to an empty subscriber list, so the count passed to o is 0 instead of failing.
                val campaignList = campaignListState.value as SystemMarketingCampaignListDto?
                val subscribers: List<MarketingSubscriberDto> = campaignList?.subscribers ?: emptyList()
                val subscriberKey = ItemKeySelector(17)
                val subscriberCount = subscribers.size
                // The key lambda and the content type both receive the same subscribers list, so
                // keys and types are worked out per index over the list whose size is passed as
                // the count.
                val subscriberKeyLambda = IndexedKeyLambda(8, subscriberKey, subscribers)
                val subscriberContentType = ItemContentType(18, subscribers)
                val application = this.first as M131Application
                val stateSixLocal = this.stateSix as MutableState<Any?>
                val coroutineScope = this.scope as CoroutineScope
                val subscriberContent = SubscriberItemContent(subscribers, coroutineScope, application, selectionState, stateSixLocal, messageState, errorState, counterState)
                listScope.o(subscriberCount, subscriberKeyLambda, subscriberContentType, D0.i(subscriberContent, true, -632812321))
                e0.f_2.n(listScope, null, MarketingComposables.campaignsHeader, 3)
                val loadingBeforeCampaigns = loadingState.value as Boolean
                // Unlike the subscribers, the campaign list is the fixed second field rather than
                // state, and it must be non-null because it is cast to List<*> without a fallback.
                val campaigns = this.second as List<*>
                if (!loadingBeforeCampaigns && campaigns.isEmpty()) {
                    e0.f_2.n(listScope, null, MarketingComposables.noCampaignsItem, 3)
                }
                val campaignKey = ItemKeySelector(18)
                val campaignCount = campaigns.size
                val campaignKeyLambda = IndexedKeyLambda(9, campaignKey, campaigns)
                val campaignContentType = ItemContentType(19, campaigns)
                // The content builder takes typed states, so selection, message and error states
                // are cast to Boolean and String? views of the same shared MutableState objects.
                val campaignContent = @Suppress("UNCHECKED_CAST") CampaignItemContent(campaigns as List<MarketingCampaignDto>, coroutineScope, application, selectionState as MutableState<Boolean>, messageState as MutableState<String?>, errorState as MutableState<String?>, counterState, 1)
                listScope.o(campaignCount, campaignKeyLambda, campaignContentType, D0.i(campaignContent, true, -632812321))
            }
            // Kind 4 emits the fare revision list: a header, then the zone editor and its stops
            // only when the view option is "zones", then the workshop rows every time.
            4 -> {
                val listScope: e0.f_2 = p1 as e0.f_2
                val workshopLocal = this.scope as FareWorkshopDto?
                val selectionLocal: MutableState<Any?> = this.stateOne
                val viewOptionLocal: MutableState<Any?> = this.stateTwo
                val revisionLocal = this.third as RouteFareRevisionDto?
                val headerContent = FareRevisionHeader(revisionLocal, workshopLocal, selectionLocal, viewOptionLocal)
                e0.f_2.n(listScope, null, D0.i(headerContent, true, -613639585), 3)
                // The comparison is with the exact String "zones"; any other value, or null, skips
                // the zone header and the stop items.
                if ((viewOptionLocal.value as String?) == "zones") {
                    val selectedZones = this.stateFour as ArrayList<*>
                    val zoneCounter = this.stateThree as v0.a0_2
                    val zoneSelection = this.stateFive as SnapshotStateMap<Any?, Any?>
                    val zonesContent = ScreenContentLambda15(zoneCounter, selectedZones, zoneSelection, 20)
                    e0.f_2.n(listScope, null, D0.i(zonesContent, true, 1359055546), 3)
                    val route = this.first as FareWorkshopRouteDto?
                    val stops: List<*> = route?.stops ?: emptyList<Any?>()
                    val stopKey = ItemKeySelector(28)
                    val stopCount = stops.size
                    val stopKeyLambda = IndexedKeyLambda(15, stopKey, stops)
                    val stopContentType = ItemContentType(24, stops)
                    val stopContent = StopsContent(stops, zoneSelection, selectedZones, 0)
                    listScope.o(stopCount, stopKeyLambda, stopContentType, D0.i(stopContent, true, -632812321))
                }
                // Workshop rows come after the optional zone block in every view; second must be a
                // non-null ArrayList, and rows use IndexedContentType, unlike the stop items.
                val rowKey = ItemKeySelector(29)
                val workshopRows = this.second as ArrayList<*>
                val rowCount = workshopRows.size
                val rowKeyLambda = IndexedKeyLambda(16, rowKey, workshopRows)
                val rowContentType = IndexedContentType(9, workshopRows)
                val rowSelection = this.stateSix as SnapshotStateMap<Any?, Any?>
                val rowContent = StopsContent(workshopRows, workshopLocal, rowSelection, 1)
                listScope.o(rowCount, rowKeyLambda, rowContentType, D0.i(rowContent, true, -632812321))
            }
            5 -> {
                val note: String = p1 as String
                val savingLocal: MutableState<Any?> = this.stateOne
                // The saving flag is set synchronously before the coroutine is launched, so it is
                // already true in the same call that starts the save.
                savingLocal.value = true
                val entityId = this.second as String
                val noteTarget = this.third as NoteTarget
                val stateTwoLocal: MutableState<Any?> = this.stateTwo
                val stateFourLocal = this.stateFour as MutableState<Any?>
                val stateFiveLocal = this.stateFive as MutableState<Any?>
                val application = this.first as M131Application
                val onDone = this.stateSix as () -> kotlin.Unit
                val stateThreeLocal: MutableState<Any?> = this.stateThree
                val coroutineScope = this.scope as CoroutineScope
                // SaveNoteTask gets the note text, the target and onDone along with the saving
                // state and the launching scope; the task object is built and invoked inside the
                // new coroutine.
                coroutineScope.launch { SaveNoteTask(application, entityId, noteTarget, note, onDone, stateTwoLocal, stateThreeLocal, coroutineScope, savingLocal)() }
            }
            // Kind 6 emits the studio info block and a row bound to stateOne and stateTwo, then
            // loading, message and error rows, then the item list taken from stateSix.
            6 -> {
                val listScope: e0.f_2 = p1 as e0.f_2
                val studio = this.first as StudioIdentityDto
                e0.f_2.n(listScope, null, D0.i(StudioInfoBlock(studio, 2), true, 9551035), 3)
                e0.f_2.n(listScope, null, D0.i(RowContent(this.stateOne, this.stateTwo, 23), true, 150651250), 3)
                val loadingState: MutableState<Any?> = this.stateThree
                if (loadingState.value as Boolean) {
                    e0.f_2.n(listScope, null, StudioComposables.loadingItem, 3)
                }
                val message: String? = (this.stateFour as MutableState<Any?>).value as String?
                if (message != null) {
                    e0.f_2.n(listScope, null, D0.i(MessageRowContent(message, 19), true, -1084477541), 3)
                }
                val error: String? = (this.stateFive as MutableState<Any?>).value as String?
                if (error != null) {
                    e0.f_2.n(listScope, null, D0.i(MessageRowContent(error, 20), true, 1056177234), 3)
                }
                val loading = loadingState.value as Boolean
                val itemsState = this.stateSix as MutableState<Any?>
                // stateSix must hold a non-null List, because both this check and the item list
                // below cast it without a fallback; the empty item shows only when not loading and
                // the list is empty.
                if (!loading && (itemsState.value as List<*>).isEmpty()) {
                    e0.f_2.n(listScope, null, StudioComposables.emptyItem, 3)
                }
                val items = itemsState.value as List<*>
                // Studio items use ListKeySelector, ListKeyLambda and ListContentType over the
                // same list, and each row is built by StudioItemRows with the stored item
                // callback.
                val itemKey = ListKeySelector(3)
                val itemCount = items.size
                val itemKeyLambda = ListKeyLambda(24, itemKey, items)
                val itemContentType = ListContentType(24, items)
                val selectionState = this.third as MutableState<Any?>
                val dialogState = this.scope as MutableState<Any?>
                val onItemAction = this.second as (Any?) -> Any?
                val itemContent = StudioItemRows(onItemAction, items)
                listScope.o(itemCount, itemKeyLambda, itemContentType, D0.i(itemContent, true, -632812321))
            }
            7 -> {
                // Kind 7 takes the Uri of a chosen image; a null Uri means nothing was picked.
                val uri: Uri? = p1 as Uri?
                val lineState: MutableState<Any?> = this.stateOne
                val existingLine: RegularLineDetailDto? = lineState.value as RegularLineDetailDto?
                val pendingState: MutableState<Any?> = this.stateTwo
                val pendingValue: String? = pendingState.value as String?
                pendingState.value = null
                if (uri != null) {
                    val organization: OrganizationEntity? = this.second as OrganizationEntity?
                    if (organization != null && existingLine != null && pendingValue != null) {
                        val busyState: MutableState<Any?> = this.stateThree
                        // The busy flag is set and the old error cleared synchronously, before the
                        // upload coroutine starts, so a stale error is gone as soon as the upload
                        // begins.
                        AiSettingsScreens.setFlag(busyState, true)
                        val errorState = this.stateFour as MutableState<Any?>
                        errorState.value = null
                        val stateFiveLocal = this.stateFive as MutableState<Any?>
                        val stateSixLocal = this.stateSix as MutableState<Any?>
                        val context = this.third as Context
                        val application = this.first as M131Application
                        @Suppress("UNCHECKED_CAST")
                        (this.scope as CoroutineScope).launch { uploadPosterImage(context, uri, application, organization, existingLine, pendingValue, lineState as MutableState<RegularLineDetailDto?>, stateFiveLocal as MutableState<String?>, errorState as MutableState<String?>, busyState as MutableState<Boolean>, stateSixLocal as MutableState<Boolean>) }
                    }
                }
            }
            8 -> {
                var it: TicketProductRuleCreateRequest = p1 as TicketProductRuleCreateRequest
                // Kind 8 hands runWithMessage a block that creates and runs a TicketRuleCreation
                // for the stored revision and a fixed success message; stateOne is passed both to
                // the block and to runWithMessage. third is set to null right after runWithMessage
                // returns.
                IdentityHeader.runWithMessage({ @Suppress("UNCHECKED_CAST") TicketRuleCreation(this.first as M131Application, this.second as TicketProductRevisionDto, it, this.stateOne as MutableState<String?>).run() }, this.scope as CoroutineScope, this.first as M131Application, "N\u00e1rok byl p\u0159id\u00e1n.", this.stateTwo, this.stateThree, this.stateOne, this.stateFour as MutableState<Any?>, this.stateFive as MutableState<Any?>, this.stateSix as MutableState<Any?>)
                (this.third as MutableState<String?>).value = null
            }
            9 -> {
                val it_2: TicketProductRevisionCreateRequest = p1 as TicketProductRevisionCreateRequest
                // Kind 9 follows the same pattern as kind 8 with a RevisionTarget in second, a
                // revision create request as the argument and its own fixed message; third is then
                // cleared to null.
                IdentityHeader.runWithMessage({ @Suppress("UNCHECKED_CAST") TicketProductRevisionCreator(this.first as M131Application, this.second as RevisionTarget, it_2, this.stateOne as MutableState<String?>) }, this.scope as CoroutineScope, this.first as M131Application, "Koncept revize byl vytvo\u0159en.", this.stateTwo, this.stateThree, this.stateOne, this.stateFour as MutableState<Any?>, this.stateFive as MutableState<Any?>, this.stateSix as MutableState<Any?>)
                (this.third as MutableState<String?>).value = null
            }
            10 -> {
                // Kind 10 lifts the stored ban with the reason text; nothing happens while
                // stateOne holds no organization, and the saving flag is raised only once that
                // check passes.
                val reason: String = p1 as String
                val organizationState: MutableState<Any?> = this.stateOne
                val organization: VolunteerOrganizationDto? = organizationState.value as VolunteerOrganizationDto?
                if (organization != null) {
                    val savingState: MutableState<Any?> = this.stateTwo
                    savingState.value = true
                    val application = this.first as M131Application
                    val ban = this.second as VolunteerManagedBanDto
                    val stateThreeLocal: MutableState<Any?> = this.stateThree
                    val thirdLocal = this.third as MutableState<Any?>
                    val coroutineScope = this.scope as CoroutineScope
                    val stateFourLocal = this.stateFour as MutableState<Any?>
                    val stateFiveLocal = this.stateFive as MutableState<Any?>
                    val stateSixLocal = this.stateSix as MutableState<Any?>
                    // The same organization state, saving state and scope are passed into
                    // LiftVolunteerBan, so the launched task works on the states this callback
                    // shares with the screen.
                    coroutineScope.launch { LiftVolunteerBan(application, organization, ban, reason, stateThreeLocal.typed(), coroutineScope, organizationState.typed(), savingState.typed(), stateFourLocal.typed(), stateFiveLocal.typed(), stateSixLocal.typed(), thirdLocal.typed())() }
                }
            }
            else -> {
                // Kind 11 and any other unmatched kind save a volunteer opportunity request for
                // the current organization, skipping it when stateOne is null.
                var it_3: VolunteerOpportunitySaveRequest = p1 as VolunteerOpportunitySaveRequest
                val organizationState: MutableState<Any?> = this.stateOne
                val organization: VolunteerOrganizationDto? = organizationState.value as VolunteerOrganizationDto?
                if (organization != null) {
                    val savingState: MutableState<Any?> = this.stateTwo
                    // The saving flag goes through AiSettingsScreens.setFlag rather than a direct
                    // assignment as in kind 10, and is set before the launch.
                    AiSettingsScreens.setFlag(savingState, true)
                    val application = this.first as M131Application
                    val stateThreeLocal: MutableState<Any?> = this.stateThree
                    val stateFourLocal = this.stateFour as MutableState<Any?>
                    val thirdLocal = this.third as MutableState<Any?>
                    val coroutineScope = this.scope as CoroutineScope
                    val stateFiveLocal = this.stateFive as MutableState<Any?>
                    val stateSixLocal = this.stateSix as MutableState<Any?>
                    val secondLocal = this.second as MutableState<Any?>
                    // Here second is itself a state and is passed to SaveVolunteerOpportunity,
                    // together with all six other states, the organization state and the launching
                    // scope.
                    coroutineScope.launch { SaveVolunteerOpportunity(application, organization, it_3, stateThreeLocal.typed(), stateFourLocal.typed(), coroutineScope, organizationState.typed(), savingState.typed(), stateFiveLocal.typed(), stateSixLocal.typed(), secondLocal.typed(), thirdLocal.typed())() }
                }
            }
        }
    }
}
