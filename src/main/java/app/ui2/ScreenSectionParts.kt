package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedListDto

/**
 * The sections that ScreenContent2 (one restart lambda for nine screen sections) calls and that
 * stood nowhere, written from its calls: each shows what it is passed, with a button per callback.
 * The Java-visible entries are @JvmStatic members of the objects that ScreenContent2 names.
 * Guesses: the labels, and which callback each button runs.
 */

/** A repeat's warning: [text], the clashing entries, and a button per offered choice (while [enabled]) that hands it to [onPick]. */
@Composable
internal fun RepeatWarningPanel(text: String?, clashes: List<*>, choices: List<*>, enabled: Boolean, onPick: (Any?) -> Any?) =
    PassedPanel(text, clashes.map { it?.toString() }, *choices.filter { enabled }.map { choice -> choice.toString() to { onPick(choice) } }.toTypedArray())

/** A titled section with 'Zpět' ([onBack]) and 'Uložit' ([onSave], while [enabled]) above its [content]. */
@Composable
internal fun TitledScaffoldSection(title: String?, onBack: () -> Any?, onSave: () -> Any?, enabled: Boolean, content: app.ui.ComposableLambda) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PassedPanel(title, emptyList(), "Zpět" to onBack, *(if (enabled) arrayOf("Uložit" to onSave) else emptyArray()))
        content.invoke(currentComposer, 0)
    }
}

/** An event's notification to its reservations: subject and text fields; 'Odeslat' hands both to [onSend], 'Zavřít' runs [onClose]. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun EventNotificationForm(detail: ReservationEventDetailDto, sending: Boolean, onSend: (Any?, Any?) -> Any?, onChange: (Any?) -> Any?, onClose: () -> Any?) {
    val subject = remember { mutableStateOf("") }
    val body = remember { mutableStateOf("") }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Rezervací: ${detail.reservations.size}")
        OutlinedTextField(subject.value, { subject.value = it }, label = { Text("Předmět") })
        OutlinedTextField(body.value, { body.value = it }, label = { Text("Zpráva") })
        TextButton(onClick = { onSend(subject.value.trim(), body.value.trim()) }, enabled = !sending && body.value.isNotBlank()) { Text("Odeslat") }
        TextButton(onClick = { onClose() }) { Text("Zavřít") }
    }
}

/** A seat plan's slot in [modifier]: a button naming [target] that hands it to [onPick] while [enabled]; [other] is handed on and not read. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun SeatSlotButton(modifier: Modifier, target: SeatPlanTarget, other: SeatPlanTarget, enabled: Boolean, onPick: (Any?) -> Any?) {
    Box(modifier) { TextButton(onClick = { onPick(target) }, enabled = enabled) { Text("${target.region} ${target.row}/${target.column}") } }
}

/** The mailbox's unmatched messages: their count and page, a button per message that hands it to [onOpen], 'Obnovit' ([onReload]) while not [busy]. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun UnmatchedMailboxPanel(mailbox: SystemMailboxUnmatchedListDto, page: Int, busy: Boolean, onReload: () -> Any?, onOpen: (Any?) -> Any?, onPage: (Any?) -> Any?) =
    PassedPanel(
        "Nepřiřazené zprávy (${mailbox.count})", listOf("Strana ${mailbox.page} z ${mailbox.pages}"),
        *(mailbox.results.map { it.toString() to { onOpen(it) } } + if (busy) emptyList() else listOf("Obnovit" to onReload)).toTypedArray(),
    )

/** A confirmation: [title] and [message]; 'Potvrdit' runs [onConfirm] (while [enabled]), 'Zrušit' and a dismiss run [onDismiss]. */
@Composable
internal fun ConfirmPanel(title: String?, message: String?, enabled: Boolean, onDismiss: () -> Any?, onConfirm: () -> Any?) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onClick = { onConfirm() }, enabled = enabled) { Text("Potvrdit") } },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text("Zrušit") } },
        title = { Text(title.orEmpty()) },
        text = { Text(message.orEmpty()) },
    )
}
