package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Composables of the group's restart lambdas that exist nowhere, written from those calls (plain: they show what is passed).

/** [title] and an empty part in the weights [titleWeight] and [restWeight]; a tap hands the title to [onClick] (RecomposeLambda). */
@Composable
internal fun WeightedTitleRow(title: String, titleWeight: Int, restWeight: Int, onClick: (Any?) -> Any?) {
    Row(Modifier.fillMaxWidth().clickable { onClick(title) }.padding(vertical = 8.dp)) {
        Text(title, Modifier.weight(titleWeight.toFloat()))
        Spacer(Modifier.weight(restWeight.toFloat()))
    }
}

/** 'Přeřadit podle rozpisu' with its check box; a change hands the new value to [onChange] (RetryTaskRunner; guess: the label). */
@Composable
internal fun ReassignByRosterCheckRow(checked: Boolean, enabled: Boolean, onChange: (Any?) -> Any?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = { onChange(it) }, enabled = enabled)
        Text("Přeřadit podle rozpisu")
    }
}

/** Each item by its label in [labels] (else its text) with its value in [extras] when there is one, then the [content] slot (MapListLambda). */
@Composable
internal fun MapList(items: List<*>, labels: Map<*, *>, content: M5.e, extras: Map<*, *>) {
    Column {
        items.forEach { item ->
            Text((labels[item] ?: item).toString())
            extras[item]?.let { Text(it.toString(), style = MaterialTheme.typography.bodySmall) }
        }
        content.invoke(currentComposer, 0)
    }
}

/** While [visible]: 'Potvrdit' hands true to [onConfirm], 'Zavřít' runs [onClose] (ConditionalRenderer; guess: the labels and what the confirm hands on). */
@Composable
internal fun ConditionalSection(visible: Boolean, onClose: () -> Any?, onConfirm: (Any?) -> Any?) {
    if (visible) {
        Row {
            TextButton(onClick = { onConfirm(true) }) { Text("Potvrdit") }
            TextButton(onClick = { onClose() }) { Text("Zavřít") }
        }
    }
}

internal fun conditionalSectionIn(visible: Boolean, onClose: () -> Any?, onConfirm: (Any?) -> Any?, composer: Composer) =
    composeIn(composer) { ConditionalSection(visible, onClose, onConfirm) }

/** The label of StringListLambda's free-text field (guess: the text). */
internal val textFieldLabel: @Composable () -> Unit = { Text("Vlastní hodnota") }

/** [selected] (or 'Vyberte spolek'), then each of [options] as a button handing it to [onSelected] (StringListLambda's other mode). */
@Composable
internal fun organizationPicker(selected: String, options: List<String>, onSelected: (String) -> Unit) {
    Column {
        Text(selected.ifEmpty { "Vyberte spolek" }, style = MaterialTheme.typography.titleSmall)
        options.forEach { option -> TextButton(onClick = { onSelected(option) }) { Text(option) } }
    }
}

/** The price labels of the fare screens' two-text rows (PreviewLambda kind 7). */
object FareLabels {
    /** A title with its subtitle under it. */
    @JvmStatic
    fun subtitleBlock(title: String, subtitle: String, composer: Composer, changed: Int) = composeIn(composer) { TitleSubtitle(title, subtitle) }
}

/** The campaign's rich-text blocks (PreviewLambda kind 9). */
object CampaignRichBlockEditor {
    /** A block's text as a bubble: its title and its text under it. */
    @JvmStatic
    fun editBubble(title: String, text: String, composer: Composer, changed: Int) = composeIn(composer) {
        androidx.compose.material3.Card(Modifier.fillMaxWidth()) { Column(Modifier.padding(8.dp)) { TitleSubtitle(title, text) } }
    }
}

/** A folder of a reservation's e-mails to list (ResultLoadCoroutine's source): its key as the server's folder. */
data class MediaFilter(val key: String)

/**
 * The page [error] (from 1; the caller's name for it) of [current]'s e-mails in the folder [source]
 * (all when none), as fetchMailPage loads it (ResultLoadCoroutine); [recipient] is passed and not read (guess).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun getValue(
    current: ReservationMailScope, application: cz.valrator.kontrola.M131Application, source: androidx.compose.runtime.MutableState<MediaFilter?>,
    recipient: androidx.compose.runtime.MutableState<String>, error: androidx.compose.runtime.IntState,
): MailPage {
    val answer = application.repository.reservationEmails(current.organization, current.event, current.reservation, error.intValue, source.value?.key ?: "")
    return MailPage(answer.results, answer.count, answer.numPages, answer.composeDefaults, answer.summary)
}

/** A screen of the two texts ParameterizedContent passes: [title] as its title, [text] under it, its back runs [onBack] (plain: nothing in the calls says more). */
@Composable
internal fun PassedTextScreen(title: String, text: String, onBack: functions.ActionCallback) {
    RouteScreenFrame(title, { onBack.invoke() }) { Text(text) }
}

internal fun passedTextScreenIn(title: String, text: String, onBack: functions.ActionCallback, composer: Composer) =
    composeIn(composer) { PassedTextScreen(title, text, onBack) }
