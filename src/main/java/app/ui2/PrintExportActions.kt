package app.ui2

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import kotlinx.coroutines.launch

/** Helpers of the print and export screens: flag reads and writes, error texts, list reloads. */
object PrintExportActions {
    /** DtoActionLambda 10: a print document of the list; 'Otevřít' runs [onOpen]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun printDocumentItem(document: cz.valrator.kontrola.data.StudioPrintDocumentDto, enabled: Boolean, onOpen: Any) =
        ItemActionCard(listOf(document.title, "${document.format} · ${document.status} · verze ${document.version}"), "Otevřít", enabled) { onOpen.run0() }

    /** DispatchCall 4: a print document's card ([PrintDocumentCard]). */
    @JvmStatic
    fun renderPrintDocument(document: cz.valrator.kontrola.data.StudioPrintDocumentDto, values: Map<*, *>, enabled: Boolean, onOpen: Functions.Function0, onExport: Functions.Function0, onDelete: Functions.Function0, onChange: Functions.Function1, onSelect: Functions.Function1, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PrintDocumentCard(document, values, enabled, onOpen, onExport, onDelete, onChange, onSelect) }

    /**
     * ActionRunner mode 5: the reservations' expiry policy, written from that call: the two texts as
     * title and note, the policy's rule, 'Zpět' and 'Obnovit'. Guess: which callback is which.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showExpiryPolicy(
        application: cz.valrator.kontrola.M131Application, title: String?, note: String?, policy: cz.valrator.kontrola.data.ReservationExpiryPolicyDto,
        onBack: () -> Any?, onRetry: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        PassedPanel(
            title, listOf(note, if (policy.enabled) "${policy.basisLabel}: ${policy.warningDays} dní; zrušení za ${policy.cancelAfterDays} dní" else "Hlídání je vypnuté."),
            "Zpět" to onBack, "Obnovit" to onRetry,
        )
    }

    /** VolunteerSyncAction kind 4 (see [SeatPlanOverview]); the other two sets and [onSelect] are handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun seatPlan(title: String, plan: cz.valrator.kontrola.data.PublicRideSeatPlanDto, chosen: Set<*>, seats: List<*>, blocked: Set<*>, onBack: () -> Any?, onSelect: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { SeatPlanOverview(title, plan, chosen, onBack) }

    /** BackgroundTaskInvoker variant 2: the event, the reservation's name, [phrase] and the late cancellations per block; 'Zavřít' runs [onClose] (the other callbacks and the flag are not read). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showReservationEventSummary(
        event: cz.valrator.kontrola.data.ReservationEventSummaryDto, reservation: cz.valrator.kontrola.data.ManagedReservationDto, late: Boolean,
        phrase: String?, first: (Any?, Any?) -> Any?, second: (Any?, Any?) -> Any?, onClose: () -> Any?, lateByBlock: Map<*, *>,
        onPick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        PassedPanel(event.title, listOf(reservation.surname, phrase) + lateByBlock.map { "${it.key}: ${it.value}" }, "Zavřít" to onClose)
    }

    /** DispatchingAction mode 4 (see [PublicProfilePanel]); the profile's state and [onSave] are handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PublicProfileSection(application: cz.valrator.kontrola.M131Application, state: PublicProfileState, profile: cz.valrator.kontrola.data.PublicProfileDto?, onBack: () -> Any?, onSave: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PublicProfilePanel(profile, onBack) }

    /** DispatchingAction mode 7 (see [DocumentPreviewPanel]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun previewDocument(application: cz.valrator.kontrola.M131Application, title: String?, address: String?, onBack: () -> Any?, onOpen: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { DocumentPreviewPanel(title, address, onBack, onOpen) }

    /** ActionRouter: an export's title and text; 'Exportovat' while not busy. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderExportSection(title: String?, text: String?, onExport: functions.ActionCallback, busy: Boolean, onSelect: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel(title, listOf(text), *(if (busy) emptyArray() else arrayOf("Exportovat" to { onExport.invoke() }))) }

    /**
     * The chosen seats of a ride that its latest plan still allows (SeatPlanMergeCoroutine): seat by
     * seat, as SeatPlanLoader2 keeps them, each kept while [assignSeats] can still give the kept ones
     * to the passengers' [categories] ([held]: seats held already). Without a plan they stay as chosen.
     */
    @JvmStatic
    fun mergeSeatPlan(plan: cz.valrator.kontrola.data.PublicRideSeatPlanDto?, seats: Set<String>, categories: List<*>, held: Set<String>): Set<String> =
        if (plan == null) seats else buildSet { seats.forEach { seat -> if (assignSeats(plan, this + seat, categories, held, false) != null) add(seat) } }

    /** The line with all of the catalogue's routes taken (FareCatalogUpdater mode 1). */
    @JvmStatic
    fun appendFareLine(catalog: cz.valrator.kontrola.data.PublicFareCatalogDto, line: NativeFareLine): NativeFareLine = resolveFareRoutes(catalog, line, true)

    /**
     * The message to an organisation ([slug]) from its public page, as ComposableInvoker calls it: [intent]'s
     * title, name, e-mail, subject (the intent's), message and privacy consent; "Odeslat zprávu" checks them
     * (publicOrganizationContactError) and sends them (sendOrganizationContact), as SubmitFormCoroutine
     * variant 9 does; the server's answer replaces the form, "Zpět" runs [onClose]. Written from that call; a dialog over
     * the organisation's page (OrganizationScreen's dialog target).
     */
    @androidx.compose.runtime.Composable
    fun organizationContactScreen(application: cz.valrator.kontrola.M131Application, slug: String, intent: OrganizationContactIntent, onClose: () -> Unit) =
        androidx.compose.ui.window.Dialog(onDismissRequest = onClose) { androidx.compose.material3.Surface { organizationContactForm(application, slug, intent, onClose) } }

    @androidx.compose.runtime.Composable
    private fun organizationContactForm(application: cz.valrator.kontrola.M131Application, slug: String, intent: OrganizationContactIntent, onClose: () -> Unit) {
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val fields = androidx.compose.runtime.remember(intent) { listOf("", "", intent.initialSubject, "").map { androidx.compose.runtime.mutableStateOf(it) } }
        val consent = androidx.compose.runtime.remember(intent) { androidx.compose.runtime.mutableStateOf(false) }
        val sending = androidx.compose.runtime.remember(intent) { androidx.compose.runtime.mutableStateOf(false) }
        val sent = androidx.compose.runtime.remember(intent) { androidx.compose.runtime.mutableStateOf<String?>(null) }
        val error = androidx.compose.runtime.remember(intent) { androidx.compose.runtime.mutableStateOf<String?>(null) }
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            androidx.compose.material3.Text(intent.title, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
            val result = sent.value
            if (result != null) {
                androidx.compose.material3.Text(result)
            } else {
                listOf("Jméno", "E-mail", "Předmět", "Zpráva").forEachIndexed { index, label ->
                    androidx.compose.material3.OutlinedTextField(
                        fields[index].value, { fields[index].value = it }, androidx.compose.ui.Modifier.fillMaxWidth(),
                        enabled = !sending.value, label = { androidx.compose.material3.Text(label) }, minLines = if (index == 3) 4 else 1,
                    )
                }
                androidx.compose.foundation.layout.Row(
                    androidx.compose.ui.Modifier.toggleable(consent.value) { consent.value = it },
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    androidx.compose.material3.Checkbox(consent.value, null)
                    androidx.compose.material3.Text("Souhlasím se zpracováním údajů pro vyřízení zprávy.")
                }
                error.value?.let { androidx.compose.material3.Text(it, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
                androidx.compose.material3.Button(onClick = {
                    val (name, email, subject, body) = fields
                    error.value = cz.valrator.kontrola.data.publicOrganizationContactError(intent.kind, name.value, email.value, subject.value, body.value, consent.value)
                    if (error.value == null) scope.launch { sendOrganizationContact(sending, application, slug, intent, name, email, subject, body, consent, sent, error) }
                }, enabled = !sending.value, modifier = androidx.compose.ui.Modifier.fillMaxWidth()) { androidx.compose.material3.Text("Odeslat zprávu") }
            }
            androidx.compose.material3.TextButton(onClick = onClose) { androidx.compose.material3.Text("Zpět") }
        }
    }

    /** The server's label of a fare-list field, or [fallback] when the list gives none. */
    @JvmStatic fun fieldLabel(dto: cz.valrator.kontrola.data.RegularFareListDto, key: String, fallback: String): String = dto.fields?.get(key)?.label ?: fallback
    @JvmStatic fun setFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setLoading(state: MutableState<Any?>, value: Boolean) { state.value = value }

    @JvmStatic fun readFlag(state: MutableState<*>): Boolean = state.value as Boolean
    @JvmStatic fun isSet(state: MutableState<Boolean>): Boolean = state.value
    @JvmStatic fun isPresent(state: MutableState<Boolean>): Boolean = state.value
    @JvmStatic fun isBusy(state: MutableState<Boolean>): Boolean = state.value
    @JvmStatic fun isEnabled(state: MutableState<Boolean>): Boolean = state.value
    @JvmStatic fun isChecked(state: MutableState<Boolean>): Boolean = state.value
    @JvmStatic fun hasValue(state: MutableState<Boolean>): Boolean = state.value
    @JvmStatic fun isEmpty(state: MutableState<Boolean>): Boolean = state.value
    @JvmStatic fun isValid(state: MutableState<Boolean>): Boolean = state.value
    @JvmStatic fun isForceConfirmBusy(state: v0.V_2<Boolean?>): Boolean = state.value == true
    @JvmStatic fun isNoteSaveBusy(state: v0.V_2<Boolean?>): Boolean = state.value == true
    @JvmStatic fun readPrintState(state: MutableState<Boolean>): Boolean = state.value
    @JvmStatic fun readExportState(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic fun errorMessage(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)
    @JvmStatic fun describeFailure(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)
    @JvmStatic fun failureMessage(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)
    @JvmStatic fun messageWithCause(fallback: String, error: Throwable): String = BookingScreenUtils.messageOf(error, fallback)

    @JvmStatic fun formatDateTime(value: String): String = ReservationManagementScreen.formatDateTime(value)

    /** A browser intent for the link. */
    @JvmStatic fun buildUrlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /** Reloads the print document held in [listState], with the loading flag set meanwhile. */
    @JvmStatic
    fun refreshList(
        scope: kotlinx.coroutines.CoroutineScope,
        listState: MutableState<Any?>,
        repository: cz.valrator.kontrola.data.CreativeStudioRepository,
        loadingState: MutableState<Any?>,
        documentState: MutableState<Any?>,
    ) {
        val document = listState.value as cz.valrator.kontrola.data.StudioPrintDocumentDto? ?: return
        setLoading(loadingState, true)
        scope.launch { PrintDocumentLoader(null, repository, document, listState, documentState, loadingState)() }
    }

    /** Reloads the print document list into [pages]; [loading] is set meanwhile and PrintDocumentsCoroutine clears it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun reloadDocuments(
        scope: kotlinx.coroutines.CoroutineScope,
        loading: MutableState<Boolean>,
        repository: cz.valrator.kontrola.data.CreativeStudioRepository,
        pages: MutableState<Any?>,
        error: MutableState<String?>,
    ) {
        loading.value = true
        scope.launch { PrintDocumentsCoroutine(repository, pages as MutableState<List<*>?>, error, loading)(this) }
    }

    /** The boarding catalog's options as chips under [label]; choosing one hands its key to [onChange]. */
    @JvmStatic
    fun BoardingCatalogRow(catalog: cz.valrator.kontrola.data.BoardingCatalogDto, label: String, enabled: Boolean, onChange: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
                androidx.compose.material3.Text(label)
                androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                    for (option in catalog.options) {
                        androidx.compose.material3.FilterChip(
                            selected = option.key == catalog.defaultKey,
                            onClick = { onChange(option.key) },
                            label = { androidx.compose.material3.Text(option.label) },
                            enabled = enabled,
                        )
                    }
                }
            }
        }

    /** The reservation's summary with [primaryText] (runs [onAction]) and [secondaryText] (hands the reservation to [onResult]) as buttons. */
    @JvmStatic
    fun ReservationActionRow(application: cz.valrator.kontrola.M131Application, primaryText: String, secondaryText: String, reservation: cz.valrator.kontrola.data.ManagedReservationDto, onAction: () -> Any?, onResult: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { reservationActions(primaryText, secondaryText, reservation, onAction, onResult) }

    @JvmStatic
    fun ReservationActionSheet(application: cz.valrator.kontrola.M131Application, primaryText: String, secondaryText: String, reservation: cz.valrator.kontrola.data.ManagedReservationDto, onAction: () -> Any?, onResult: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { reservationActions(primaryText, secondaryText, reservation, onAction, onResult) }

    @androidx.compose.runtime.Composable
    private fun reservationActions(primaryText: String, secondaryText: String, reservation: cz.valrator.kontrola.data.ManagedReservationDto, onAction: () -> Any?, onResult: (Any?) -> Any?) {
        androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
            androidx.compose.material3.Text("${reservation.surname} · ${reservation.route}")
            androidx.compose.material3.Text("${reservation.startsAt} · ${reservation.statusLabel}")
            androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                androidx.compose.material3.Button(onClick = { onAction() }) { androidx.compose.material3.Text(primaryText) }
                androidx.compose.material3.OutlinedButton(onClick = { onResult(reservation) }) { androidx.compose.material3.Text(secondaryText) }
            }
        }
    }


    /** The studio identity under [title]: organization, subject and roles; the buttons hand the identity to [onSave] and [onEdit]. */
    @JvmStatic
    fun showStudioDetail(repository: cz.valrator.kontrola.data.CreativeStudioRepository, identity: cz.valrator.kontrola.data.StudioIdentityDto, title: String, onSave: (Any?) -> Any?, onEdit: (Any?) -> Any?, onBack: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            RouteScreenFrame(title, { onBack() }) {
                androidx.compose.material3.Text(identity.organization.name)
                androidx.compose.material3.Text(identity.subject)
                if (identity.roles.isNotEmpty()) androidx.compose.material3.Text(identity.roles.joinToString(", "))
                androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                    androidx.compose.material3.OutlinedButton(onClick = { onEdit(identity) }) { androidx.compose.material3.Text("Upravit") }
                    androidx.compose.material3.Button(onClick = { onSave(identity) }) { androidx.compose.material3.Text("Uložit") }
                }
            }
        }

    /** One program item of the print draft: include it, its title and description overrides (changes go to [onChange] as a new draft), moves by [onMove]. */
    @JvmStatic
    fun showPrintDraftEditor(draft: studio.design.PrintProgramDraft, enabled: Boolean, canMoveUp: Boolean, canMoveDown: Boolean, onChange: (Any?) -> Any?, onMove: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.material3.Checkbox(checked = draft.selected, onCheckedChange = { onChange(draft.copy(selected = it)) }, enabled = enabled)
                    androidx.compose.material3.Text(if (draft.dateLabel.isBlank()) draft.sourceTitle else "${draft.dateLabel} · ${draft.sourceTitle}")
                }
                androidx.compose.material3.OutlinedTextField(value = draft.titleOverride, onValueChange = { onChange(draft.copy(titleOverride = it)) }, label = { androidx.compose.material3.Text("Název") }, placeholder = { androidx.compose.material3.Text(draft.sourceTitle) }, enabled = enabled)
                androidx.compose.material3.OutlinedTextField(value = draft.descriptionOverride, onValueChange = { onChange(draft.copy(descriptionOverride = it)) }, label = { androidx.compose.material3.Text("Popis") }, placeholder = { androidx.compose.material3.Text(draft.sourceDescription) }, enabled = enabled)
                androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                    androidx.compose.material3.TextButton(onClick = { onMove(-1) }, enabled = enabled && canMoveUp) { androidx.compose.material3.Text("Nahoru") }
                    androidx.compose.material3.TextButton(onClick = { onMove(1) }, enabled = enabled && canMoveDown) { androidx.compose.material3.Text("Dolů") }
                }
            }
        }

    /** The reservation search: the query field (edits go to [onQueryChange]) and the counts of the last result. */
    @JvmStatic
    fun showReservationSearch(query: String, onQueryChange: (Any?) -> Any?, busy: Boolean, result: cz.valrator.kontrola.data.ReservationSearchDto?, secondFlag: Boolean, thirdFlag: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
                androidx.compose.material3.OutlinedTextField(value = query, onValueChange = { onQueryChange(it) }, label = { androidx.compose.material3.Text("Hledat rezervaci") }, singleLine = true, enabled = !busy)
                if (busy) androidx.compose.material3.LinearProgressIndicator()
                if (result != null) androidx.compose.material3.Text("Nalezeno ${result.matchedCount ?: 0} z ${result.totalCount ?: 0}")
            }
        }

    /** An export line, muted when not [enabled]. */
    @JvmStatic
    fun ExportRow(changed: Int, text: String, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { RowText(text, enabled) }

    /** A column-number field labelled [title] holding [columnIndex]; an edit hands the new number (null when blank) to [onChange]. */
    @JvmStatic
    fun renderField(columnIndex: Int, changed: Int, onChange: (Any?) -> Any?, title: String, placeholder: String, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { NumberEntry(title, columnIndex, enabled, placeholder, onChange) }
    /** The cancel button of a reservation the server lets cancel; [onCancel] runs on click, disabled while [busy]. */
    @JvmStatic
    fun showCancelButton(reservation: cz.valrator.kontrola.data.ManagedReservationDto, busy: Boolean, onCancel: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            if (reservation.canCancel) androidx.compose.material3.OutlinedButton(onClick = { onCancel() }, enabled = !busy) { androidx.compose.material3.Text("Zrušit rezervaci") }
        }

    /** The edit button of a reservation the server lets edit; [onEdit] runs on click, disabled while [busy]. */
    @JvmStatic
    fun showEditButton(reservation: cz.valrator.kontrola.data.ManagedReservationDto, busy: Boolean, onEdit: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            if (reservation.canEdit) androidx.compose.material3.OutlinedButton(onClick = { onEdit() }, enabled = !busy) { androidx.compose.material3.Text("Upravit rezervaci") }
        }


    /** [content] in a padded full-width column. */
    @JvmStatic
    fun ContentFrame(content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) { PaddedSlot(content) }

    /**
     * Writes [line] over the fare line at [index] of [lines] (FareOptionSelectHandler), as a new
     * list so the state change is observed. A return offer the catalog does not offer for the
     * line's passenger category (see NativeFareEditor.findReturnProducts) is dropped with its
     * return ride. Guess: the catalog is there for that check.
     */
    @JvmStatic
    fun replaceFareLine(
        catalog: cz.valrator.kontrola.data.PublicFareCatalogDto,
        index: Int,
        line: NativeFareLine,
        lines: MutableState<List<NativeFareLine>>,
    ) {
        val offered = NativeFareEditor.findReturnProducts(catalog, line).map { it.key }
        val checked = if (line.returnOfferKey != null && line.returnOfferKey !in offered) line.copy(returnOfferKey = null, returnRideId = null) else line
        lines.value = lines.value.toMutableList().also { if (index in it.indices) it[index] = checked }
    }

    /**
     * A print document's sheet as PrintDocumentAction2 restarts it: its texts (title, subtitle, header,
     * footer, reference, issuer, recipient), each edited through its callback, the chosen sections and
     * whether the QR code and the signature are printed; 'Náhled' hands the document to [onPreview], the
     * other buttons run their callbacks. Written from that call (the logo is shown by nothing there).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun printDocument(
        document: cz.valrator.kontrola.data.StudioPrintDocumentDto, title: String, subtitle: String, header: String, footer: String,
        reference: String, issuer: String, recipient: String, selectedSections: Set<*>, logo: android.graphics.Bitmap?,
        showQr: Boolean, showSignature: Boolean, onEditTitle: M5.c_2, onEditSubtitle: M5.c_2, onEditHeader: M5.c_2,
        onEditFooter: M5.c_2, onEditReference: M5.c_2, onEditIssuer: M5.c_2, onEditRecipient: M5.c_2, onEditSections: M5.c_2,
        onPrint: M5.a_2, onShare: M5.a_2, onSave: M5.a_2, onCancel: M5.a_2, onPreview: M5.c_2, onDone: M5.a_2, onError: M5.a_2,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(12.dp)) {
            androidx.compose.material3.Text(document.title)
            listOf(
                "Nadpis" to (title to onEditTitle), "Podnadpis" to (subtitle to onEditSubtitle), "Záhlaví" to (header to onEditHeader),
                "Zápatí" to (footer to onEditFooter), "Značka" to (reference to onEditReference), "Vystavil" to (issuer to onEditIssuer),
                "Příjemce" to (recipient to onEditRecipient),
            ).forEach { (label, field) ->
                androidx.compose.material3.OutlinedTextField(field.first, { field.second.invoke(it) }, androidx.compose.ui.Modifier.fillMaxWidth(), label = { androidx.compose.material3.Text(label) })
            }
            androidx.compose.material3.Text("Oddíly: " + selectedSections.joinToString())
            androidx.compose.material3.Text(listOfNotNull("QR kód".takeIf { showQr }, "Podpis".takeIf { showSignature }).joinToString())
            androidx.compose.material3.OutlinedButton(onClick = { onPreview.invoke(document) }) { androidx.compose.material3.Text("Náhled") }
            listOf("Tisk" to onPrint, "Sdílet" to onShare, "Uložit" to onSave, "Zrušit" to onCancel).forEach { (label, action) ->
                androidx.compose.material3.OutlinedButton(onClick = { action.a() }) { androidx.compose.material3.Text(label) }
            }
        }
    }

    /**
     * The print materials' export choice as DeferredInvoker restarts it: the print formats
     * (studio.design.PrintFormat) offered for the organisation [slug], the chosen one's value handed to
     * [onResult]; 'Zrušit' runs [onDismiss]. Written from that call (what it exports is not passed).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PrintExportDialog(changed: Int, onDismiss: M5.a_2, onResult: M5.c_2, application: cz.valrator.kontrola.M131Application, slug: String, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismiss.a() },
                title = { androidx.compose.material3.Text("Tiskový formát") },
                text = {
                    androidx.compose.foundation.layout.Column {
                        studio.design.PrintFormat.entries.forEach { format ->
                            androidx.compose.material3.TextButton(onClick = { onResult.invoke(format.value) }) { androidx.compose.material3.Text(format.label) }
                        }
                    }
                },
                confirmButton = {},
                dismissButton = { androidx.compose.material3.TextButton(onClick = { onDismiss.a() }) { androidx.compose.material3.Text("Zrušit") } },
            )
        }

    /** A section shown while [visible] (ConditionalRenderer kind 0; see [ConditionalSection]). */
    @JvmStatic
    fun conditionalSection(visible: Boolean, onClose: () -> Any?, onConfirm: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        conditionalSectionIn(visible, onClose, onConfirm, composer)

    /** ParameterizedContent kinds 2 and 3 (see [PassedTextScreen]). */
    @JvmStatic
    fun exportContent(changed: Int, onBack: functions.ActionCallback, application: cz.valrator.kontrola.M131Application, title: String, text: String, composer: androidx.compose.runtime.Composer) =
        passedTextScreenIn(title, text, onBack, composer)

    @JvmStatic
    fun printContent(changed: Int, onBack: functions.ActionCallback, application: cz.valrator.kontrola.M131Application, title: String, text: String, composer: androidx.compose.runtime.Composer) =
        passedTextScreenIn(title, text, onBack, composer)

    /** A label and its value on one row (PreviewLambda kind 5). */
    @JvmStatic
    fun infoRow(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) { LabelValueRow(label, value) }

    /** The text of a repository refresh's answer as JSON (RepositoryRefreshLambda). */
    @JvmStatic
    fun refreshResult(text: String): com.google.gson.JsonElement = com.google.gson.JsonParser.parseString(text)

    /** A button labelled [label] (VideoActionLambda's last variants) that hands its label to [onClick]. Written from that call. */
    @JvmStatic
    fun PrintExportButton(label: String, onClick: M5.c_2, composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) {
        androidx.compose.material3.OutlinedButton(onClick = { onClick.invoke(label) }) { androidx.compose.material3.Text(label) }
    }

    /** A reservation event's totals (DialogDispatcher): BoardingValidator.ReservationTotalsSummary. */
    @JvmStatic
    fun ReservationTotals(totals: cz.valrator.kontrola.data.ReservationTotalsDto, compact: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composeIn(composer) { BoardingValidator.ReservationTotalsSummary(totals, compact) }

    /** An indent before a labelled line (DialogDispatcher): an empty space 16 dp wide, none when [indented] is false. */
    @JvmStatic
    fun IndentedLabeled(modifier: androidx.compose.ui.Modifier, indented: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composeIn(composer) { androidx.compose.foundation.layout.Spacer(modifier.width(if (indented) 16.dp else 0.dp)) }

    /** The print option of a reservation's actions (ActionDispatcher6 mode 2): [label] ticked when [checked]; a tick goes to [onChange]. */
    @JvmStatic
    fun showPrintAction(changed: Int, onChange: (Any?) -> Any?, label: String, composer: androidx.compose.runtime.Composer, checked: Boolean) =
        checkboxRowIn(composer, label, checked, true, onChange)

    /** A ride's seat assignment for a reservation (ReservationSubmitAction): [assignSeats]. */
    @JvmStatic
    fun buildSeatAssignments(plan: cz.valrator.kontrola.data.PublicRideSeatPlanDto, seats: Set<String>, categories: List<*>, held: Set<String>, complete: Boolean) =
        assignSeats(plan, seats, categories, held, complete)
}
