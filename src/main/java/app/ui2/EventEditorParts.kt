package app.ui2

import androidx.compose.foundation.layout.Column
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

/** A longer text of the event ([minLines] to [maxLines] lines) with its label and hint. */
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
    OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), label = { Text(label) },
        supportingText = { Text(hint) }, minLines = minLines, maxLines = maxLines)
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
        Row {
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
