package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.TicketWorkshopRideDto

// The names ComposeSlot's cases call: button labels, actions and the small rows they show.

/** Button labels of ComposeSlot's cards. */
object CardButtonLabels {
    val routeDetail: @Composable RowScope.() -> Unit = { Text("Detail trasy") }
    val brakeDetail: @Composable RowScope.() -> Unit = { Text("Detail výpočtu") }
}

object MailboxLabels {
    val assign: @Composable RowScope.() -> Unit = { Text("Přiřadit") }
    val open: @Composable RowScope.() -> Unit = { Text("Otevřít") }
}

object MarketingLabels {
    val approve: @Composable RowScope.() -> Unit = { Text("Schválit") }
    val reject: @Composable RowScope.() -> Unit = { Text("Zamítnout") }
    val pause: @Composable RowScope.() -> Unit = { Text("Pozastavit") }
    val resume: @Composable RowScope.() -> Unit = { Text("Obnovit") }
    val delete: @Composable RowScope.() -> Unit = { Text("Smazat") }
}

object RouteDetailLabels {
    val copy: @Composable RowScope.() -> Unit = { Text("Uložit vlastní kopii") }
}

object OplLabels {
    val entryButton: @Composable RowScope.() -> Unit = { Text("Otevřít záznam") }
}

object ReminderIcons {
    val email: ImageVector get() = Icons.Filled.Email
}

/** Case 12's reminder row: icon, channel, subject and a switch. */
object ReminderViews {
    @Suppress("UNCHECKED_CAST")
    fun reminderRow(icon: ImageVector, label: String, subject: String, checked: Boolean, enabled: Boolean,
                    onCheckedChange: Function1<*, *>, composer: Composer, changed: Int) = composeIn(composer) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null)
            Column(Modifier.weight(1f)) {
                Text(label)
                Text(subject)
            }
            Switch(checked, onCheckedChange as (Boolean) -> Unit, enabled = enabled)
        }
    }
}

/** Case 11's image fields: the title, the current image's address or a placeholder, and a button that hands the slot key back. */
object ImageFields {
    @Suppress("UNCHECKED_CAST")
    fun imageField(title: String, url: String, slot: String, saving: Boolean, onPick: Function1<*, *>, composer: Composer, changed: Int) =
        composeIn(composer) {
            Column {
                Text(title)
                Text(url.ifBlank { "Bez obrázku" })
                OutlinedButton(onClick = { (onPick as (String) -> Unit)(slot) }, enabled = !saving) { Text("Vybrat obrázek") }
            }
        }
}

/** The ticket workshop's header and ride filter (ComposeSlot cases 16 and default). */
object TicketViews {
    fun rideLabel(ride: TicketWorkshopRideDto): String = TicketScreens.formatRideRange(ride)

    fun header(title: String, actionLabel: String, onClick: () -> Unit, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { TicketScreens.weightedRowWithAction(title, actionLabel, onClick, !enabled) }

    /** A dropdown over (key, label) pairs; choosing one hands its key to onSelect. */
    @Suppress("UNCHECKED_CAST")
    fun dropdown(label: String, options: List<Any?>, selected: String, onSelect: Function1<*, *>, modifier: Modifier?, enabled: Boolean,
                 composer: Composer, changed: Int, defaults: Int) = composeIn(composer) {
        val pairs = options as List<Pair<String, String>>
        val select = onSelect as (String) -> Unit
        var open by remember { mutableStateOf(false) }
        Box(modifier ?: Modifier) {
            OutlinedButton(onClick = { open = true }, enabled = enabled) {
                Text(label + ": " + (pairs.firstOrNull { it.first == selected }?.second ?: selected))
            }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                pairs.forEach { (key, text) -> DropdownMenuItem(text = { Text(text) }, onClick = { open = false; select(key) }) }
            }
        }
    }
}

/** The ticket workshop's filter; rideId null means all rides. */
data class TicketFilterState(val rideId: Long? = null)

/** Writes the chosen ride key back into the filter state ("" is all rides). */
class RideFilterSetter(@Suppress("unused") private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(key: String) {
        state.value = (state.value as TicketFilterState).copy(rideId = key.toLongOrNull())
    }
}

/** Case 6: opens the route through the callback. */
class RouteCardAction(private val callback: Function1<*, *>, private val route: Any?, @Suppress("unused") private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() { (callback as (Any?) -> Any?)(route) }
}

/** Kind 26 assigns the conversation to the option's target, kind 27 opens the conversation; both hand (id or target, kind or brand) on. */
class MailboxAction(private val kind: Int, private val callback: Function2<*, *, *>, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val call = callback as (Any?, Any?) -> Any?
        if (kind == 26) {
            val option = item as cz.valrator.kontrola.data.SystemMailboxAssignmentOptionDto
            call(option.target, option.kind)
        } else {
            val conversation = item as cz.valrator.kontrola.data.SystemMailboxConversationDto
            call(conversation.id, conversation.brand)
        }
    }
}

/** Variant 0 approves, 1 rejects the campaign: callback(campaign, action). */
class CampaignAction(private val callback: Function2<*, *, *>, private val campaign: Any?, private val variant: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() { (callback as (Any?, Any?) -> Any?)(campaign, if (variant == 0) "approve" else "reject") }
}

/** Variant 12 pauses, 13 resumes, 14 deletes: the callback gets the action name. */
class SubscriberAction(private val callback: Function1<*, *>, private val variant: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?)(when (variant) { 12 -> "pause"; 13 -> "resume"; else -> "delete" })
    }
}

/** Selects the domain key in both states (case 4's chips). */
class DomainSelectAction(private val key: String, private val selected: MutableState<Any?>, private val linked: MutableState<Any?>,
                         @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        selected.value = key
        linked.value = key
    }
}

/** Case 12's switch: writes the checked flag into the state. */
class ReminderToggle(@Suppress("unused") private val kind: Int, private val state: MutableState<Any?>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) { state.value = checked }
}

/** Case 0's top-bar action, a reference to the state's toggle: flips the flag it holds. */
class StateFunctionRef(@Suppress("unused") private val kind: Int, private val state: MutableState<Any?>) :
    kotlin.jvm.internal.FunctionReferenceImpl(0, state, MutableState::class.java, "toggle", "toggle()V", 0), () -> Any? {
    override fun invoke(): Any? {
        state.value = state.value != true
        return Unit
    }
}

/** Case 4's chip label. */
class SlotChipLabel(private val label: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() { Text(label) }
}

/** Case 10's button content: the recurring service editor's save (ManagedRecurringScreen; a new service has none yet), or a wait note while busy. */
class ServiceButtonContent(private val busy: Boolean, @Suppress("unused") private val service: ManagedRecurringServiceDto?, @Suppress("unused") private val kind: Int) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(if (busy) "Ukládám…" else "Uložit pravidelný spoj")
    }
}
