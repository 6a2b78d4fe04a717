/*
 * Builds two Compose form bodies: one for acting on a capacity-queue entry and one for preparing a
 * shared scene image on a print document. Neither keeps its own state. QueueActionContent reads
 * and writes MutableState holders owned by the caller, while StudioSourceDocument takes plain
 * values and reports every change through callbacks. In both, one set of flags (pending and
 * readOnly, or enabled) locks every input, so nothing can be edited while a request runs or after
 * the form is frozen. The caller remains responsible for submitting what was entered.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Landscape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import cz.valrator.kontrola.data.CapacityQueueEntry
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import studio.hasStudioCapability
import studio.studioOptionPreviewUrl

/**
 * The action string picks the layout. "review_payments" shows only confirmation text. "offer"
 * shows hours and notification checkboxes. "email" shows a subject and body. Any other value, such
 * as "sms", shows only a body. component1() reads a holder's current value and component2() is its
 * setter, so edits go straight into the caller's state.
 */
@Composable
internal fun QueueActionContent(
    entry: CapacityQueueEntry,
    action: String,
    readOnly: Boolean,
    pending: Boolean,
    channel: MutableState<String>,
    hours: MutableState<String>,
    subject: MutableState<String>,
    body: MutableState<String>,
    emailChecked: MutableState<Boolean>,
    smsChecked: MutableState<Boolean>,
    actionAllowed: Boolean,
    error: MutableState<String?>,
    info: MutableState<String?>,
) {
    // The height is capped at 540 dp and the content scrolls, so the longer offer and email forms
    // stay inside that limit instead of growing.
    Column(
        modifier = Modifier.heightIn(max = 540.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The header falls back from rideLabel to the formatted startsAt, and then to an empty
        // string when both are null. For example, "Novák · " appears when neither value is set.
        Text("${entry.surname} · ${entry.rideLabel ?: entry.startsAt?.formatStartsAt().orEmpty()}")
        if (action != "review_payments") Text("Příjemce určí server podle tohoto žadatele.")
        if (action == "sms" || action == "offer") {
            // The channel picker appears for both "sms" and "offer". Like the other inputs, it is
            // disabled while pending or readOnly.
            MessageChannelSelector(entry.messageChannels, channel.component1(), !pending && !readOnly) { channel.component2().invoke(it) }
        }
        if (action == "review_payments") {
            Text("Potvrzuji, že jsem zkontroloval platby i příchozí poštu a úhrada ani odpověď zákazníka nebyla nalezena.")
            Text("Server příchozí zprávy znovu ověří. Teprve potom uvolní nabídku pro dalšího čekatele. Tento krok rezervaci neruší.")
        } else if (action == "offer") {
            OutlinedTextField(
                value = hours.component1(),
                onValueChange = { hours.component2().invoke(it) },
                modifier = Modifier.fillMaxWidth().testTag("queue-action-hours"),
                enabled = !pending && !readOnly,
                label = { Text("Platnost nabídky (hodiny)") },
                supportingText = { Text("Počet hodin") },
            )
            Row {
                // The checkbox is enabled only when canEmail is exactly true, so a null counts as
                // no. Its checked value is not reset, so an earlier tick stays visible but locked.
                Checkbox(checked = emailChecked.component1(), onCheckedChange = { emailChecked.component2().invoke(it) }, modifier = Modifier.testTag("queue-action-email"), enabled = !pending && !readOnly && entry.canEmail == true)
                Text("Oznámit e-mailem")
            }
            Row {
                // This follows the same rule as the email checkbox, using canSms.
                Checkbox(checked = smsChecked.component1(), onCheckedChange = { smsChecked.component2().invoke(it) }, modifier = Modifier.testTag("queue-action-sms"), enabled = !pending && !readOnly && entry.canSms == true)
                Text("Oznámit SMS")
            }
        } else {
            // Every action except "email" gets the SMS wording, including any unrecognised action
            // that reaches this branch.
            Text(if (action == "email") "Prázdný předmět i text znovu pošlou platnou nabídku míst. Vlastní e-mail vyžaduje obě pole." else "Prázdný text znovu pošle platnou nabídku míst. Jinak napište vlastní SMS.")
            Text("Platnost nabídky a možnost odeslání ověří server.")
            if (action == "email") {
                OutlinedTextField(
                    value = subject.component1(),
                    onValueChange = { subject.component2().invoke(it) },
                    modifier = Modifier.fillMaxWidth().testTag("queue-action-subject"),
                    enabled = !pending && !readOnly,
                    label = { Text("Předmět") },
                )
            }
            OutlinedTextField(
                value = body.component1(),
                onValueChange = { body.component2().invoke(it) },
                modifier = Modifier.fillMaxWidth().testTag("queue-action-body"),
                enabled = !pending && !readOnly,
                label = { Text(if (action == "email") "Text e-mailu" else "Text SMS") },
                minLines = 4,
            )
        }
        // This hint shows only in readOnly mode before an info message exists. Once info is set,
        // the hint disappears and the info text below replaces it.
        if (readOnly && info.component1() == null) Text("Výsledek předchozího požadavku není potvrzen. Opakování použije stejný požadavek i text.")
        // readOnly takes precedence here. A frozen form never shows the not-allowed warning, even
        // when actionAllowed is false.
        if (!actionAllowed && !readOnly) Text("Server tuto akci nyní nepovoluje.", color = MaterialTheme.colorScheme.error)
        error.component1()?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        info.component1()?.let { Text(it) }
        // The spinner sits below any messages and appears only while pending is true.
        if (pending) CircularProgressIndicator()
    }
}

/**
 * Walks the user through entering a prompt, ticking reference photos, generating a proposal,
 * refreshing its status until the caller supplies a preview, confirming the acceptance checkbox,
 * and then accepting or discarding. The prompt, the selected scene ids, the accepted flag and the
 * preview bitmap all come from the caller.
 */
@Composable
private fun StudioSourceDocument(
    prompt: String,
    onPromptChange: (String) -> Unit,
    enabled: Boolean,
    instance: StudioPrintDocumentDto,
    onGenerate: () -> Unit,
    onRefresh: () -> Unit,
    preview: Bitmap?,
    onDiscard: () -> Unit,
    selectedScenes: Set<String>,
    onToggleScene: (String) -> Unit,
    accepted: Boolean,
    onAcceptedChange: (Boolean) -> Unit,
    onAccept: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Outlined.Landscape, contentDescription = null)
            Spacer(Modifier.width(6.dp))
            Text("Společná nádražní scéna", fontWeight = FontWeight.SemiBold)
        }
        Text("Codex smí změnit jen hlavní obrazovou vrstvu. Texty, data, loga a QR skládá šablona.")
        OutlinedTextField(
            value = prompt,
            onValueChange = onPromptChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text("Zadání scény") },
            minLines = 3,
        )
        Text("Referenční fotografie", fontWeight = FontWeight.SemiBold)
        // The option's own assetId wins over its image's assetId. Options where the chosen value
        // is null or blank are dropped, so the requireNotNull below always finds a value.
        val usableScenes = instance.imageOptions.filter { !(it.assetId ?: it.image?.assetId).isNullOrBlank() }
        usableScenes.forEach { option ->
            val assetId = requireNotNull(option.assetId ?: option.image?.assetId)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox shows membership of assetId in selectedScenes. onToggleScene
                // receives only the id, and the caller decides whether to add or remove it.
                Checkbox(checked = assetId in selectedScenes, onCheckedChange = { onToggleScene(assetId) }, enabled = enabled)
                // A thumbnail is drawn only when the preview URL is non-blank; otherwise the row
                // holds just the checkbox and label.
                if (studioOptionPreviewUrl(option).isNotBlank()) {
                    AsyncImage(
                        model = studioOptionPreviewUrl(option),
                        contentDescription = null,
                        modifier = Modifier.width(64.dp).height(48.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
                Spacer(Modifier.width(8.dp))
                // When the label is blank, the option id is shown instead.
                Text(option.label.ifBlank { option.id })
            }
        }
        val image = instance.image
        // Generovat lze jen se zadáním, u dokumentu s compose_image a bez rozpracovaného návrhu.
        val canGenerate = enabled && prompt.isNotBlank() && hasStudioCapability(instance, "compose_image") &&
            image.pendingProposalId == null && !image.assetId.isNullOrBlank() && !image.targetObjectId.isNullOrBlank()
        // Beyond the conditions in the comment above, generation also needs the current image to
        // have a non-blank assetId and targetObjectId. For example, a filled prompt with a null
        // targetObjectId still leaves the button disabled.
        Button(onClick = onGenerate, enabled = canGenerate) { Text("Vygenerovat návrh") }
        if (image.pendingProposalId != null) {
            // A null status is shown as the queued text.
            Text("Stav návrhu: " + (image.pendingProposalStatus ?: "čeká ve frontě"))
            OutlinedButton(onClick = onRefresh, enabled = enabled) { Text("Obnovit stav") }
            // The preview and acceptance controls appear only after the caller passes a bitmap.
            // The aspect ratio comes from the bitmap itself, so a 1600×900 preview lays out at
            // 1.78.
            if (preview != null) {
                Image(
                    preview.asImageBitmap(),
                    "Náhled vytvořený Codexem",
                    Modifier.fillMaxWidth().aspectRatio(preview.width.toFloat() / preview.height),
                    contentScale = ContentScale.Fit,
                )
                Row(verticalAlignment = Alignment.Top) {
                    Checkbox(checked = accepted, onCheckedChange = onAcceptedChange, enabled = enabled)
                    Text("Obrázek jsem zkontroloval(a) a výslovně jej přijímám. Neobsahuje texty, data, loga ani QR.")
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Accepting needs both enabled and the acceptance checkbox, so the button
                    // stays disabled until the user explicitly ticks it.
                    Button(onClick = onAccept, enabled = enabled && accepted) { Text("Přijmout návrh") }
                }
            }
            // Discarding is offered as soon as any proposal is pending, even before a preview
            // exists.
            OutlinedButton(onClick = onDiscard, enabled = enabled) { Text("Zahodit návrh") }
        } else if (image.acceptedProposalId == null) {
            // This hint shows only when there is neither a pending nor an accepted proposal. After
            // acceptance, nothing is shown here.
            Text("Pokračovat lze až po výslovném přijetí vygenerovaného obrázku.")
        }
    }
}
