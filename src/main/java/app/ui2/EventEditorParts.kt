package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.TextButton
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

// The pieces the event editor (EventEditScreen) lays out, written from its calls.

fun MutableState<Boolean>.readChecked(): Boolean = ManagedEventComposables.readChecked(this)

fun MutableState<Int>.readCount(): Int = ManagedEventComposables.readCount(this)

/** A small secondary line of text. */
@Composable
fun SmallText(text: String) {
    Text(text, style = MaterialTheme.typography.bodySmall, color = secondaryTextColor)
}

/** A label with a checkbox before it; the whole row toggles it. */
@Composable
fun LabeledCheckbox(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = onCheckedChange), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = null)
        Text(label)
    }
}

/** The wizard's text fields by their labels (EventCreateDialog dispatches the same four keys). */
private val EVENT_TEXT_FIELDS = mapOf("Krátký popis" to "summary", "Podrobný popis" to "description",
    "Program zážitku" to "experience_program", "Praktické informace" to "practical_info")

/**
 * A longer text of the event ([minLines] to [maxLines] lines) with its label and hint, and its AI
 * draft: an instruction sent with the current text by AiDraftJob (the organisation's
 * event-wizard/text/ task); the draft replaces the text unless it was edited meanwhile, then
 * "Vložit návrh" inserts it. The job's status stands below.
 */
@Composable
fun EventTextSection(
    application: M131Application,
    organizationId: String,
    label: String,
    hint: String,
    value: String,
    onValueChange: (String) -> Unit,
    minLines: Int,
    maxLines: Int,
) {
    val scope = rememberCoroutineScope()
    val instruction = remember { mutableStateOf("") }
    val chat = remember { mutableStateOf(ArrayList<String>()) }
    val status = remember { mutableStateOf<String?>(null) }
    val draft = remember { mutableStateOf<String?>(null) }
    val previous = remember { mutableStateOf<String?>(null) }
    val pending = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    // The draft state follows the field's edits, so the job sees whether the text was edited while it ran.
    OutlinedTextField(value, { draft.value = it; onValueChange(it) }, Modifier.fillMaxWidth(), label = { Text(label) },
        supportingText = { Text(hint) }, minLines = minLines, maxLines = maxLines)
    OutlinedTextField(instruction.value, { instruction.value = it }, Modifier.fillMaxWidth(), label = { Text("Pokyn pro AI: $label") }, singleLine = true)
    Row {
        TextButton(onClick = {
            loading.value = true
            draft.value = value
            scope.launch {
                AiDraftJob(application, organizationId, EVENT_TEXT_FIELDS[label] ?: label, instruction.value, value, label, emptyMap(),
                    chat, status, draft, previous, pending, loading).run()
                draft.value?.takeIf { it != value }?.let(onValueChange)
            }
        }, enabled = !loading.value && instruction.value.isNotBlank()) { Text("Navrhnout text") }
        pending.value?.let { text -> TextButton(onClick = { onValueChange(text); pending.value = null }) { Text("Vložit návrh") } }
    }
    status.value?.let { SmallText(it) }
}

/** The switch between the stepped editor (off) and every step at once (on). */
@Composable
fun PurchaseModeSection(application: M131Application, checked: Boolean, onTestedChange: (Boolean) -> Unit) {
    LabeledSwitch("Zobrazit všechny kroky najednou", checked, onTestedChange)
}

/** The steps by their labels, the [selected] one marked, with the step's [hint] below. */
@Composable
fun StepTabs(selected: Int, labels: List<String>, hint: String) {
    Column {
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            labels.forEachIndexed { index, label -> FilterChip(index == selected, onClick = {}, label = { Text("${index + 1}. $label") }) }
        }
        SmallText(hint)
    }
}

/** The main values of the event before it is saved. */
@Composable
fun ReviewSummary(title: String, slug: String, summary: String, publishFrom: ZonedDateTime, publishUntil: ZonedDateTime, showInPast: Boolean, published: Boolean) {
    val format = DateTimeFormatter.ofPattern("d. M. yyyy H:mm")
    Column {
        Text(title, style = MaterialTheme.typography.titleMedium)
        SmallText("Adresa: $slug")
        if (summary.isNotBlank()) Text(summary)
        Text("Zveřejnění: ${publishFrom.format(format)} – ${publishUntil.format(format)}")
        Text(if (published) "Akce je zveřejněná" else "Akce není zveřejněná")
        if (showInPast) SmallText("Po skončení zůstane v archivu.")
    }
}
