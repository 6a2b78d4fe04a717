package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.data.AppBrandingDto
import cz.valrator.kontrola.data.ManagedReservationDto

// The names that WorkshopComposable's bodies use and that stood nowhere, written from those bodies.

object ReservationLabels {
    val editLabel: @Composable () -> Unit = { Text("Upravit rezervaci") }
    val markPaidLabel: @Composable () -> Unit = { Text("Označit jako zaplacenou") }
    val restoreGuaranteeLabel: @Composable () -> Unit = { Text("Obnovit garanci míst") }
    val removePaymentLabel: @Composable () -> Unit = { Text("Odebrat platbu") }
    val completeRefundLabel: @Composable () -> Unit = { Text("Potvrdit skutečné vrácení peněz") }
    val cancelLabel: @Composable () -> Unit = { Text("Zrušit rezervaci") }
    val closeLabel: @Composable () -> Unit = { Text("Zavřít") }
    val noteLabel: @Composable () -> Unit = { Text("Poznámka") }
}

/** The welcome (0) or tickets (1) button's text; "znovu" once it was sent. */
class ReservationButtonText(private val reservation: ManagedReservationDto, private val kind: Int) {
    @Composable
    operator fun RowScope.invoke() {
        val sentAt = if (kind == 0) reservation.welcomeSentAt else reservation.ticketsSentAt
        val text = if (kind == 0) "Odeslat uvítací e-mail" else "Odeslat jízdenky"
        Text(if (sentAt != null) "$text znovu" else text)
    }
}

/** The reservation actions' buttons that have no label holder of their own, with the composer the caller hands in. */
object ReservationActionButtons {
    @JvmStatic
    fun primaryActions(reservation: ManagedReservationDto, busy: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        s0.callComposable(composer) {
            if (reservation.canWarnUnpaid) OutlinedButton(onClick = onClick, enabled = !busy) { Text("Upozornit na neuhrazenou rezervaci") }
        }

    @JvmStatic
    fun deleteAction(reservation: ManagedReservationDto, busy: Boolean, onDelete: () -> Unit, composer: Composer, changed: Int) =
        s0.callComposable(composer) { OutlinedButton(onClick = onDelete, enabled = !busy) { Text("Smazat rezervaci") } }
}

/** Hands the reservation action that [code] numbers to [onAction] (23 to 29, as the buttons of kind 6 number them). */
class ReservationActionClick(private val onAction: Function1<*, *>, private val code: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val action = when (code) {
            23 -> "edit"
            24 -> "send_welcome"
            25 -> "mark_paid"
            26 -> "extend_payment_deadline"
            27 -> "send_tickets"
            28 -> "restore_guarantee"
            else -> "warn_unpaid"
        }
        (onAction as (Any?) -> Any?)(action)
    }
}

/** Hands the payment action that [code] numbers to [onAction] (0 remove payment, 1 refund done, 2 cancel). */
class ReservationPaymentActionLambda(private val onAction: Function1<*, *>, private val code: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onAction as (Any?) -> Any?)(listOf("remove_payment", "complete_refund", "cancel")[code])
    }
}

/** The print sample's column count choices (1 to 3), written into [columns]. */
class ColumnCountChoices(private val busy: Boolean, private val columns: v0.a0_2, private val kind: Int) {
    @Composable
    operator fun RowScope.invoke() {
        for (count in 1..3) {
            FilterChip(
                selected = columns.intValue == count,
                onClick = { columns.intValue = count },
                label = { Text(count.toString()) },
                enabled = !busy,
            )
        }
    }
}

/** The print sample's choice: one sample or a whole sheet, written into [layout]. */
class SampleOptionChoices(private val busy: Boolean, private val layout: v0.V_2<*>, private val kind: Int) {
    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun RowScope.invoke() {
        for ((key, label) in listOf("single" to "Jeden vzorek", "sheet" to "Celý arch")) {
            FilterChip(
                selected = layout.value == key,
                onClick = { (layout as v0.V_2<Any?>).value = key },
                label = { Text(label) },
                enabled = !busy,
            )
        }
    }
}

/** Writes the typed text into [state] and clears the error. */
class TextStateLambda(private val state: v0.V_2<*>, private val error: v0.V_2<*>, private val kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as v0.V_2<Any?>).value = text
        (error as v0.V_2<Any?>).value = null
    }
}

/** Writes a field's text into [state]; the occurrence (kind 25) is a number, blank for none. */
class FieldStateLambda(private val kind: Int, private val state: v0.V_2<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as v0.V_2<Any?>).value = if (kind == 25) text.toIntOrNull() else text
    }
}

/** Writes a switch's or field's new value into [state]. */
class ToggleStateLambda(private val kind: Int, private val state: v0.V_2<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as v0.V_2<Any?>).value = value
    }
}

/** The test message's send: hands the message and the result state to [onSendTest]. */
class SendTestAction(
    private val onSendTest: Function2<*, *, *>,
    private val message: v0.V_2<*>,
    private val result: v0.V_2<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSendTest as (Any?, Any?) -> Any?)(message.value, result)
    }
}

/** Hands the event and its ticket type to the edit (0) or delete (1) callback. */
class TicketTypeActionLambda(
    private val callback: Function2<*, *, *>,
    private val event: Any,
    private val ticketType: Any,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?, Any?) -> Any?)(event, ticketType)
    }
}

/** A button's text, or that it is working while [busy]: save (0) or send a test (13). */
class BusyButtonLabel(private val busy: Boolean, private val kind: Int) {
    @Composable
    operator fun RowScope.invoke() {
        Text(if (busy) "Probíhá…" else if (kind == 13) "Odeslat test" else "Uložit")
    }
}

/** The branded top bar's title: the site's name. */
class BrandingTitleText(private val branding: AppBrandingDto, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(branding.siteName)
    }
}

/** The branded top bar's three actions (refresh, information, close), disabled while [busy]. */
class BrandedTopBarActions(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val third: () -> Unit,
    private val busy: Boolean,
    private val kind: Int,
) {
    @Composable
    operator fun RowScope.invoke() {
        IconButton(onClick = first, enabled = !busy) { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
        IconButton(onClick = second, enabled = !busy) { Icon(Icons.Filled.Info, contentDescription = "Informace") }
        IconButton(onClick = third) { Icon(Icons.Filled.Close, contentDescription = "Zavřít") }
    }
}

object InterestEmailLabels {
    val subjectLabel: @Composable () -> Unit = { Text("Předmět") }
    val messageLabel: @Composable () -> Unit = { Text("Zpráva") }
}

object DialogLabels {
    val confirmLabel: @Composable () -> Unit = { Text("Potvrdit") }
}

object ExceptionRuleLabels {
    val dateLabel: @Composable () -> Unit = { Text("Datum") }
    val timeLabel: @Composable () -> Unit = { Text("Čas") }
}

object TicketTypeLabels {
    val editLabel: @Composable () -> Unit = { Text("Upravit") }
    val deleteLabel: @Composable () -> Unit = { Text("Smazat") }
}

/** The ticket workshop's colours (packed as the text stand-in takes them) and its date format. */
object TicketWorkshopStyle {
    val titleColor: Long = Color(0xFF1B1B1F).value.toLong()
    val mutedColor: Long = Color(0xFF5F6368).value.toLong()
    val accentColor: Long = Color(0xFF00639B).value.toLong()

    fun formatDateTime(value: String): String = app.ui2.formatDateTime(value)
}

/** A drop-down choice among [options] (key to label), with the composer the caller hands in. */
fun ChoiceFields.choiceField(
    changed: Int,
    onChange: (String) -> Unit,
    label: String,
    selected: String,
    options: List<Pair<String, String>>,
    composer: Composer,
    enabled: Boolean,
) = s0.callComposable(composer) { ChoiceMenu(label, selected, options, enabled, onSelect = onChange) }
