/*
 * Serves as one callback with three behaviors picked by kind, which each constructor fixes. Kind 0
 * takes a confirmed booking status, clears the pending one and hands it to
 * BookingScreenUtils.handleBookingSuccess; kind 1 fills a LazyListScope with an event's
 * reservation sections; kind 2 fills one with volunteer applications. Every value is kept in an
 * untyped field and cast back in invoke, so a field means something only for the kind whose
 * constructor set it, and the casts in invoke assume each field holds what that kind's constructor
 * stored.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.actions2.ItemAccessLambda
import app.ui.actions2.ListItemInvoker
import app.ui.actions2.TokenSet
import app.ui.actions2.VolunteerApplicationItem
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationExpiryPolicyDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.SegmentBookingStatusDto
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerProfileDto
import kotlinx.coroutines.CoroutineScope
import lazylist.items

class VolunteerReservationContent : Function1<Any?, Unit> {
    /**
     * Holds 0, 1 or 2, set by whichever constructor ran; invoke branches on it, and any value
     * other than 0 or 1 takes the volunteer-list branch.
     */
    private var kind: Int = 0
    private var onDismiss: Any? = null
    private var isEditable: Boolean = false
    private var pendingState: Any? = null
    private var scope: Any? = null
    private var context: Any? = null
    private var stateP: Any? = null
    private var stateQ: Any? = null
    private var stateR: Any? = null
    private var stateS: Any? = null
    private var stateT: Any? = null
    private var stateU: Any? = null
    private var application: Any? = null
    private var stateV: Any? = null
    private var eventDetail: Any? = null
    private var rideSummary: Any? = null
    private var handler: Any? = null
    private var callback: Any? = null
    private var ban: Any? = null
    private var profile: Any? = null
    private var text: Any? = null
    private var text1: Any? = null
    private var onClick: Any? = null
    private var onAccept: Any? = null
    private var onReject: Any? = null
    private var onOpen: Any? = null

    /**
     * Kind 0 stores the states and context that handleBookingSuccess needs, plus the pending
     * status to clear and the dismiss callback.
     */
    constructor(
        onDismiss: () -> Unit,
        pendingState: MutableState<SegmentBookingStatusDto?>,
        isEditable: Boolean,
        scope: CoroutineScope,
        context: Context,
        stateP: MutableState<*>,
        stateQ: MutableState<*>,
        stateR: MutableState<*>,
        stateS: MutableState<*>,
        stateT: MutableState<*>,
        stateU: MutableState<*>,
        app: M131Application,
        stateV: MutableState<*>,
    ) {
        kind = 0
        this.onDismiss = onDismiss
        this.pendingState = pendingState
        this.isEditable = isEditable
        this.scope = scope
        this.context = context
        this.stateP = stateP
        this.stateQ = stateQ
        this.stateR = stateR
        this.stateS = stateS
        this.stateT = stateT
        this.stateU = stateU
        this.application = app
        this.stateV = stateV
    }

    /**
     * Kind 1 stores the event detail and ride summary to render, six states shared among the
     * sections, the handler for the workshop section and the callback for scheduled-batch rows.
     */
    constructor(
        detail: ReservationEventDetailDto,
        onDismiss: () -> Unit,
        isEditable: Boolean,
        pendingState: MutableState<*>,
        rideSummary: ReservationRideSummaryDto?,
        stateP: MutableState<*>,
        stateQ: MutableState<*>,
        stateR: MutableState<*>,
        stateS: MutableState<*>,
        stateT: MutableState<*>,
        stateU: MutableState<*>,
        handler: Function<*>,
        callback: (Any?) -> Unit,
    ) {
        kind = 1
        this.eventDetail = detail
        this.onDismiss = onDismiss
        this.isEditable = isEditable
        this.pendingState = pendingState
        this.rideSummary = rideSummary
        this.stateP = stateP
        this.stateQ = stateQ
        this.stateR = stateR
        this.stateS = stateS
        this.stateT = stateT
        this.stateU = stateU
        this.handler = handler
        this.callback = callback
    }

    /**
     * Kind 2 stores the two volunteer lists, the ban and profile for the header item, two labels
     * and the per-row callbacks.
     */
    constructor(
        availableVolunteers: List<*>,
        list: List<*>,
        ban: VolunteerActiveBanDto?,
        onDismiss: () -> Unit,
        profile: VolunteerProfileDto?,
        text: String,
        onClick: (Any?) -> Unit,
        isEditable: Boolean,
        onAccept: (Any?) -> Unit,
        onReject: (Any?) -> Unit,
        onOpen: (Any?) -> Unit,
        text1: String,
        callback: (Any?) -> Unit,
    ) {
        kind = 2
        // Kind 2 reuses pendingState and stateP for plain lists; the last branch of invoke casts
        // them back to List.
        this.pendingState = availableVolunteers
        this.stateP = list
        this.ban = ban
        this.onDismiss = onDismiss
        this.profile = profile
        this.text = text
        this.onClick = onClick
        this.isEditable = isEditable
        this.onAccept = onAccept
        this.onReject = onReject
        this.onOpen = onOpen
        this.text1 = text1
        this.callback = callback
    }

    /**
     * arg0 is the confirmed SegmentBookingStatusDto for kind 0 and a LazyListScope for kinds 1 and
     * 2.
     */
    override fun invoke(arg0: Any?) {
        when (kind) {
            0 -> {
                // The pending status is cleared and onDismiss is called before
                // handleBookingSuccess runs, so both have already happened even if that call
                // throws.
                val confirmed = arg0 as SegmentBookingStatusDto
                (pendingState as MutableState<SegmentBookingStatusDto?>).value = null
                (onDismiss as () -> Unit)()
                BookingScreenUtils.handleBookingSuccess(
                    isEditable,
                    scope as CoroutineScope,
                    context as Context,
                    stateP as MutableState<*>,
                    stateQ as MutableState<*>,
                    stateR as MutableState<*>,
                    stateS as MutableState<*>,
                    stateT as MutableState<*>,
                    stateU as MutableState<*>,
                    application as M131Application,
                    stateV as MutableState<*>,
                    confirmed,
                )
            }
            // Items are added in a fixed order: intro, the expiry policy if present, summary,
            // slot, detail, the scheduler if available, workshop, then the scheduled and recent
            // batch sections, each only when its list is non-empty.
            1 -> {
                val listScope = arg0 as LazyListScope
                listScope.item(content = FieldDescriptors.introItem)
                val detail = eventDetail as ReservationEventDetailDto
                val expiryPolicy: ReservationExpiryPolicyDto? = detail.expiryPolicy
                val editable = isEditable
                if (expiryPolicy != null) {
                    val dismiss = onDismiss as () -> Unit
                    val expiryContent = ExpiryPolicyContent(expiryPolicy, dismiss, editable)
                    listScope.item { with(expiryContent) { Item() } }
                }
                val firstState = stateP as MutableState<*>
                val waitingState = pendingState as MutableState<*>
                val summary = rideSummary as ReservationRideSummaryDto?
                val summaryContent = ScreenContentLambda12(editable, detail, waitingState, summary, firstState)
                // Each section's content is wrapped in a tracked composable lambda with its own
                // fixed integer key.
                listScope.item(content = composableLambdaInstance(-1195607778, true, summaryContent))
                val secondState = stateQ as MutableState<*>
                val slotContent = ComposeSlot(detail, editable, secondState, 12)
                listScope.item(content = composableLambdaInstance(294960927, true, slotContent))
                val thirdState = stateR as MutableState<*>
                val fourthState = stateS as MutableState<*>
                val detailContent = ComposeScreenContent(detail, editable, thirdState, fourthState, 16)
                listScope.item(content = composableLambdaInstance(1785529632, true, detailContent))
                val schedulerAvailable = detail.reminder.schedulerAvailable
                val fifthState = stateT as MutableState<*>
                val sixthState = stateU as MutableState<*>
                // When the scheduler is unavailable its section is skipped, but stateT and stateU
                // still reach the workshop section below.
                if (schedulerAvailable) {
                    val schedulerContent = ComposeScreenContent(summary, editable, fifthState, sixthState, 17)
                    listScope.item(content = composableLambdaInstance(668695362, true, schedulerContent))
                }
                val action = handler as Function<*>
                // The states go in as Q, R, U, T, S, which is not their field order; the handler
                // is cast to M5.h_2 and the states to v0.V_2, so the kind 1 constructor's
                // arguments must be of those types.
                val workshopContent = WorkshopContent(
                    summary, action as M5.h_2, secondState as v0.V_2<Any?>, thirdState as v0.V_2<Any?>, sixthState as v0.V_2<Any?>,
                    fifthState as v0.V_2<Any?>, fourthState as v0.V_2<Any?>, editable,
                )
                listScope.item(content = composableLambdaInstance(-1018868959, true, workshopContent))
                // A null scheduledBatches counts as empty, so neither the header nor any rows are
                // added.
                val scheduledBatches = detail.reminder.scheduledBatches ?: emptyList()
                if (!scheduledBatches.isEmpty()) {
                    listScope.item(content = FieldDescriptors.scheduledBatchesHeader)
                    val scheduled = detail.reminder.scheduledBatches ?: emptyList()
                    val keyMapper = ItemMapper(4)
                    val scheduledCount = scheduled.size
                    // Keys come from ListItemInvoker over ItemMapper(4) and content types from
                    // IndexedListLookup, both indexed into the same scheduled list whose size is
                    // the count.
                    val keyLookup = ListItemInvoker(23, keyMapper, scheduled)
                    val typeLookup = IndexedListLookup(20, false, scheduled)
                    val batchCallback = callback as (Any?) -> Unit
                    // Scheduled rows get the callback and the editable flag; the recent rows below
                    // get only their list.
                    val batchContent = LazyListItemContent2(scheduled, batchCallback, editable, 3)
                    listScope.items(
                        scheduledCount,
                        keyLookup,
                        typeLookup,
                        composableLambdaInstance(-632812321, true, batchContent),
                    )
                }
                if (detail.reminder.recentBatches.isNotEmpty()) {
                    listScope.item(content = FieldDescriptors.recentBatchesHeader)
                    val recent = detail.reminder.recentBatches
                    val keyMapper = ItemMapper(5)
                    val recentCount = recent.size
                    val keyLookup = ListItemInvoker(24, keyMapper, recent)
                    val typeLookup = IndexedListLookup(21, false, recent)
                    val recentContent = LazyItemRenderer2(17, recent)
                    listScope.items(
                        recentCount,
                        keyLookup,
                        typeLookup,
                        composableLambdaInstance(-632812321, true, recentContent),
                    )
                }
            }
            else -> {
                // Items are added as: the ban and profile header, an empty placeholder if there
                // are no volunteers, one row per volunteer, the secondary header and rows if that
                // list is non-empty, and the footer.
                val listScope = arg0 as LazyListScope
                val dismiss = onDismiss as () -> Unit
                val volunteerProfile = profile as VolunteerProfileDto?
                val activeBan = ban as VolunteerActiveBanDto?
                val banContent = AdminScreenContent(activeBan, dismiss, false, volunteerProfile, 27)
                listScope.item(content = composableLambdaInstance(-1996023401, true, banContent))
                val volunteers = pendingState as List<*>
                // With an empty list the placeholder is added and the items call below adds zero
                // rows, so the placeholder stands in for the volunteer rows.
                if (volunteers.isEmpty()) {
                    listScope.item(content = TokenSet.emptyListItem)
                }
                val keyMapper = DtoIdMapper(13)
                val size = volunteers.size
                val keyLookup = ListItemInvoker(3, keyMapper, volunteers)
                val typeLookup = ItemAccessLambda(1, volunteers)
                val rejectAction = onReject as (Any?) -> Unit
                val openAction = onOpen as (Any?) -> Unit
                val label = text as String
                val clickAction = onClick as (Any?) -> Unit
                val editable = isEditable
                val acceptAction = onAccept as (Any?) -> Unit
                // Volunteer rows get the accept, reject, open and click callbacks, the label and
                // the editable flag.
                val volunteerContent = VolunteerApplicationItem(
                    volunteers as List<cz.valrator.kontrola.data.VolunteerApplicationDto>, label, clickAction, editable, acceptAction, rejectAction, openAction,
                )
                // The item key comes from DtoIdMapper(13) through ListItemInvoker and the content
                // type from ItemAccessLambda over the same list.
                listScope.items(size, keyLookup, typeLookup, D0.i(volunteerContent, true, -632812321))
                val secondaryList = stateP as List<*>
                if (!secondaryList.isEmpty()) {
                    listScope.item(content = TokenSet.secondaryListHeader)
                    val secondaryKeyMapper = DtoIdMapper(14)
                    val secondarySize = secondaryList.size
                    val secondaryKeyLookup = ListItemInvoker(4, secondaryKeyMapper, secondaryList)
                    val secondaryTypeLookup = ItemAccessLambda(2, secondaryList)
                    val secondaryLabel = text1 as String
                    val secondaryCallback = callback as (Any?) -> Unit
                    // Secondary rows get only the callback and text1.
                    val secondaryContent = LazyItemContent5(5, secondaryCallback, secondaryLabel, secondaryList as List<Any>)
                    listScope.items(
                        secondarySize,
                        secondaryKeyLookup,
                        secondaryTypeLookup,
                        D0.i(secondaryContent, true, -632812321),
                    )
                }
                // The footer is added even when both lists are empty.
                listScope.item(content = TokenSet.footerItem)
            }
        }
    }
}
