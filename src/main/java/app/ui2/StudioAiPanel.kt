/*
 * Renders the server AI panel for the studio. It shows a header with a submit button, action
 * chips, a hint for image actions, a prompt field, two toggles, asset chips, a generate button and
 * a list of proposals. It holds no state: every value arrives as a parameter and every interaction
 * leaves through a callback, so the caller owns and updates all state. The actions "edit-image"
 * and "compose-image" depend on `selectedImageId`, and that check gates the chips, the hint, the
 * image-creation checkbox and the generate button.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.StudioAIProposalDto
import cz.valrator.kontrola.data.StudioAssetDto
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome

@Composable
internal fun ColumnScope.StudioAiPanel(
    selectedAction: String,
    selectedImageId: String?,
    prompt: String,
    onPromptChange: (String) -> Unit,
    assets: List<StudioAssetDto>,
    canShowProposals: Boolean,
    onGenerate: () -> Unit,
    proposals: List<StudioAIProposalDto>,
    onSubmit: () -> Unit,
    onActionSelected: (String) -> Unit,
    webSearchEnabled: Boolean,
    onWebSearchChange: (Boolean) -> Unit,
    imageCreationEnabled: Boolean,
    onImageCreationChange: (Boolean) -> Unit,
    selectedAssetIds: Set<String>,
    onAssetToggle: (StudioAssetDto) -> Unit,
    onProposalApply: (StudioAIProposalDto) -> Unit,
    onProposalDiscard: (StudioAIProposalDto) -> Unit,
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.AutoAwesome,
                contentDescription = null,
                tint = AppColors.accent,
            )
            Spacer(Modifier.width(6.dp))
            Text(
                "AI návrhy na serveru",
                style = MaterialTheme.typography.titleMedium,
            )
            // The weighted spacer takes the remaining width, which pushes the submit button to the
            // end of the row.
            Spacer(Modifier.weight(1f))
            // Submit has no enabled condition, so it can be pressed in any state.
            TextButton(onClick = onSubmit, content = StudioAiLabels.submit)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each pair maps the action key sent to `onActionSelected` to its chip label. A chip
            // is selected when its key equals `selectedAction`.
            listOf(
                "improve-layout" to "Vylepšit",
                "create-poster" to "Plakát",
                "edit-image" to "Upravit obrázek",
                "compose-image" to "Složit scénu",
            ).forEach { (key, label) ->
                FilterChip(
                    selected = selectedAction == key,
                    onClick = { onActionSelected(key) },
                    label = { Text(label) },
                    // Image actions need a selected image to work on.
                    enabled = key !in setOf("edit-image", "compose-image") || selectedImageId != null,
                )
            }
        }
        // The hint appears only for image actions. The missing-image branch is checked first, so
        // with no image even "compose-image" shows the select-an-image text.
        if (selectedAction in setOf("edit-image", "compose-image")) {
            Text(
                when {
                    selectedImageId == null -> "Nejprve ve vrstvách vyberte obrázek s připraveným soukromým podkladem."
                    selectedAction == "compose-image" -> "Codex změní jen vybranou hlavní obrazovou vrstvu. Texty, loga a QR zůstanou beze změny."
                    else -> "Vybraný obrázek bude povinně prvním podkladem; ostatní vrstvy zůstanou zachované."
                }
            )
        }
        // The field is at least three lines tall and grows with the text. Each edit goes straight
        // to `onPromptChange`.
        OutlinedTextField(
            value = prompt,
            onValueChange = onPromptChange,
            modifier = Modifier.fillMaxWidth(),
            label = StudioAiLabels.prompt,
            minLines = 3,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checked state mirrors `webSearchEnabled` and changes are forwarded unchanged, so
            // the box only flips once the caller updates that flag.
            Checkbox(checked = webSearchEnabled, onCheckedChange = onWebSearchChange)
            Text("Povolit hledání na webu")
        }
        // For image actions the box shows as checked even if `imageCreationEnabled` is false. The
        // caller's flag is untouched, so switching back to another action shows its real value
        // again.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Image actions keep image creation switched on and locked.
            Checkbox(
                checked = imageCreationEnabled || selectedAction in setOf("edit-image", "compose-image"),
                onCheckedChange = onImageCreationChange,
                enabled = selectedAction !in setOf("edit-image", "compose-image"),
            )
            Text("Povolit vytvoření obrázku")
        }
        // Only assets with status "ready" and kind image, vector or document are offered, and at
        // most the first 20 of them in list order. Each chip shows the raw id and counts as
        // selected when that id is in `selectedAssetIds`.
        assets
            .filter { it.status == "ready" && it.kind in setOf("image", "vector", "document") }
            .take(20)
            .forEach { asset ->
                FilterChip(
                    selected = asset.id in selectedAssetIds,
                    onClick = { onAssetToggle(asset) },
                    label = { Text(asset.id) },
                )
            }
        // Generate needs three things: proposals allowed, a non-blank prompt and, for image
        // actions, a selected image. A prompt of only spaces counts as blank, so the button stays
        // disabled.
        Button(
            onClick = onGenerate,
            enabled = canShowProposals && !prompt.isBlank() &&
                (selectedAction !in setOf("edit-image", "compose-image") || selectedImageId != null),
            content = StudioAiLabels.generate,
        )
        // At most the first ten proposals are shown, in the given order, each preceded by a
        // divider.
        proposals.take(10).forEach { proposal ->
            HorizontalDivider()
            // The header shows the status plus the first eight characters of the id. An id shorter
            // than eight characters is shown whole.
            Text(
                "${proposal.status} · ${proposal.id.take(8)}",
                fontWeight = FontWeight.SemiBold,
            )
            // Copying the property into a local lets the null check smart-cast it for the text
            // below.
            val failureCode = proposal.failureCode
            if (failureCode != null) {
                Text("Chyba: $failureCode")
            }
            // Apply and discard appear only for proposals with status "ready". Both are disabled
            // when `canShowProposals` is false.
            if (proposal.status == "ready") {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(
                        onClick = { onProposalApply(proposal) },
                        enabled = canShowProposals,
                        content = StudioAiLabels.apply,
                    )
                    OutlinedButton(
                        onClick = { onProposalDiscard(proposal) },
                        enabled = canShowProposals,
                        content = StudioAiLabels.discard,
                    )
                }
            }
        }
    }
}
