package app.ui2

import actions.ItemAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.a0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import composeutil.GroupCalls
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InterestEntity
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.RideNoticeDto
import cz.valrator.kontrola.data.TrashItemDto
import font.Weights
import graphics.ColorValues
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import app.ui.ComposableLambdas
import layout.ColumnPolicies
import material.MaterialElements
import material.TextElements
import material.TypeScale
import material.TypographyLocals
import nodeutil.NodeCalls

/**
 * Item content of several lazy lists; [mode] selects which list the captured values belong to.
 */
class ItemContentLambda2 private constructor(
    @JvmField val mode: Int,
    @JvmField val items: List<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val application: M131Application,
    @JvmField val firstState: MutableState<*>,
    @JvmField val secondState: MutableState<*>,
    @JvmField val thirdState: MutableState<*>,
    @JvmField val extra: Any?,
    @JvmField val secondExtra: Any?
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Mode 4 (rides) is the only one that requires an ArrayList, because the ride branch casts
     * items to ArrayList before indexing.
     */
    constructor(
        items: ArrayList<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        scope: CoroutineScope,
        application: M131Application,
        extra: MutableState<*>,
        secondExtra: MutableState<*>
    ) : this(4, items, scope, application, firstState, secondState, thirdState, extra, secondExtra)

    /**
     * Mode 3 (reservations) keeps the Context in secondExtra and a MutableState in extra.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        application: M131Application,
        context: Context,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        extra: MutableState<*>
    ) : this(3, items, scope, application, firstState, secondState, thirdState, extra, context)

    /**
     * Mode 2 (trash items) keeps the organization in extra for the card content.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        secondExtra: MutableState<*>
    ) : this(2, items, scope, application, firstState, secondState, thirdState, organization, secondExtra)

    /**
     * Mode 1 (subscribers) keeps the holder in secondExtra.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        application: M131Application,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        extra: MutableState<*>,
        holder: a0_2
    ) : this(1, items, scope, application, firstState, secondState, thirdState, extra, holder)

    /**
     * Mode 0 (interests) keeps currentId in extra and the Context in secondExtra.
     */
    constructor(
        items: List<*>,
        currentId: String,
        scope: CoroutineScope,
        application: M131Application,
        context: Context,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(0, items, scope, application, firstState, secondState, thirdState, currentId, context)

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Change flags for the item scope and the index, as expected by the composer.
        var dirty = changed
        // When the caller has not already encoded the item scope's state in bits 1-2, compare it
        // here: 4 means changed, 2 means same.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        }
        // Same for the index in bits 4-5: 32 means changed, 16 means same, so a reordered index
        // forces recomposition.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Runs the body unless both the scope and index bits report "unchanged" (0x93 masked equal
        // to 146) and the composer allows skipping; otherwise the whole item group is skipped and
        // its remembered callbacks stay as they were.
        if (!((dirty and 0x93) != 146 || !composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        // Each mode matches the constructor that fixed it, so the casts of items, extra and
        // secondExtra below hold only for that pairing: 0 interests, 1 subscribers, 2 trash items,
        // 3 public reservations, anything else rides.
        when (mode) {
            0 -> {
                val interest = items[index] as InterestEntity
                composer.startReplaceGroup(-595574012)
                // Compared with the id passed at construction, independently of the selection held
                // in firstState.
                val isCurrent = interest.id == extra as String?
                val isSelected = firstState.value as String? == interest.id
                composer.startReplaceGroup(-1224400529)
                val selectChanged = composer.changedInstance(scope) or composer.changedInstance(application) or
                    composer.changed(interest)
                // Each callback is rebuilt only when one of the values it captures changed, or on
                // first composition when the slot still holds Composer.Empty; this keeps the same
                // instance across recompositions.
                var onSelect = composer.rememberedValue()
                if (selectChanged || onSelect === Composer.Empty) {
                    onSelect = InterestSelectionAction(interest, scope, firstState, application, secondState)
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val context = secondExtra as Context
                val contextChanged = composer.changedInstance(context) or composer.changed(interest)
                var contextAction = composer.rememberedValue()
                if (contextChanged || contextAction === Composer.Empty) {
                    contextAction = ItemAction(6, context, interest)
                    composer.updateRememberedValue(contextAction)
                }
                composer.endReplaceGroup()
                // Reusing the same group key is fine because these groups are siblings in a fixed
                // order and each occupies its own slot.
                composer.startReplaceGroup(-1633490746)
                val stateChanged = composer.changed(interest)
                var stateAction = composer.rememberedValue()
                if (stateChanged || stateAction === Composer.Empty) {
                    stateAction = ItemAction(7, interest, thirdState)
                    composer.updateRememberedValue(stateAction)
                }
                composer.endReplaceGroup()
                InterestViews.interestRow(
                    interest, isCurrent, isSelected, onSelect as Function1<*, *>,
                    contextAction as Function0<*>, stateAction as Function0<*>, composer, 0
                )
                composer.endReplaceGroup()
            }
            1 -> {
                val subscriber = items[index] as MarketingSubscriberDto
                composer.startReplaceGroup(20480256)
                // Selection state for this list is a single Boolean shared by every row, not per
                // subscriber.
                val selected = firstState.value as Boolean
                composer.startReplaceGroup(-1224400529)
                val toggleChanged = composer.changedInstance(subscriber) or composer.changedInstance(scope) or
                    composer.changedInstance(application)
                var onToggle = composer.rememberedValue()
                if (toggleChanged || onToggle === Composer.Empty) {
                    onToggle = SubscriberAction(
                        subscriber, secondState, scope, application, firstState, thirdState,
                        extra as MutableState<*>, secondExtra as a0_2
                    )
                    composer.updateRememberedValue(onToggle)
                }
                composer.endReplaceGroup()
                SubscriberViews.subscriberRow(subscriber, selected, onToggle as Function1<*, *>, composer, 0)
                composer.endReplaceGroup()
            }
            2 -> {
                val item = items[index] as TrashItemDto
                composer.startReplaceGroup(1582856676)
                val cardModifier = Modifier.fillMaxWidth(1.0f)
                // The card body is a remembered composable lambda under a fixed key, so its
                // content is not reallocated on every recomposition.
                MaterialElements.card(
                    cardModifier, null, null, null, null,
                    ComposableLambdas.rememberLambda(
                        -1697031396,
                        CardContent(
                            item, scope, application, extra as OrganizationEntity, firstState, secondState,
                            thirdState, secondExtra as MutableState<*>, 5
                        ),
                        composer
                    ),
                    composer, 196614, 30
                )
                composer.endReplaceGroup()
            }
            3 -> {
                val reservation = items[index] as PublicReservationDto
                composer.startReplaceGroup(-162221724)
                val isSelected = firstState.value as String? == reservation.id
                val status = secondState.value as String?
                composer.startReplaceGroup(2072987181)
                val context = secondExtra as Context
                // Absent callbacks stay null, so the row can hide the matching control: tickets
                // only when ticketsReady, cancel only when canCancel, edit only with a non-null
                // editPath.
                var onEdit: Function0<*>? = null
                var onTickets: Function0<*>? = null
                if (reservation.ticketsReady) {
                    composer.startReplaceGroup(-1224400529)
                    val ticketsChanged = composer.changedInstance(scope) or composer.changedInstance(application) or
                        composer.changedInstance(context) or composer.changedInstance(reservation)
                    var remembered = composer.rememberedValue()
                    if (ticketsChanged || remembered === Composer.Empty) {
                        remembered = ReservationTicketsAction(reservation, scope, firstState, thirdState, application, context)
                        composer.updateRememberedValue(remembered)
                    }
                    onTickets = remembered as Function0<*>
                    composer.endReplaceGroup()
                }
                // Closes the open group without a matching start in the skip path and compares
                // scope under key -1224400529 in the same step, so the group calls on both paths
                // stay balanced.
                val actionChanged = GroupCalls.endThenChanged(composer, false, -1224400529, scope) or
                    composer.changedInstance(application) or composer.changedInstance(context) or
                    composer.changedInstance(reservation)
                var onAction = composer.rememberedValue()
                if (actionChanged || onAction === Composer.Empty) {
                    onAction = ReservationAction(reservation, scope, secondState, thirdState, application, context)
                    composer.updateRememberedValue(onAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(2073000973)
                var onCancel: Function0<*>? = null
                if (reservation.canCancel) {
                    composer.startReplaceGroup(-1633490746)
                    val cancelChanged = composer.changedInstance(reservation)
                    var remembered = composer.rememberedValue()
                    if (cancelChanged || remembered === Composer.Empty) {
                        remembered = StateAction(11, reservation, extra as MutableState<*>)
                        composer.updateRememberedValue(remembered)
                    }
                    onCancel = remembered as Function0<*>
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                val editPath = reservation.editPath
                // This group wraps the conditional so the slot table shape stays stable whether or
                // not editPath is present.
                composer.startReplaceGroup(2073008693)
                if (editPath != null) {
                    composer.startReplaceGroup(-1746271574)
                    val editChanged = composer.changedInstance(context) or composer.changed(editPath)
                    var remembered = composer.rememberedValue()
                    if (editChanged || remembered === Composer.Empty) {
                        remembered = OpenEditPathAction(editPath, context, thirdState, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    onEdit = remembered as Function0<*>
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                ReservationViews.reservationRow(
                    reservation, isSelected, status, onTickets, onAction as Function1<*, *>, onCancel, onEdit,
                    composer, 0
                )
                composer.endReplaceGroup()
            }
            else -> {
                val ride = (items as ArrayList<*>)[index] as RideItem
                composer.startReplaceGroup(-40448075)
                val columnModifier = Modifier.fillMaxWidth(1.0f)
                val measurePolicy = ColumnPolicies.columnPolicy(
                    Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6
                )
                // Emits the column layout node for the ride.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(columnModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written when inserting or when it differs from the remembered
                // one, which avoids a write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeCalls.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val title = ride.name
                val typography = TypographyLocals.localTypography
                val titleStyle = (composer.consume(typography) as TypeScale).heading
                TextElements.text(
                    title, null, 0L, 0L, Weights.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 196608, 0, 65502
                )
                // Takes an ISO-like timestamp such as "2024-05-01T08:30:00" to "2024-05-01 08:30"
                // by swapping T for a space and keeping the first 16 characters.
                TextElements.text(
                    ride.departure.replace("T", " ").take(16) + " \u00b7 " + ride.detail, null,
                    ScreenColors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 384, 0, 131066
                )
                composer.startReplaceGroup(1034805217)
                val note = ride.note
                if (note != null) {
                    TextElements.text(
                        note, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TypeScale).caption, composer, 0, 0, 65534
                    )
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val toggleChanged = composer.changedInstance(ride)
                var onToggle = composer.rememberedValue()
                if (toggleChanged || onToggle === Composer.Empty) {
                    onToggle = StateAction(23, ride, firstState)
                    composer.updateRememberedValue(onToggle)
                }
                composer.endReplaceGroup()
                MaterialElements.textButton(
                    onToggle as Function0<*>, null, false, null, null, null, RideSingletons.toggleButtonContent,
                    composer, 805306368, 510
                )
                val noticesByRide = secondState.value as Map<*, *>
                val rideId = ride.id
                // Notices stored for this ride in secondState win over the ones carried by the
                // ride; when there is no entry, ride.notices is used.
                val storedNotices = noticesByRide[rideId] as List<*>?
                val groups = NoticeGrouping.group(storedNotices ?: ride.notices)
                // Shows either ended or active notices, never both.
                val shown = if (RideNoticeViews.showsEnded(thirdState)) groups.ended else groups.active
                if (shown.isEmpty()) {
                    composer.startReplaceGroup(2014644962)
                    // In ended mode with no stored entry for the ride, the message says history is
                    // missing from the offline copy rather than that there are no ended notices.
                    val message = if ((thirdState.value as Boolean) &&
                        !(secondState.value as Map<*, *>).containsKey(rideId)
                    ) {
                        "Historie nen\u00ed v offline kopii dostupn\u00e1."
                    } else if (thirdState.value as Boolean) {
                        "Bez ukon\u010den\u00e9ho hl\u00e1\u0161en\u00ed"
                    } else {
                        "Bez aktivn\u00edho hl\u00e1\u0161en\u00ed"
                    }
                    val messageColor = ColorValues.argb(4290299605L)
                    TextElements.text(
                        message, Modifier.padding(vertical = 8.dp), messageColor, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 432, 0, 131064
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2015280431)
                    for (element in shown) {
                        val notice = element as RideNoticeDto
                        val isSelected = (extra as MutableState<*>).value as String? == notice.id
                        // The group per notice keeps the optional end callback in its own slot so
                        // that rows with and without it do not disturb each other's remembered
                        // values.
                        composer.startReplaceGroup(1034848197)
                        var onEnd: Function0<*>? = null
                        // Only active notices get an end action; ended ones receive null.
                        if (notice.isActive) {
                            composer.startReplaceGroup(-1224400529)
                            val endChanged = composer.changed(notice) or composer.changedInstance(scope) or
                                composer.changedInstance(application) or composer.changedInstance(ride)
                            var remembered = composer.rememberedValue()
                            if (endChanged || remembered === Composer.Empty) {
                                remembered = NoticeAction(
                                    notice, scope, extra, application, ride, secondState,
                                    secondExtra as MutableState<*>, 7
                                )
                                composer.updateRememberedValue(remembered)
                            }
                            onEnd = remembered as Function0<*>
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                        RideNoticeViews.noticeRow(notice, isSelected, onEnd, composer, 0)
                    }
                    composer.endReplaceGroup()
                }
                MaterialElements.divider(
                    Modifier.padding(top = 8.dp), 0.0f, ColorValues.argb(4283589494L), composer, 390, 2
                )
                // Closes the column node before closing the ride group, in reverse order of
                // opening.
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
    }
}
