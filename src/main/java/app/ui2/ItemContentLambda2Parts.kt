package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InterestEntity
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.RideNoticeDto
import cz.valrator.kontrola.data.TrashItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The rows, actions and the ride type of ItemContentLambda2's lists, written from its calls; the
 * scope and application the actions get are kept for the caller's shape and change no state here.
 */

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.put(value: Any?) { (this as MutableState<Any?>).value = value }

/** Notices split into the RideNoticeSections: the active ones and the ended ones (its history). */
object NoticeGrouping {
    fun group(notices: List<*>): RideNoticeSections {
        val all = notices.filterIsInstance<RideNoticeDto>()
        return RideNoticeSections(ArrayList(all.filter { it.isActive }), ArrayList(all.filterNot { it.isActive }))
    }
}

/** Kind 6 writes to the interest's contact (e-mail); kind 7 puts the interest into the state. */
class ItemAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 6) {
            val interest = second as InterestEntity
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + interest.email))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { (first as Context).startActivity(intent) }
        } else {
            (second as MutableState<*>).put(first)
        }
    }
}

/** Picks the interest and keeps the status it is given. */
class InterestSelectionAction(
    private val interest: InterestEntity, private val scope: CoroutineScope, private val selected: MutableState<*>,
    private val application: M131Application, private val status: MutableState<*>,
) : (String) -> Unit {
    override fun invoke(newStatus: String) { selected.put(interest.id); status.put(newStatus) }
}

/** A subscriber's checkbox: checked picks the subscriber, the flag goes to the shared state. */
class SubscriberToggleAction(
    private val subscriber: MarketingSubscriberDto, private val picked: MutableState<*>, private val scope: CoroutineScope,
    private val application: M131Application, private val flag: MutableState<*>, private val busy: MutableState<*>,
    private val message: MutableState<*>, private val counter: MutableIntState,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        picked.put(if (checked) subscriber.id else null)
        flag.put(checked)
        counter.intValue = counter.intValue + 1
    }
}

/** A reservation's action: the status it is given goes to the status state. */
class PublicReservationAction(
    private val reservation: PublicReservationDto, private val scope: CoroutineScope, private val status: MutableState<*>,
    private val message: MutableState<*>, private val application: M131Application, private val context: Context,
) : (String) -> Unit {
    override fun invoke(action: String) = status.put(action)
}

/** Puts the value into the state (11: the reservation to cancel; 23: the ride whose notices open). */
class ItemStateAction(private val kind: Int, private val value: Any?, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() = state.put(if (kind == 23 && state.value == value) null else value)
}

/** Opens the reservation's edit path: the path goes to the state the screen navigates by. */
class OpenEditPathAction(private val path: String, private val context: Context, private val target: MutableState<*>) : () -> Unit {
    override fun invoke() = target.put(path)
}

/**
 * "Ukončit" of an active notice: the notice is marked as the one being ended ([selected], cleared again by the
 * task) and the RideNoticeCancelTask ends it, reloads the ride's notices into [byRide] and puts its
 * outcome into [message].
 */
@Suppress("UNCHECKED_CAST")
class NoticeAction(
    private val notice: RideNoticeDto, private val scope: CoroutineScope, private val selected: Any?,
    private val application: M131Application, private val ride: RideNoticeRideView, private val byRide: MutableState<*>,
    private val message: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        (selected as MutableState<*>).put(notice.id)
        scope.launch {
            RideNoticeCancelTask(application, notice, ride, byRide as MutableState<Map<Long, List<RideNoticeDto>>>,
                message as MutableState<String?>, selected as MutableState<Long?>).run()
        }
    }
}

/** The trash card's body: the object, its type and dates, and a restore button when it can be restored. */
@Composable
fun TrashCardContent(
    item: TrashItemDto, scope: CoroutineScope, application: M131Application, organization: OrganizationEntity,
    selected: MutableState<*>, busy: MutableState<*>, message: MutableState<*>, restoring: MutableState<*>,
) {
    Column(Modifier.padding(12.dp)) {
        Text(item.objectLabel, fontWeight = FontWeight.SemiBold)
        Text(item.typeLabel + " \u00b7 " + item.modelLabel)
        Text("Smaz\u00e1no: " + item.trashedAt + ", trvale smaz\u00e1no po: " + item.purgeAfter)
        if (item.canRestore) TextButton({ restoring.put(item.id) }) { Text("Obnovit") }
    }
}

object InterestViews {
    @Composable
    fun InterestRow(
        interest: InterestEntity, isCurrent: Boolean, isSelected: Boolean, onSelect: (String) -> Unit,
        onContact: () -> Unit, onOpen: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(8.dp)) {
            Text(interest.name + if (isCurrent) " (aktu\u00e1ln\u00ed)" else "", fontWeight = FontWeight.SemiBold)
            Text(interest.eventTitle + " \u00b7 " + interest.statusLabel)
            if (interest.message.isNotEmpty()) Text(interest.message)
            Row {
                TextButton({ onSelect(interest.status) }, enabled = !isSelected) { Text("Vybrat") }
                TextButton(onContact) { Text("Napsat") }
            }
        }
    }
}

object SubscriberViews {
    @Composable
    fun SubscriberRow(subscriber: MarketingSubscriberDto, selected: Boolean, onToggle: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth()) {
            Checkbox(selected, onToggle)
            Column {
                Text(subscriber.name, fontWeight = FontWeight.SemiBold)
                Text(subscriber.email + " \u00b7 " + subscriber.statusLabel)
            }
        }
    }
}

object ReservationViews {
    @Composable
    fun ReservationRow(
        reservation: PublicReservationDto, isSelected: Boolean, status: String?, onTickets: (() -> Any?)?,
        onAction: (String) -> Unit, onCancel: (() -> Unit)?, onEdit: (() -> Unit)?,
    ) {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            Text(reservation.id + " \u00b7 " + reservation.eventTitle + " \u00b7 " + reservation.statusLabel, fontWeight = FontWeight.SemiBold)
            Text(reservation.organization + " \u00b7 " + reservation.startsAt.replace("T", " ").take(16))
            // The rides of a journey booked together, a card each (the RideCardContent).
            reservation.journeyRides.forEachIndexed { index, ride -> RideCardContent(index, ride).Content() }
            if (isSelected && status != null) Text(status)
            onTickets?.let { TextButton({ it() }) { Text("V\u0161echny j\u00edzdenky " + reservation.id) } }
            Row {
                TextButton({ onAction("detail") }) { Text("Detail") }
                onEdit?.let { TextButton(it) { Text("Upravit") } }
                onCancel?.let { TextButton(it) { Text("Zru\u0161it") } }
            }
        }
    }
}

object RideNoticeViews {
    /** The list shows the ended notices while the state holds true. */
    fun showsEnded(state: MutableState<*>): Boolean = state.value == true

    /** A notice's tone: the error colour for a critical one, else the warning colour. */
    fun tone(notice: RideNoticeDto) = if (notice.severity == "critical") AppColors.error else AppColors.warning

    /** The RideNoticeCard; its end button is disabled while this notice is being ended. */
    @Composable
    fun NoticeRow(notice: RideNoticeDto, isSelected: Boolean, onEnd: (() -> Unit)?) =
        RideNoticeCard(notice, tone(notice), onEnd, isSelected)
}
