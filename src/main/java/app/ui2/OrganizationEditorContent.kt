/*
 * Composables for an organization editor screen, with all editable state hoisted into MutableState
 * holders that the caller owns and later saves. Each field or toggle writes straight back into its
 * holder, and actions such as saving, publishing or picking a logo go out through callbacks. The
 * caller's saving, publishing, uploading and loading flags decide which buttons are enabled, so a
 * long-running action locks out conflicting ones until the caller clears the flag.
 */
package app.ui2

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import cz.valrator.kontrola.data.PlatformChoiceDto
import cz.valrator.kontrola.data.SystemOrganizationDto

/**
 * Renders a save-draft row, then either the publish controls or an explanatory text, depending on
 * the entity's membership and role. The draft button needs both saving false and hasChanges true,
 * so with saving=false and hasChanges=false it stays disabled until an edit flips hasChanges.
 */
@Composable
fun LazyItemScope.OrganizationSiteActions(
    entity: OrganizationEntity,
    site: MutableState<OrganizationSiteDto>,
    saving: MutableState<Boolean>,
    hasChanges: MutableState<Boolean>,
    onSaveDraft: () -> Unit,
    onPublish: () -> Unit,
    onPublishedRevisionAction: () -> Unit,
    saveDraftLabel: @Composable RowScope.() -> Unit,
    publishLabel: @Composable RowScope.() -> Unit,
    publishedRevisionLabel: @Composable RowScope.() -> Unit,
) {
    HorizontalDivider()
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(
            onClick = onSaveDraft,
            enabled = !saving.value && hasChanges.value,
            content = saveDraftLabel,
        )
        // The spinner follows the same saving flag that disables the buttons, so it shows for as
        // long as the caller keeps saving true.
        if (saving.value) {
            CircularProgressIndicator(Modifier.size(32.dp))
        }
    }
    // Publishing is reserved for managers of an organization with an active membership.
    if (entity.hasActiveMembership && entity.isManager) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(
                onClick = onPublish,
                enabled = !saving.value,
                content = publishLabel,
            )
            // A site without a published revision keeps this button disabled, because
            // publishedRevision is null.
            OutlinedButton(
                onClick = onPublishedRevisionAction,
                enabled = !saving.value && site.value.publishedRevision != null,
                content = publishedRevisionLabel,
            )
        }
    } else {
        Text("Koncept m\u016f\u017eete upravovat; publikaci, aktivaci a adresu potvrzuje spr\u00e1vce spolku.")
    }
}

/**
 * Every text field reads its value from the matching holder and writes each keystroke back into
 * it, so the holders always carry the current form contents. The organization may be null, in
 * which case only the stored-logo notice is skipped.
 */
@Composable
fun ColumnScope.OrganizationEditorContent(
    organization: SystemOrganizationDto?,
    platformChoices: List<PlatformChoiceDto>,
    name: MutableState<String>,
    slug: MutableState<String>,
    legalName: MutableState<String>,
    idNumber: MutableState<String>,
    seatAddress: MutableState<String>,
    contactEmail: MutableState<String>,
    contactPhone: MutableState<String>,
    options: List<*>,
    optionsExpanded: MutableState<Boolean>,
    selectedOptionLabel: @Composable RowScope.() -> Unit,
    optionMenuItems: @Composable ColumnScope.() -> Unit,
    pendingLogoUri: MutableState<Uri?>,
    onPickLogo: () -> Unit,
    logoButtonLabel: @Composable RowScope.() -> Unit,
    aiContent: MutableState<Boolean>,
    sandbox: MutableState<Boolean>,
    selectedPlatformIds: MutableState<Set<String>>,
) {
    AdminTextField(
        label = "N\u00e1zev",
        value = name.value,
        onValueChange = { name.value = it },
    )
    AdminTextField(
        label = "Adresa v URL",
        value = slug.value,
        onValueChange = { slug.value = it },
    )
    AdminTextField(
        label = "Pr\u00e1vn\u00ed n\u00e1zev",
        value = legalName.value,
        onValueChange = { legalName.value = it },
    )
    AdminTextField(
        label = "I\u010cO",
        value = idNumber.value,
        onValueChange = { idNumber.value = it },
    )
    AdminTextField(
        label = "S\u00eddlo",
        value = seatAddress.value,
        onValueChange = { seatAddress.value = it },
    )
    AdminTextField(
        label = "Kontaktn\u00ed e-mail",
        value = contactEmail.value,
        onValueChange = { contactEmail.value = it },
    )
    AdminTextField(
        label = "Kontaktn\u00ed telefon",
        value = contactPhone.value,
        onValueChange = { contactPhone.value = it },
    )
    // The Box anchors the dropdown to its button. An empty options list disables the button, so
    // the menu cannot be opened with nothing in it. Dismissing the menu only resets
    // optionsExpanded.
    Box {
        OutlinedButton(
            onClick = { optionsExpanded.value = true },
            enabled = options.isNotEmpty(),
            content = selectedOptionLabel,
        )
        DropdownMenu(
            expanded = optionsExpanded.value,
            onDismissRequest = { optionsExpanded.value = false },
            content = optionMenuItems,
        )
    }
    OutlinedButton(
        onClick = onPickLogo,
        content = logoButtonLabel,
    )
    // The stored logo is kept unless a new one has been picked.
    if (organization != null) {
        val logoUrl = organization.logoUrl
        // The notice needs a non-blank stored logoUrl and no pending pick. For example, logoUrl ""
        // or a picked Uri both hide it.
        if (logoUrl != null && !logoUrl.isBlank() && pendingLogoUri.value == null) {
            Text(
                "St\u00e1vaj\u00edc\u00ed logo z\u016fstane zachov\u00e1no.",
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
    LabeledToggleRow(enabled = true, tag = null,
        checked = aiContent.value,
        label = "AI funkce Grafick\u00e9ho studia",
        onChange = { aiContent.value = it },
    )
    Text(
        "Vypnut\u00ed zablokuje nov\u00e9 AI n\u00e1vrhy a generov\u00e1n\u00ed obr\u00e1zk\u016f pro cel\u00fd spolek. Ru\u010dn\u00ed editor z\u016fstane dostupn\u00fd.",
        style = MaterialTheme.typography.bodySmall,
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = sandbox.value,
            onCheckedChange = { sandbox.value = it },
        )
        Text("Sandbox spolek")
    }
    // Platform toggles are drawn only while sandbox is checked. Unchecking it hides them but
    // leaves selectedPlatformIds unchanged.
    if (sandbox.value) {
        for (choice in platformChoices) {
            // Choices whose value is null all map to the same key, so their toggles read and
            // change one shared entry.
            val value = choice.value ?: ""
            LabeledToggleRow(enabled = true, tag = null,
                checked = selectedPlatformIds.value.contains(value),
                label = choice.label,
                onChange = { checked ->
                    selectedPlatformIds.value =
                        if (checked) selectedPlatformIds.value + value else selectedPlatformIds.value - value
                },
            )
        }
    }
}

/**
 * The save icon is hidden entirely while loading. Once it is shown, it is disabled if any of
 * saving, publishing or uploading is true, so only one of these operations starts from here at a
 * time.
 */
@Composable
fun RowScope.OrganizationEditorTopBarActions(
    loading: MutableState<Boolean>,
    saving: MutableState<Boolean>,
    publishing: MutableState<Boolean>,
    uploading: MutableState<Boolean>,
    onSave: () -> Unit,
    saveIcon: @Composable () -> Unit,
) {
    if (!loading.value) {
        IconButton(
            onClick = onSave,
            enabled = !saving.value && !publishing.value && !uploading.value,
            content = saveIcon,
        )
    }
}
