/*
 * Renders list-item and column content for several editor screens: a promotion's channel picker
 * and send button, a site's status header and identity/theme form, an integration client's admin
 * editor with approve, issue, rotate and revoke modes, and a public profile item. Each function
 * reads caller-owned MutableState holders and writes user input straight back into them, so the
 * caller and the action objects built here share that state. Callbacks are built inside remember
 * and handed to buttons and fields; they receive the same holders the UI reads, so their writes
 * drive the next recomposition. Flags such as sending and saving disable controls while they are
 * true.
 */
package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventPromotionDto
import cz.valrator.kontrola.data.EventPromotionPreviewDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import cz.valrator.kontrola.data.PlatformChoiceDto
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the e-mail and SMS toggles, the SMS editing area when SMS is chosen, and the send button
 * for one promotion; every input here is disabled while sending is true.
 */
@Composable
internal fun LazyItemScope.PromotionChannelsItem(
    promotion: EventPromotionDto,
    preview: EventPromotionPreviewDto?,
    organizationId: String,
    scope: CoroutineScope,
    application: M131Application,
    eventId: String,
    sessionId: String,
    emailSelected: MutableState<Boolean>,
    sending: MutableState<Boolean>,
    smsSelected: MutableState<Boolean>,
    messageChannel: MutableState<String>,
    smsText: MutableState<String>,
    statusMessage: MutableState<*>,
    errorMessage: MutableState<*>,
    emailResult: MutableState<*>,
    smsResult: MutableState<*>,
    sendResult: MutableState<*>,
    reloadGeneration: MutableIntState
) {
    Text("Kanály", style = MaterialTheme.typography.titleLarge)
    // The toggle writes into emailSelected, the same holder that is passed to the send action
    // below, so the action sees the current choice.
    TemplateEditor.elementToggle(
        label = "E-mail",
        checked = emailSelected.value,
        enabled = !sending.value,
        onCheckedChange = { emailSelected.value = it }
    )
    // With more than one message channel the SMS option covers all phone messages
    val smsLabel = if ((promotion.form.messageChannels ?: emptyList()).size > 1) "Telefonní zpráva" else "SMS"
    // Worked example for the label above: a null channel list becomes an empty list of size 0, so
    // the label is "SMS"; a list of two channels gives "Telefonní zpráva".
    TemplateEditor.elementToggle(
        label = smsLabel,
        checked = smsSelected.value,
        enabled = !sending.value,
        onCheckedChange = { smsSelected.value = it }
    )
    // The channel selector and text field appear only while SMS is selected; turning SMS off hides
    // them but leaves messageChannel and smsText untouched, so turning it back on shows the
    // earlier values again.
    if (smsSelected.value) {
        MessageChannelSelector(
            channels = promotion.form.messageChannels,
            selected = messageChannel.value,
            enabled = !sending.value,
            onSelect = { messageChannel.value = it }
        )
    }
    if (smsSelected.value) {
        OutlinedTextField(
            value = smsText.value,
            onValueChange = { smsText.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !sending.value,
            label = FormLabelRenderer.smsTextLabel,
            supportingText = FormLabelRenderer.smsLengthNoteLabel, // index 27: the SMS length note
            minLines = 3
        )
        // The preview may be null here and is passed on as it is.
        PromotionSmsPreview(preview)
    }
    Spacer(Modifier.height(8.dp))
    // A new send action is built only when one of these plain values changes; the state holders
    // are passed in but are not keys, so the action keeps the holder objects it was first built
    // with.
    val onSend = remember(preview, organizationId, scope, application, eventId, sessionId) {
        PromotionSendAction(
            preview, organizationId, scope, statusMessage, errorMessage, emailSelected, smsSelected, smsText,
            messageChannel, application, eventId, sessionId, sending, emailResult, smsResult, sendResult,
            reloadGeneration
        )
    }
    // Sending is allowed only when nothing is being sent, a preview exists, and, if SMS is chosen,
    // the preview's SMS error is null or blank; for example, with only e-mail chosen an SMS error
    // does not block the button, but with SMS chosen the same error disables it. The null check on
    // preview is what lets preview.sms be read after it.
    Button(
        onClick = onSend,
        modifier = Modifier.fillMaxWidth(),
        enabled = !sending.value && preview != null &&
            (!smsSelected.value || preview.sms.error.isNullOrBlank())
    ) {
        // The label follows the sending flag, so it changes as soon as the send action sets that
        // flag.
        PromotionSendLabel(sending = sending.value)
    }
}

/**
 * Shows a save button followed by the site's hostname, draft version, TLS status, the current
 * status message and any error, all read from shared state that the save action can update.
 */
@Composable
internal fun LazyItemScope.SiteStatusItem(
    onSaved: () -> Unit,
    onSiteUpdated: (OrganizationSiteDto) -> Unit,
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity,
    configuration: MutableState<Map<String, Any?>>,
    statusSuccess: MutableState<Boolean>,
    saving: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    selectedSection: MutableState<*>,
    statusMessage: MutableState<String>,
    site: MutableState<OrganizationSiteDto>,
    pageDrafts: MutableState<*>,
    mediaUploads: MutableState<*>,
    publishResult: MutableState<*>,
    validationErrors: MutableState<*>,
    saveGeneration: MutableIntState,
    reloadGeneration: MutableIntState
) {
    Spacer(Modifier.height(6.dp))
    // All eighteen inputs are keys, so a change to any of them builds a new save action; the
    // trailing 1 is passed to the action as a fixed argument.
    val onSave = remember(
        configuration, statusSuccess, onSaved, saving, scope, errorMessage, saveGeneration, selectedSection,
        statusMessage, application, organization, site, onSiteUpdated, reloadGeneration, pageDrafts,
        mediaUploads, publishResult, validationErrors
    ) {
        SiteSaveAction(
            onSaved, scope, configuration, statusSuccess, saving, onSiteUpdated, errorMessage, saveGeneration,
            selectedSection, statusMessage, application, organization, site, reloadGeneration, pageDrafts,
            mediaUploads, publishResult, validationErrors, 1
        )
    }
    // Disabling the button while saving prevents a second save from starting before the first one
    // clears the flag.
    TextButton(onClick = onSave, enabled = !saving.value, content = SiteEditorSlots.saveButtonContent)
    Text(
        text = site.value.hostname,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.headlineSmall
    )
    // The draft version and TLS status label are joined into one line with a middle dot between
    // them.
    Text("Verze konceptu " + site.value.editVersion + " · " + site.value.tlsStatusLabel)
    // The status text turns SuccessColor only when statusSuccess is true; otherwise it uses the
    // theme's secondary colour.
    Text(
        text = statusMessage.value,
        color = if (statusSuccess.value) SuccessColor else MaterialTheme.colorScheme.secondary
    )
    // Reading the value into a local lets the null check smart-cast it; an empty string is not
    // null and still renders an empty error line.
    val error = errorMessage.value
    if (error != null) {
        Text(error, color = MaterialTheme.colorScheme.error)
    }
}

/**
 * Edits the site's identity (name, short description, logo) and a collapsible theme section (five
 * colours, the header logo switch, the footer text). Each value is read from the configuration map
 * by section and key, and each change goes through an updater built from the same shared state, so
 * all fields write through one path.
 */
@Composable
internal fun LazyItemScope.SiteIdentityItem(
    configuration: MutableState<Map<String, Any?>>,
    saveGeneration: MutableIntState,
    statusSuccess: MutableState<Boolean>,
    saving: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    selectedSection: MutableState<*>,
    scope: CoroutineScope,
    statusMessage: MutableState<String>,
    application: M131Application,
    organization: OrganizationEntity,
    site: MutableState<OrganizationSiteDto>,
    onSiteUpdated: (OrganizationSiteDto) -> Unit,
    reloadGeneration: MutableIntState,
    pageDrafts: MutableState<*>,
    mediaUploads: MutableState<*>,
    publishResult: MutableState<*>,
    validationErrors: MutableState<*>,
    themeExpanded: MutableState<Boolean>
) {
    HorizontalDivider()
    Text(
        text = "Identita webu",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleLarge
    )
    // Collecting the shared inputs once and spreading them into each remember call means that a
    // change to any of them rebuilds every updater together, so no field keeps using an older
    // holder or callback.
    val updateKeys = arrayOf<Any?>(
        configuration, saveGeneration, statusSuccess, saving, errorMessage, selectedSection, scope, statusMessage,
        application, organization, site, onSiteUpdated, reloadGeneration, pageDrafts, mediaUploads,
        publishResult, validationErrors
    )
    val name = configurationText("identity", "name", configuration.value)
    // The name, short description, logo, show-logo and footer updaters get identical arguments
    // except for the leading number, which runs from 0 to 4 in that order.
    val onNameChange = remember(*updateKeys) {
        TemplateFieldUpdater(
            0, onSiteUpdated, scope, application, organization, configuration, statusSuccess, saving,
            errorMessage, selectedSection, statusMessage, site, pageDrafts, mediaUploads, publishResult,
            validationErrors, saveGeneration, reloadGeneration
        )
    }
    OutlinedTextField(
        value = name,
        onValueChange = onNameChange,
        modifier = Modifier.fillMaxWidth(),
        label = SiteEditorSlots.nameLabel
    )
    val shortDescription = configurationText("identity", "short_description", configuration.value)
    val onShortDescriptionChange = remember(*updateKeys) {
        TemplateFieldUpdater(
            1, onSiteUpdated, scope, application, organization, configuration, statusSuccess, saving,
            errorMessage, selectedSection, statusMessage, site, pageDrafts, mediaUploads, publishResult,
            validationErrors, saveGeneration, reloadGeneration
        )
    }
    OutlinedTextField(
        value = shortDescription,
        onValueChange = onShortDescriptionChange,
        modifier = Modifier.fillMaxWidth(),
        label = SiteEditorSlots.shortDescriptionLabel,
        minLines = 3
    )
    val logoRef = configurationText("identity", "logo_ref", configuration.value)
    // Only media of kind "image" can be picked as a logo; the list is filtered again on every
    // recomposition, so new uploads in the site's media library appear at once.
    val imageOptions = site.value.mediaLibrary.filter { it.kind == "image" }
    val onLogoChange = remember(*updateKeys) {
        TemplateFieldUpdater(
            2, onSiteUpdated, scope, application, organization, configuration, statusSuccess, saving,
            errorMessage, selectedSection, statusMessage, site, pageDrafts, mediaUploads, publishResult,
            validationErrors, saveGeneration, reloadGeneration
        )
    }
    MediaRefPicker("Logo webu", logoRef, imageOptions, onLogoChange)
    // Clicking flips themeExpanded, which shows or hides every field below that sits inside the
    // expanded block.
    TextButton(onClick = { themeExpanded.value = !themeExpanded.value }) {
        MainScreenContent(19, themeExpanded as MutableState<Any?>)(this)
    }
    if (themeExpanded.value) {
        // Each pair maps a key in the "theme" section to its visible label; all five fields are
        // built by the same loop.
        listOf(
            "primary_color" to "Hlavní barva",
            "accent_color" to "Akcentní barva",
            "background_color" to "Barva pozadí",
            "surface_color" to "Barva obsahové plochy",
            "text_color" to "Barva textu"
        ).forEach { (colorKey, label) ->
            val color = configurationText("theme", colorKey, configuration.value)
            // Adding colorKey to the shared keys ties each remembered lambda to its own colour, so
            // a colour field never keeps an updater built for a different key.
            val onColorChange = remember(*updateKeys, colorKey) {
                RequestFormLambda(
                    colorKey, configuration, scope, v0.a0_2.of(saveGeneration), statusSuccess, saving, errorMessage,
                    selectedSection, onSiteUpdated, statusMessage, application, organization, site,
                    v0.a0_2.of(reloadGeneration), pageDrafts, mediaUploads, publishResult, validationErrors
                )
            }
            OutlinedTextField(
                value = color,
                onValueChange = onColorChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(label) },
                singleLine = true
            )
        }
        // The switch sits in a row so the label text lines up with it vertically.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The logo is shown in the header unless the configuration turns it off
            val showLogo = (toStringKeyMap(configuration.value["header"])["show_logo"] as? Boolean) ?: true
            val onShowLogoChange = remember(*updateKeys) {
                TemplateFieldUpdater(
                    3, onSiteUpdated, scope, application, organization, configuration, statusSuccess, saving,
                    errorMessage, selectedSection, statusMessage, site, pageDrafts, mediaUploads, publishResult,
                    validationErrors, saveGeneration, reloadGeneration
                )
            }
            Switch(checked = showLogo, onCheckedChange = onShowLogoChange)
            Spacer(Modifier.width(8.dp))
            Text("Zobrazit logo v hlavičce")
        }
        // The footer text is read from the "footer" section and is editable only while the theme
        // section is expanded.
        val footerText = configurationText("footer", "text", configuration.value)
        val onFooterTextChange = remember(*updateKeys) {
            TemplateFieldUpdater(
                4, onSiteUpdated, scope, application, organization, configuration, statusSuccess, saving,
                errorMessage, selectedSection, statusMessage, site, pageDrafts, mediaUploads, publishResult,
                validationErrors, saveGeneration, reloadGeneration
            )
        }
        OutlinedTextField(
            value = footerText,
            onValueChange = onFooterTextChange,
            modifier = Modifier.fillMaxWidth(),
            label = SiteEditorSlots.footerTextLabel
        )
    }
}

/**
 * Shows a row of mode chips for one integration client and, under it, the fields for the chosen
 * mode, ending with a current-password field that every mode shows. All values stay in
 * caller-owned holders; nothing is parsed or checked here.
 */
@Composable
internal fun ColumnScope.editorDialog(
    client: SystemIntegrationClientDto,
    mode: MutableState<String>,
    active: MutableState<Boolean>,
    suspended: MutableState<Boolean>,
    reason: MutableState<String>,
    scopeChoices: List<PlatformChoiceDto>,
    selectedScopes: MutableState<Set<String>>,
    reservationsApproved: MutableState<Boolean>,
    publicKeyLimit: MutableState<String>,
    publicKeyIpLimit: MutableState<String>,
    secretReadLimit: MutableState<String>,
    secretWriteLimit: MutableState<String>,
    reservationLimit: MutableState<String>,
    keyKind: MutableState<String>,
    validityDays: MutableState<String>,
    operationCode: MutableState<String>,
    keyId: MutableState<String>,
    currentPassword: MutableState<String>
) {
    // Horizontal scrolling keeps all four chips reachable on narrow screens.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Each chip writes its value into mode, and that value picks the branch below.
        listOf(
            "approve" to "Schválit",
            "issue" to "Vydat klíč",
            "rotate" to "Rotovat",
            "revoke" to "Odvolat"
        ).forEach { (value, label) ->
            FilterChip(
                selected = mode.value == value,
                onClick = { mode.value = value },
                label = { Text(label) }
            )
        }
    }
    // Any mode that is not "approve", "issue" or "rotate" falls into the last branch, so the
    // revoke fields also appear for an unexpected mode string.
    when (mode.value) {
        "approve" -> {
            AdminCheckbox(label = "Klient je aktivní", checked = active.value, onCheckedChange = { active.value = it })
            AdminCheckbox(label = "Pozastavit", checked = suspended.value, onCheckedChange = { suspended.value = it })
            AdminTextField(label = "Důvod pozastavení", value = reason.value, onValueChange = { reason.value = it })
            Text("Požadovaná oprávnění", fontWeight = FontWeight.SemiBold)
            // Each requested scope shows the label of the first choice with the same value; for
            // example, a scope with no matching choice is shown as its raw scope string.
            client.requestedScopes.forEach { scope ->
                val label = scopeChoices
                    .firstOrNull { choice -> choice.value == scope }
                    ?.label
                    ?: scope
                // Checking or unchecking assigns a new set instead of changing the old one, so
                // Compose sees the change; adding a scope that is already present leaves the set
                // as it was.
                AdminCheckbox(
                    label = label,
                    checked = selectedScopes.value.contains(scope),
                    onCheckedChange = { checked ->
                        selectedScopes.value =
                            if (checked) selectedScopes.value + scope else selectedScopes.value - scope
                    }
                )
            }
            // Newly requested reservation rights need an explicit approval
            if (
                selectedScopes.value.contains("reservations:create") &&
                "reservations:create" !in client.grantedScopes
            ) {
                // If the scope is unchecked or is already granted, this checkbox disappears, but
                // reservationsApproved keeps its last value.
                AdminCheckbox(
                    label = "Výslovně schvaluji rezervační oprávnění",
                    checked = reservationsApproved.value,
                    onCheckedChange = { reservationsApproved.value = it }
                )
            }
            // Rate limits are kept as raw text, exactly as typed.
            AdminTextField(
                label = "Limit veřejného klíče / min",
                value = publicKeyLimit.value,
                onValueChange = { publicKeyLimit.value = it }
            )
            AdminTextField(
                label = "Limit veřejného klíče na IP / min",
                value = publicKeyIpLimit.value,
                onValueChange = { publicKeyIpLimit.value = it }
            )
            AdminTextField(
                label = "Limit tajného čtení / min",
                value = secretReadLimit.value,
                onValueChange = { secretReadLimit.value = it }
            )
            AdminTextField(
                label = "Limit tajného zápisu / min",
                value = secretWriteLimit.value,
                onValueChange = { secretWriteLimit.value = it }
            )
            AdminTextField(
                label = "Limit rezervací / min",
                value = reservationLimit.value,
                onValueChange = { reservationLimit.value = it }
            )
        }
        "issue" -> {
            AdminTextField(
                label = "Druh klíče (secret/publishable)",
                value = keyKind.value,
                onValueChange = { keyKind.value = it }
            )
            // validityDays and operationCode are shared with the rotate mode, so values typed in
            // one mode carry over when the mode changes.
            AdminTextField(
                label = "Platnost ve dnech",
                value = validityDays.value,
                onValueChange = { validityDays.value = it }
            )
            AdminTextField(
                label = "Jednorázový kód operace",
                value = operationCode.value,
                onValueChange = { operationCode.value = it }
            )
        }
        "rotate" -> {
            // keyId is shared with the revoke mode, and reason is shared between the approve
            // mode's suspension reason and the revoke reason.
            AdminTextField(label = "ID klíče", value = keyId.value, onValueChange = { keyId.value = it })
            AdminTextField(
                label = "Platnost ve dnech",
                value = validityDays.value,
                onValueChange = { validityDays.value = it }
            )
            AdminTextField(
                label = "Jednorázový kód z detailu klíče",
                value = operationCode.value,
                onValueChange = { operationCode.value = it }
            )
            // Lists the client's key ids joined with the default ", " separator, so the admin can
            // copy one into the key id field.
            Text(
                text = "Klíče: " + client.keys.joinToString { key -> key.id },
                style = MaterialTheme.typography.bodySmall
            )
        }
        else -> {
            AdminTextField(label = "ID klíče", value = keyId.value, onValueChange = { keyId.value = it })
            AdminTextField(
                label = "Důvod okamžitého odvolání",
                value = reason.value,
                onValueChange = { reason.value = it }
            )
        }
    }
    // The password field sits outside the when block, so it appears in every mode.
    AdminTextField(
        label = "Současné heslo",
        value = currentPassword.value,
        password = true,
        onValueChange = { currentPassword.value = it }
    )
}

/**
 * Connects a public profile's shared state to PublicProfileEditor, building each action once and
 * passing the current state values along with the callbacks.
 */
@Composable
internal fun LazyItemScope.PublicProfileItem(
    profile: PublicProfileDto,
    context: Context,
    photoPicker: ActivityResultLauncher<String>,
    onOpenPreview: () -> Unit,
    onClose: () -> Unit,
    scope: CoroutineScope,
    application: M131Application,
    entries: MutableState<List<Any>>,
    loading: MutableState<Boolean>,
    statusMessage: MutableState<String>,
    savedAt: MutableState<Long?>,
    uploading: MutableState<Boolean>,
    photoError: MutableState<*>,
    previewVisible: MutableState<*>,
    resetRequested: MutableState<*>,
    draft: MutableState<*>,
    shareText: MutableState<*>,
    reloadGeneration: MutableState<*>
) {
    // The photo action is rebuilt only when the context or launcher changes; the upload and error
    // holders are passed in but are not keys.
    val onPickPhoto = remember(context, photoPicker) {
        ProfilePhotoAction(uploading, context, photoPicker, photoError, 0)
    }
    // Without keys, these two actions are built once and kept for as long as this item stays in
    // the composition.
    val onPreviewAction = remember { StateAction(14, previewVisible) }
    val onResetAction = remember { StatePairAction(resetRequested, draft, 2) }
    // The share action is rebuilt when the profile changes, so sharing always uses the profile
    // currently shown.
    val onShareAction = remember(profile) { ProfileStateAction(21, profile, shareText) }
    // Wrapping onOpenPreview in a remembered lambda gives the editor a stable callback until the
    // caller supplies a different one.
    val onOpenPreviewClick = remember(onOpenPreview) { { onOpenPreview() } }
    // The save action is keyed only on scope and application; the holders it writes to stay the
    // ones it was built with.
    val onSave = remember(scope, application) {
        ProfileSaveAction(scope, savedAt, statusMessage, application, entries, reloadGeneration)
    }
    // The state values are read here, so this item recomposes and passes fresh values whenever any
    // of those holders change.
    PublicProfileEditor(
        profile,
        entries.value,
        loading.value,
        statusMessage.value,
        savedAt.value,
        uploading.value,
        onPickPhoto,
        onPreviewAction,
        onResetAction,
        onShareAction,
        onOpenPreviewClick,
        onClose,
        onSave
    )
}
