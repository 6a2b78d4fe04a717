package app.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.FileProvider
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File

/** The ticket workshop's shared colours, rows and launch helpers. */
object TicketScreens {
    /** ComposableSectionInvoker 5+: a printed package's card (its event, ride, count and state); its ZIP and PDF buttons hand it on. Guess: the two actions. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun WorkshopPackageCard(item: cz.valrator.kontrola.data.TicketWorkshopPackageDto, busy: Boolean, onZip: M5.c_2, onPdf: M5.c_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            androidx.compose.material3.Card(androidx.compose.ui.Modifier.fillMaxWidth()) {
                androidx.compose.material3.Text("${item.eventTitle} · ${item.rideLabel}")
                androidx.compose.material3.Text("${item.total} ks · ${item.statusLabel}")
                if (item.errorMessage.isNotBlank()) androidx.compose.material3.Text(item.errorMessage)
                androidx.compose.foundation.layout.Row {
                    androidx.compose.material3.TextButton(onClick = { onZip(item) }, enabled = !busy) { androidx.compose.material3.Text("Stáhnout ZIP") }
                    androidx.compose.material3.TextButton(onClick = { onPdf(item) }, enabled = !busy) { androidx.compose.material3.Text("Stáhnout PDF") }
                }
            }
        }

    /** ScreenContent2's last variant: a confirmation dialog ([ConfirmPanel]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showConfirmDialog(changed: Int, onDismiss: () -> Any?, onConfirm: () -> Any?, title: String?, message: String?, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { ConfirmPanel(title, message, enabled, onDismiss, onConfirm) }

    /** ActionDispatcher2's other kinds (see [TicketTypePanel]); [busy] and [onSave] are handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ticketTypeSection(target: Any, items: List<*>, selected: Long?, busy: Boolean, onClose: () -> Any?, onSave: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { TicketTypePanel(target as TicketTypeEditorTarget, items, selected, onClose) }

    /** ActionRouter: an event's ticket type: its name and the event. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderTicketType(event: cz.valrator.kontrola.data.TicketWorkshopEventDto, type: cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto?, busy: Boolean, onSave: Any?, onDelete: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel(type?.name ?: "Nový typ jízdenky", listOf(event.title)) }

    /** An organisation's screen (AppActionRunner; see [OrganizationScreenFrame]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun organizationScreen(
        application: cz.valrator.kontrola.M131Application, onBack: () -> Any?, header: Function2<*, *, *>?, title: String, timestamp: Long?,
        subtitle: String?, description: String?, flag: Boolean, content: Function2<*, *, *>?, tag: String?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        OrganizationScreenFrame(title, subtitle, description, onBack, header as? @Composable () -> Unit, content as? @Composable () -> Unit)
    }

    /** A ticket screen (TicketDetailContent; see [TicketScreenPanel]): the texts, the workshop, the list and the slots; the callbacks that take a value are handed on and not called. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ticketScreen(
        title: String?, flag: Boolean, application: M131Application, text: String?, itemContent: Function3<*, *, *, *>?, modifier: Modifier,
        items: java.util.ArrayList<*>?, subtitle: String?, header: Function2<*, *, *>?, onSelect: Any?, workshop: cz.valrator.kontrola.data.TicketWorkshopDto?,
        status: ReservationStatus?, showHeader: Boolean, showFooter: Boolean, footerText: String?, actionLabel: String?, model: TicketScreenModel?,
        onAction: Any?, onEdit: Any?, onBack: () -> Any?, onRefresh: () -> Any?, onPrint: Any?, onCopy: Any?, onOpen: Any?, onClose: Any?,
        onSave: Any?, onCancel: Any?, onConfirm: Any?, onTap: Any?, top: Function2<*, *, *>?, body: Function2<*, *, *>?, footer: Function2<*, *, *>?,
        onDismiss: Any?, onRetry: Any?, onError: Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        TicketScreenPanel(title, listOf(text, subtitle, footerText, actionLabel), modifier, workshop, status, items, listOf(header, top, body, footer), onBack, onRefresh)
    }

    /** RouteSearchInvoker's progress row (see [ProgressRow]); the second and third values are not shown. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun progressBar(
        label: String, value: Double, second: Double, third: Double, range: ClosedFloatingPointRange<Float>, enabled: Boolean,
        content: Function3<*, *, *, *>?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { ProgressRow(label, value, range, content) }

    /** A ride's span as TicketPackageContent's ride choice shows it: start – end. */
    fun formatRideRange(ride: cz.valrator.kontrola.data.TicketWorkshopRideDto): String = "${ride.startsAt} – ${ride.endsAt}"

    /** A ticket type's count in a package (TicketPackageContent): its name and price, the count up to [max]; a configuration error shows below. */
    @Composable
    fun ticketTypeRow(type: cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto, quantity: Int, max: Int, enabled: Boolean, onQuantityChange: (Int) -> Unit) {
        NumberEntry("${type.name} (${type.price}), nejvýše $max", quantity, enabled) { value -> onQuantityChange(((value as Int?) ?: 0).coerceIn(0, max)) }
        type.configurationError?.let { errorText(it) }
    }

    /**
     * TicketPackageContent's 'Vytvořit': checks the package against the server's limits (an offered
     * page format, a chosen ride, at least one ticket, the per-package total). The first rule that fails
     * is written to [error]; when all hold the error is cleared and [datePrintSafe] raised (guess: the
     * flag tells the caller the package may be issued, as the built GeneratePackageAction does). [nodes]
     * is handed on and not read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createPackage(
        limits: cz.valrator.kontrola.data.TicketWorkshopLimitsDto, nodes: java.util.ArrayList<*>, sheetFormat: MutableState<String>,
        rideId: MutableState<Long?>, quantities: Map<Long, Int>, error: MutableState<String?>, datePrintSafe: MutableState<Boolean>,
    ) {
        val total = quantities.values.sum()
        error.value = when {
            sheetFormat.value !in (limits.sheetPageFormats ?: listOf("A4")) -> "Vyberte formát tiskového archu z aktuální nabídky serveru."
            rideId.value == null -> "Vyberte konkrétní jízdu."
            total <= 0 -> "Zadejte počet alespoň u jednoho typu jízdenky."
            total > limits.quantityPerPackage -> "Balíček může mít nejvýše ${limits.quantityPerPackage} ks."
            else -> null
        }
        datePrintSafe.value = error.value == null
    }

    /**
     * EventDispatcher kind 4: an event's printed package form ([TicketPackageContent]) with the composer
     * passed in; [request] (a package being prepared again) fills it and then fixes its ride. When
     * 'Vytvořit' passes [createPackage]'s checks, TicketPackageCreateSuspend hands the request to [onCreate]. [onChange] is handed
     * on and not called. Guess: [busy] is the flag that locks the form while a package is issued.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ticketPackageForm(
        event: cz.valrator.kontrola.data.TicketWorkshopEventDto, limits: cz.valrator.kontrola.data.TicketWorkshopLimitsDto, busy: Boolean,
        onCreate: (Any?) -> Any?, request: cz.valrator.kontrola.data.TicketPackageCreateRequest?, onChange: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        val rideId = androidx.compose.runtime.remember(event.id) { v0.V_2.of<Long?>(androidx.compose.runtime.mutableStateOf(request?.rideId ?: event.rides.firstOrNull()?.id)) }
        val format = androidx.compose.runtime.remember(event.id) { v0.V_2.of<String>(androidx.compose.runtime.mutableStateOf(request?.sheetPageFormat ?: limits.sheetPageFormats?.firstOrNull() ?: "A4")) }
        val error = androidx.compose.runtime.remember(event.id) { androidx.compose.runtime.mutableStateOf<String?>(null) }
        val quantities = androidx.compose.runtime.remember(event.id) {
            androidx.compose.runtime.mutableStateMapOf<Long, Int>().apply { request?.quantities?.forEach { (id, count) -> id.toLongOrNull()?.let { put(it, count) } } }
        }
        val columns = androidx.compose.runtime.remember(event.id) { v0.a0_2(request?.sheetColumns ?: limits.sheetColumns.firstOrNull() ?: 1) }
        val landscape = androidx.compose.runtime.remember(event.id) { v0.V_2.of<Boolean>(androidx.compose.runtime.mutableStateOf(request?.sheetLandscape ?: false)) }
        val ready = androidx.compose.runtime.remember(event.id) { androidx.compose.runtime.mutableStateOf(false) }
        val ride = event.rides.firstOrNull { it.id == rideId.value }
        TicketPackageContent(event, rideId, busy, request, ride, limits, format, error, quantities, columns, landscape, quantities.values.sum(), java.util.ArrayList<Any?>(), ready)
        // A checked form's request is made by the TicketPackageCreateSuspend (the ride, the positive counts, the sheet).
        if (ready.value) androidx.compose.runtime.LaunchedEffect(ready) {
            ready.value = false
            TicketPackageCreateSuspend(M5.c_2 { created -> onCreate(created) }, quantities, request, rideId, columns, landscape, format, null).invokeSuspend(Unit)
        }
    }

    /** [text] as a warning, from a composable. */
    @Composable
    fun warningText(text: String) = Text(text, color = Color(0xFF8A5A00))

    /** [text] as an error, from a composable. */
    @Composable
    fun errorText(text: String) = Text(text, color = Color(0xFFB3261E))

    /** The changed-flags value the callers read before a state write; no flag is set. */
    const val defaultFlags: Int = 0

    val textColor: Color = Color(0xFF18242B)

    val labelTextColor: Color = Color(0xFF4A5A63)

    /** [labelTextColor] packed, as the Java labels read it (LabelTextContent). */
    @JvmField
    val labelColor: Long = labelTextColor.value.toLong()

    val accentColor: Color = Color(0xFF74B68A)

    /** The colours the Java screens read as packed Compose colour values. */
    @JvmField
    val readyColor: Long = Color(0xFF74B68A).value.toLong()

    @JvmField
    val failedColor: Long = Color(0xFFE07B6E).value.toLong()

    @JvmField
    val pendingColor: Long = Color(0xFFDCA842).value.toLong()

    /** A template card's container and border colours (TicketWorkshopContent; guess: a light card, the accent border). */
    @JvmField
    val b: Long = Color(0xFFF4F7F5).value.toLong()

    @JvmField
    val c: Long = Color(0xFF74B68A).value.toLong()

    @JvmField
    val secondaryTextColor: Long = Color(0xFFD1DDE4).value.toLong()

    @Suppress("UNCHECKED_CAST")
    private fun <T> MutableState<*>.typed(): MutableState<T> = this as MutableState<T>

    /**
     * Loads one page of the event's ticket inventory into [resultState]; loading is set while it
     * runs and a failure shows its text in [errorState].
     */
    fun launchSubmit(
        organization: OrganizationEntity,
        scope: CoroutineScope,
        loadingState: MutableState<*>,
        errorState: MutableState<*>,
        application: M131Application,
        resultState: MutableState<*>,
        event: TicketWorkshopEventDto,
        query: String?,
        status: String?,
        page: Int,
    ): Job {
        loadingState.typed<Any?>().value = true
        errorState.typed<Any?>().value = null
        return scope.launch {
            TicketInventoryLoader(
                application, organization, event, query.orEmpty(), status.orEmpty(), page,
                resultState.typed(), errorState.typed(), loadingState.typed(),
            ).invoke(this)
        }
    }

    /**
     * Reloads the ticket workshop after a change and shows [message] with it; loading is set
     * while it runs and a failure shows its text in [errorState].
     */
    fun launchCreate(
        organization: OrganizationEntity,
        scope: CoroutineScope,
        loadingState: MutableState<*>,
        errorState: MutableState<*>,
        application: M131Application,
        ticketRef: String,
        settingsState: MutableState<*>,
        workshopState: MutableState<*>,
        messageState: MutableState<*>,
        tabState: MutableState<*>,
        message: String?,
    ): Job {
        loadingState.typed<Any?>().value = true
        errorState.typed<Any?>().value = null
        return scope.launch {
            TicketWorkshopLoader(
                application, organization, ticketRef, settingsState.typed(), message,
                workshopState.typed(), messageState.typed(), tabState.typed(), errorState.typed(), loadingState.typed(),
            ).load()
        }
    }

    /**
     * Downloads a file with [loader] into the app's cache folder "customer-downloads" under [fileName] and offers it to save
     * or share; [busyState] holds the file name while it runs and a failure shows its text in
     * [errorState].
     */
    fun launchSave(
        scope: CoroutineScope,
        busyState: MutableState<*>,
        errorState: MutableState<*>,
        context: Context,
        messageState: MutableState<*>,
        fileName: String,
        mimeType: String,
        title: String,
        loader: suspend () -> ResponseBody,
    ): Job {
        busyState.typed<Any?>().value = fileName
        errorState.typed<Any?>().value = null
        messageState.typed<Any?>().value = null
        return scope.launch {
            try {
                val body = loader()
                // Written by the DownloadCustomerFileCoroutine: the cache's "customer-downloads", a name
                // that would leave it refused.
                val file = withContext(Dispatchers.IO, DownloadCustomerFileCoroutine(context, fileName, body, null) as suspend CoroutineScope.() -> File)
                val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
                context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = mimeType
                            putExtra(Intent.EXTRA_STREAM, uri)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        },
                        title,
                    ),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.typed<Any?>().value = extractErrorMessage(e, "$title se nepodařilo stáhnout.", null)
            } finally {
                busyState.typed<Any?>().value = null
            }
        }
    }

    /** A titled row with one text action at its end; the action is off while [busy] (static: DispatchFunction calls it from Java). */
    @Composable
    @JvmStatic
    fun weightedRowWithAction(title: String, actionLabel: String, onClick: () -> Any?, busy: Boolean = false) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = textColor, fontWeight = FontWeight.SemiBold)
            TextButton(onClick = { onClick() }, enabled = !busy) {
                Text(actionLabel)
            }
        }
    }

    /** The seat layouts reloaded after one is deleted (SeatLayoutDeleter), [selectedLayoutId] chosen (none: the first). */
    fun PaletteExport(
        scope: CoroutineScope, layoutIdState: MutableState<*>, savingState: MutableState<*>, errorState: MutableState<*>,
        application: M131Application, organization: OrganizationEntity, vehicle: cz.valrator.kontrola.data.FleetVehicleDto,
        draftState: MutableState<*>, rows: MutableState<*>, columns: MutableState<*>, formState: MutableState<*>, a: MutableState<*>,
        b: MutableState<*>, c: MutableState<*>, d: MutableState<*>, e: MutableState<*>, resultState: MutableState<*>, selectedLayoutId: String?,
    ) = SeatLayoutScreens.launchSaveLayout(
        scope, layoutIdState, savingState, errorState, application, organization, vehicle, formState, rows, draftState, columns, a, b, c, d, e,
        resultState, selectedLayoutId,
    )

    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Whether a template, rather than an event, is selected in [state]. */
    fun isTemplate(state: MutableState<*>): Boolean = state.value != null

    /** A title with its status text beside it. */
    @JvmStatic
    @Composable
    fun statusBadge(title: String, status: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f, fill = false), color = textColor, fontWeight = FontWeight.SemiBold)
            Text(" · $status", color = labelTextColor)
        }
    }

    /** [ticketBackgroundPreview] for the restart lambda that hands in the composer (ListItemLambda2). */
    @JvmStatic
    fun ticketBackgroundPreview(background: Comparable<*>?, height: Float, draft: TicketTemplateDraft?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composeIn(composer) { app.ui2.ticketBackgroundPreview(background, height, draft) }
    }

    /** A titled slider for [value] within [range]; each move hands the new value to [onChange] (ScaledValueAction). */
    @JvmStatic
    fun ValueSlider(title: String, value: Double, range: ClosedFloatingPointRange<Float>, enabled: Boolean, onChange: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composeIn(composer) { TemplateEditor.sizeSlider(title, value, range, enabled) { onChange(it) } }
    }

    /** [text] as a warning (amber). */
    @JvmStatic
    fun warningText(changed: Int, text: String, composer: androidx.compose.runtime.Composer) {
        composeIn(composer) { Text(text, color = Color(0xFF8A5A00)) }
    }

    /** [text] as an error (red). */
    @JvmStatic
    fun errorText(changed: Int, text: String, composer: androidx.compose.runtime.Composer) {
        composeIn(composer) { Text(text, color = Color(0xFFB3261E)) }
    }

    /** The label, then the value on the same row. */
    @JvmStatic
    fun labeledRow(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { LabelValueRow(label, value) }

    @JvmStatic
    fun getBooleanState(state: MutableState<*>): Boolean = state.value as Boolean


    /** A checkbox with [label]; a change hands the new value to [onChange]. */
    @JvmStatic
    fun checkboxRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: androidx.compose.runtime.Composer, checked: Boolean, enabled: Boolean) =
        composeIn(composer) { CheckLine(label, checked, enabled, onChange) }

    /** [label] over a slider in [range] at [value]; a move hands the new value to [onChange]. */
    @JvmStatic
    fun usageRow(label: String, value: Double, range: ClosedFloatingPointRange<Float>, enabled: Boolean, onChange: (Double) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            Text(label)
            androidx.compose.material3.Slider(value.toFloat(), { onChange(it.toDouble()) }, enabled = enabled, valueRange = range)
        }

    /** A row with [label] and a switch; a toggle hands the new value to [onChange]. */
    @JvmStatic
    fun toggleRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: androidx.compose.runtime.Composer, checked: Boolean, enabled: Boolean) =
        composeIn(composer) { SwitchRow(label, null, checked, enabled, onChange) }

    /**
     * A ticket template's editor as TicketWorkshopEditor redraws it: [title] and [subtitle], the
     * form [formSlot] (a composable column body) and "Uložit šablonu" ([onSave], while [editable])
     * and "Zrušit" ([onCancel]). The seven field setters are the form's; the body passed in holds
     * its fields, so they are taken as passed.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun templateEditor(
        formSlot: Any?, workshop: cz.valrator.kontrola.data.TicketWorkshopDto, editable: Boolean, title: String, subtitle: String,
        onSave: () -> Any?, onCancel: () -> Any?, field1: (Any?) -> Any?, field2: (Any?) -> Any?, field3: (Any?) -> Any?,
        field4: (Any?) -> Any?, field5: (Any?) -> Any?, field6: (Any?) -> Any?, field7: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
    ) = composeIn(composer) {
        val body = formSlot as? (@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
            Text(title, fontWeight = FontWeight.SemiBold, color = textColor)
            if (subtitle.isNotBlank()) Text(subtitle, color = labelTextColor)
            body?.invoke(this)
            Row {
                TextButton(onClick = { onSave() }, enabled = editable) { Text("Uložit šablonu") }
                TextButton(onClick = { onCancel() }) { Text("Zrušit") }
            }
        }
    }

    /**
     * The workshop's event picker as WorkshopTicketAction redraws it: [title] and [subtitle], the
     * current and archived events ([status], a chip hands the other to [onStatusChange]), the
     * workshop's events (a tap hands the event's id to [onPick], [code] the chosen one), the
     * [urgent] check box ([onUrgentChange]) while [active], and the three slots the caller passes.
     * Guess: which callback is which, from their order and types.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun eventSelector(
        title: String, active: Boolean, workshop: cz.valrator.kontrola.data.TicketWorkshopDto, status: ReservationStatus, urgent: Boolean,
        code: String, subtitle: String, onPick: (Any?) -> Any?, headerSlot: Any?, actionsSlot: Any?, footerSlot: Any?,
        onStatusChange: (Any?) -> Any?, onUrgentChange: (Any?) -> Any?, onCodeChange: (Any?) -> Any?, onDetail: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
            Text(title, fontWeight = FontWeight.SemiBold, color = textColor)
            if (subtitle.isNotBlank()) Text(subtitle, color = labelTextColor)
            slotOf(headerSlot)()
            Row {
                ReservationStatus.values().forEach { s ->
                    androidx.compose.material3.FilterChip(selected = s == status, onClick = { onStatusChange(s) }, label = { Text(s.label) })
                }
            }
            workshop.events.forEach { event ->
                TextButton(onClick = { onPick(event.id); onCodeChange(event.id) }, enabled = active) {
                    Text(if (event.id == code) "✓ ${event.title}" else event.title)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.material3.Checkbox(checked = urgent, onCheckedChange = { onUrgentChange(it) }, enabled = active)
                Text("Naléhavé")
            }
            slotOf(actionsSlot)()
            slotOf(footerSlot)()
        }
    }

    /**
     * A ticket template's section as TicketWorkshopContent4 redraws it: the template's name in
     * [modifier], [note] (when given), the column body [body] and the slot [slot] it is handed, then
     * "Upravit" ([onEdit]) and "Smazat" ([onDelete]) while [editable], and "Náhled" ([onPreview]).
     * Guess: the labels and which callback is which, from their order; [workshop] is handed on and not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun templateSection(
        body: Any?, modifier: Modifier, template: cz.valrator.kontrola.data.TicketWorkshopTemplateDto,
        workshop: cz.valrator.kontrola.data.TicketWorkshopDto, editable: Boolean, note: String, slot: Any?,
        onEdit: () -> Any?, onPreview: () -> Any?, onDelete: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column(modifier) {
            Text(template.name, fontWeight = FontWeight.SemiBold, color = textColor)
            if (note.isNotBlank()) Text(note, color = labelTextColor)
            (body as? (@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit))?.invoke(this)
            slotOf(slot)()
            Row {
                TextButton(onClick = { onEdit() }, enabled = editable) { Text("Upravit") }
                TextButton(onClick = { onPreview() }) { Text("Náhled") }
                TextButton(onClick = { onDelete() }, enabled = editable) { Text("Smazat") }
            }
        }
    }

    /** A dropdown of [items] ([LabeledDropdown]), as MultiActionLambda's default kind restarts it (TemplateActions.dropdownField). */
    @JvmStatic
    fun dropdownField(label: String, items: java.util.ArrayList<*>, value: String?, onValueChange: M5.c_2, modifier: Modifier, enabled: Boolean,
                      composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composeIn(composer) { LabeledDropdown(label, items, value, onValueChange, modifier, enabled) }
}
