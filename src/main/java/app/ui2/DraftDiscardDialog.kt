/*
 * Small Compose pieces for creation and fare forms: confirmation texts chosen by an action string,
 * a one-line promotion title, text fields that write each edit back into a MutableState, and a
 * dismissible message row. The DraftDiscardDialog class wraps the composable of the same name as a
 * (Composer, Int) function, casting its untyped state on each call.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.LabeledTextField
import cz.valrator.kontrola.data.EventPromotionDto

@Composable
private fun RouteConfirmationText(
    action: String,
    state: State<CreationFormState>
) {
    // Any action other than the three keys gets the discard message. With no station selected, the
    // station text starts with "null [null]" because string templates print null.
    val text = when (action) {
        "station" -> "${state.value.selectedStation?.name} [${state.value.selectedStation?.code}]. Přiřadí se skutečný bod evidence; nová stanice nevznikne."
        "complete" -> "Server znovu vypočítá trasu, uloží její skutečné body a technické podklady. Nevytvoří se žádná akce ani jízdenka."
        "dataset" -> "Změní se pouze zvolená verze podkladů. Staré body a úseky zůstanou viditelné, ale případné nedostupné výběry musíte opravit."
        else -> "Zahodí se pouze rozepsané změny v telefonu. Uložený koncept na serveru zůstane zachovaný."
    }
    Text(text)
}

@Composable
private fun EventPromotionHeader(
    fallbackTitle: String,
    promotion: State<EventPromotionDto?>
) {
    Column {
        Text("Propagace akce")
        // Uses fallbackTitle while the promotion or its event is null, and cuts long titles to one
        // line with an ellipsis.
        Text(
            promotion.value?.event?.title ?: fallbackTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.n
        )
    }
}

@Composable
private fun ValueField(
    value: String,
    state: MutableState<String>,
    label: @Composable () -> Unit
) {
    // The field shows value rather than state.value, so an edit appears only after the caller
    // recomposes with the new value.
    OutlinedTextField(
        value = value,
        onValueChange = { state.value = it },
        label = label
    )
}

/**
 * The fare screen's question text (FormFieldContentLambda: kind 3): the text below for [action]. It
 * reads the fare state only for "remove", which that dialog does not ask (a removal needs no unsaved
 * changes), so the question's own state is handed on.
 */
internal class DraftDiscardDialog(private val action: String, private val state: MutableState<*>, @Suppress("unused") private val kind: Int) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The cast is unchecked, so a state of another type fails only when the "remove" branch reads
     * its value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) { DraftDiscardDialog(action, state as State<RegularFareState>) }
}

@Composable
private fun DraftDiscardDialog(
    action: String,
    state: State<RegularFareState>
) {
    // Only "remove" reads the state. A missing form or original name gives an empty name, for
    // example "Cena  se přestane…" with a double space.
    val descriptor = if (action == "remove") {
        val name = state.value.form?.original?.name
        "Cena ${name ?: ""} se přestane nabízet. Již použité a ručně upravené ceny, jízdenky i historie zůstanou zachované."
    } else {
        "Zahodí se jen rozepsané změny v telefonu. Uložené údaje na serveru se nezmění."
    }
    Text(descriptor)
}

@Composable
private fun DismissibleMessageRow(
    message: String,
    visible: MutableState<Boolean>,
    icon: @Composable () -> Unit
) {
    // The weighted text fills the leftover width and keeps the close button at the end. A click
    // sets visible to false, and the caller decides what hiding does.
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(message, Modifier.weight(1f))
        IconButton(onClick = { visible.value = false }, content = icon)
    }
}

@Composable
private fun LabeledValueField(
    label: String,
    state: MutableState<String>
) {
    LabeledTextField(state.value, { state.value = it }, label)
}

@Composable
private fun MultilineTextField(
    label: String,
    state: MutableState<String>
) {
    // Spans the full width and shows at least three lines, for longer free text.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        minLines = 3
    )
}
