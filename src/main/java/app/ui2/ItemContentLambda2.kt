/*
 * Renders one row of a lazy list for five different screens from a single Function4 object. Each
 * secondary constructor fixes a mode from 0 to 4 and decides what the generic extra and
 * secondExtra slots hold. The lazy list calls invoke with the item scope, index, composer and
 * change flags. invoke either skips the item or composes Item, which casts items[index] and the
 * extra slots according to mode. Click handlers are action objects wrapped in remember, so they
 * are reused until their keys change, and the MutableState fields are read during composition and
 * handed to those actions, which share them with the screen that built this object.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InterestEntity
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.RideNoticeDto
import cz.valrator.kontrola.data.TrashItemDto
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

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
     * Mode 4, ride notices: items must be an ArrayList because Item casts it back to one; extra
     * holds the state with the selected notice id, and secondExtra goes to NoticeAction.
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
     * Mode 3, reservations: extra is the state handed to the cancel action, and the context is
     * stored in secondExtra.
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
     * Mode 2, trash items: the organization is stored in extra and passed to TrashCardContent
     * together with secondExtra.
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
     * Mode 1, subscribers: extra and the int state holder are passed unchanged to
     * SubscriberToggleAction.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        application: M131Application,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        extra: MutableState<*>,
        holder: MutableIntState
    ) : this(1, items, scope, application, firstState, secondState, thirdState, extra, holder)

    /**
     * Mode 0, interests: currentId goes into extra and is compared with each interest id to mark
     * the current one; the context goes into secondExtra.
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

    /**
     * Computes the change flags for the two row parameters and ends the group unchanged when
     * nothing relevant differs; otherwise it composes the row for index.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Change flags for the item scope and the index, as expected by the composer.
        var dirty = changed
        // Bits 2 and 4 are clear only when the caller left the status of itemScope unknown; the
        // composer is then asked, giving 4 for changed and 2 for unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        }
        // Same rule for index in the next bit group: 32 for changed and 16 for unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 0x93 is 147, and the masked value is 146 only when itemScope is marked unchanged (2),
        // index is marked unchanged (16), bit 1 is clear and bit 128 is set. For example, dirty
        // 146 with skipping true skips the row; any other combination composes it.
        if (!((dirty and 0x93) != 146 || !composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        // The decompiled inline Column expansion (internal Compose node calls Kotlin source can't
        // make) stands here as the Column it was, run through composeIn as in VehicleListItems.
        composeIn(composer) { Item(index) }
    }

    /**
     * Every cast assumes the constructor that set mode; a mismatch throws ClassCastException, and
     * an index outside items throws IndexOutOfBoundsException.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Item(index: Int) {
        when (mode) {
            0 -> {
                val interest = items[index] as InterestEntity
                // A null extra never matches a non-null id, so no interest is marked current.
                val isCurrent = interest.id == extra as String?
                val isSelected = firstState.value as String? == interest.id
                val context = secondExtra as Context
                // The states are captured rather than used as keys, so the same action keeps
                // reading and writing them across recompositions.
                val onSelect = remember(scope, application, interest) {
                    InterestSelectionAction(interest, scope, firstState, application, secondState)
                }
                // A new context rebuilds only contextAction; both actions are rebuilt when the
                // interest changes.
                val contextAction = remember(context, interest) { ItemAction(6, context, interest) }
                val stateAction = remember(interest) { ItemAction(7, interest, thirdState) }
                InterestViews.InterestRow(interest, isCurrent, isSelected, onSelect, contextAction, stateAction)
            }
            1 -> {
                val subscriber = items[index] as MarketingSubscriberDto
                // In this mode firstState must hold a non-null Boolean, or the cast throws.
                val selected = firstState.value as Boolean
                val onToggle = remember(subscriber, scope, application) {
                    SubscriberToggleAction(
                        subscriber, secondState, scope, application, firstState, thirdState,
                        extra as MutableState<*>, secondExtra as MutableIntState
                    )
                }
                SubscriberViews.SubscriberRow(subscriber, selected, onToggle)
            }
            2 -> {
                val item = items[index] as TrashItemDto
                // The card spans the full width, and all states and the organization go to
                // TrashCardContent.
                Card(Modifier.fillMaxWidth(1.0f)) {
                    TrashCardContent(
                        item, scope, application, extra as OrganizationEntity, firstState, secondState,
                        thirdState, secondExtra as MutableState<*>
                    )
                }
            }
            3 -> {
                val reservation = items[index] as PublicReservationDto
                val isSelected = firstState.value as String? == reservation.id
                val status = secondState.value as String?
                val context = secondExtra as Context
                // The tickets action exists only when ticketsReady is true; otherwise the row
                // receives null.
                val onTickets = if (reservation.ticketsReady) remember(scope, application, context, reservation) {
                    AsyncActionRunner(reservation, scope, v0.V_2.of<Any?>(firstState), v0.V_2.of<Any?>(thirdState), application, context)
                } else null
                // The built form is an action object (the ReservationAction enum of the managed
                // reservation menu takes no arguments).
                val onAction = remember(scope, application, context, reservation) {
                    PublicReservationAction(reservation, scope, secondState, thirdState, application, context)
                }
                // A cancel action is built only for cancellable reservations and targets the state
                // held in extra.
                val onCancel = if (reservation.canCancel) remember(reservation) {
                    ItemStateAction(11, reservation.id, extra as MutableState<*>)
                } else null
                val editPath = reservation.editPath
                // An edit action is built only when editPath is non-null, and it is rebuilt when
                // either the context or the path changes.
                val onEdit = if (editPath != null) remember(context, editPath) {
                    OpenEditPathAction(editPath, context, thirdState)
                } else null
                ReservationViews.ReservationRow(reservation, isSelected, status, onTickets, onAction, onCancel, onEdit)
            }
            else -> {
                // Only the mode 4 constructor guarantees that items is an ArrayList.
                val ride = (items as ArrayList<*>)[index] as RideNoticeRideView
                Column(Modifier.fillMaxWidth(1.0f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(ride.eventTitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                    // The timestamp keeps its first 16 characters with T replaced by a space, so a
                    // value with seconds is shown as date plus hours and minutes; a null routeName
                    // becomes an empty string.
                    Text(
                        ride.startsAt.replace("T", " ").take(16) + " \u00b7 " + ride.routeName.orEmpty(),
                        color = Color(ScreenColors.secondaryText.toULong())
                    )
                    // The organization line is emitted only when the name has a non-blank
                    // character.
                    ride.organizationName.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    val onToggle = remember(ride) { ItemStateAction(23, ride.id, firstState) }
                    TextButton(onToggle) { Text("Hl\u00e1\u0161en\u00ed") }
                    // In this mode secondState must hold a Map keyed by ride id.
                    val noticesByRide = secondState.value as Map<*, *>
                    // Notices stored for this ride in secondState win over the ones carried by the
                    // ride; when there is no entry, the ride's cached active notices are used.
                    val storedNotices = noticesByRide[ride.id] as List<*>?
                    val groups = NoticeGrouping.group(storedNotices ?: ride.cachedActiveNotices)
                    val shown = if (RideNoticeViews.showsEnded(thirdState)) groups.history else groups.active
                    if (shown.isEmpty()) {
                        // The message is picked from thirdState: when it is true and the map has
                        // no entry for the ride, the first text is shown; when it is true and an
                        // entry exists, the second; when it is false, the third.
                        val message = if ((thirdState.value as Boolean) && !noticesByRide.containsKey(ride.id)) {
                            "Historie nen\u00ed v offline kopii dostupn\u00e1."
                        } else if (thirdState.value as Boolean) {
                            "Bez ukon\u010den\u00e9ho hl\u00e1\u0161en\u00ed"
                        } else {
                            "Bez aktivn\u00edho hl\u00e1\u0161en\u00ed"
                        }
                        Text(message, Modifier.padding(vertical = 8.dp), color = Color(4290299605L))
                    } else {
                        // Each shown element must be a RideNoticeDto, or the cast throws.
                        for (element in shown) {
                            val notice = element as RideNoticeDto
                            // Here extra is a state holding the selected notice id, compared with
                            // each notice.
                            val isSelected = (extra as MutableState<*>).value as String? == notice.id
                            // Only active notices get an end action; inactive ones pass null to
                            // NoticeRow.
                            val onEnd = if (notice.isActive) remember(notice, scope, application, ride) {
                                NoticeAction(notice, scope, extra, application, ride, secondState, secondExtra as MutableState<*>)
                            } else null
                            RideNoticeViews.NoticeRow(notice, isSelected, onEnd)
                        }
                    }
                    // The divider closes every ride block.
                    HorizontalDivider(Modifier.padding(top = 8.dp), color = Color(4283589494L))
                }
            }
        }
    }
}
