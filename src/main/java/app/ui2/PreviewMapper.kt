package app.ui2

import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import cz.valrator.kontrola.data.ScanOutcome
import cz.valrator.kontrola.data.SegmentQuoteDto
import cz.valrator.kontrola.data.SegmentSeatDto
import cz.valrator.kontrola.data.SegmentSeatPlanDto

/** Segment previews: quotes and the JSON values of segment commands. */
object PreviewMapper {
    /** DtoActionLambda 15: a section laid out by [modifier] ([ModifierSection]). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun modifierSection(modifier: androidx.compose.ui.Modifier, visible: Boolean, content: Any) = ModifierSection(modifier, visible, content)

    /** DetailScreenLambda kind 6: a public event's preview (title, summary, the profile's name, the passed values); 'Zpět' runs [onBack]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CatalogEventPreview(application: cz.valrator.kontrola.M131Application, event: cz.valrator.kontrola.data.PublicCatalogEventDto, enabled: Boolean, profile: cz.valrator.kontrola.data.PublicProfileDto?, onPick: (Any?) -> Any?, onBack: () -> Any?, values: Map<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel(event.title, listOf(event.summary, profile?.displayName) + values.map { "${it.key}: ${it.value}" }, "Zpět" to onBack) }

    /** DetailScreenLambda kind 7: a mailbox conversation's messages' subjects, the passed content; 'Zpět' and 'Obnovit' run the two plain callbacks (guess which). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ConversationDetail(detail: cz.valrator.kontrola.data.SystemMailboxConversationDetailDto, content: Any?, enabled: Boolean, onBack: () -> Any?, onChange: (Any?) -> Any?, onRefresh: () -> Any?, footer: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            PassedPanel("Konverzace", detail.messages.map { it.subject }, "Zpět" to onBack, "Obnovit" to onRefresh)
            @Suppress("UNCHECKED_CAST") (content as? (androidx.compose.runtime.Composer, Int) -> Unit)?.invoke(androidx.compose.runtime.currentComposer, 0)
        }

    /** DetailScreenLambda default kind: an unmatched mailbox message (its subject, brand), the passed contents; 'Zpět' runs [onBack]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun UnmatchedDetail(detail: cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto, content: Any?, enabled: Boolean, onBack: () -> Any?, onChange: (Any?) -> Any?, second: Any?, footer: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            PassedPanel(detail.message.subject, listOf(detail.brand), "Zpět" to onBack)
            @Suppress("UNCHECKED_CAST") (content as? (androidx.compose.runtime.Composer, Int) -> Unit)?.invoke(androidx.compose.runtime.currentComposer, 0)
        }

    /** ComposableInvoker variant 6: a ride's segment report (ride, snapshot, sales open) with the passed values; two callbacks handed on. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun segmentRideReportSection(report: cz.valrator.kontrola.data.SegmentRideReportDto, onFirst: (Any?) -> Any?, onSecond: (Any?) -> Any?, values: java.util.LinkedHashMap<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            PassedPanel("Jízda ${report.rideId}", listOf(report.snapshotAt, if (report.salesOpen) "Prodej otevřen" else "Prodej uzavřen") + values.map { "${it.key}: ${it.value}" })
        }

    /**
     * ComposableInvoker variant 7: the scan of a ticket product's rule [choice] in the organisation [slug], under the
     * top bar (DashboardContent 25): a code the camera reads (once permitted) or one typed is checked in
     * the chosen mode by the ProductScanReference (scan → scanTicketProduct), its outcome shown until
     * "Skenovat další jízdenku"; the top bar's back runs [onBack].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    fun productRuleScreen(application: cz.valrator.kontrola.M131Application, slug: String?, choice: ProductRuleChoice, onBack: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            // The frozen frame, the outcome, the mode (a check first) and the last code.
            val (frame, outcome, mode, lastCode) = androidx.compose.runtime.remember(choice) {
                List(4) { androidx.compose.runtime.mutableStateOf<Any?>(if (it == 2) cz.valrator.kontrola.data.ScanMode.INSPECT else null) }
            }
            val code = androidx.compose.runtime.remember(choice) { androidx.compose.runtime.mutableStateOf("") }
            val scan = androidx.compose.runtime.remember(choice) { ProductScanReference(scope, frame, outcome, application, choice, mode, lastCode) }
            // The camera permission is asked for while it is not given (the CameraPermissionEffect2).
            val context = androidx.compose.ui.platform.LocalContext.current
            val camera = androidx.compose.runtime.remember {
                androidx.compose.runtime.mutableStateOf(androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED)
            }
            val permission = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { camera.value = it }
            androidx.compose.runtime.LaunchedEffect(Unit, block = CameraPermissionEffect2(permission, v0.V_2.of<Any?>(camera), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                DashboardContent(25, choice, onBack).invoke(v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf(cz.valrator.kontrola.data.ScanMode.INSPECT to "Kontrola jízdenek", cz.valrator.kontrola.data.ScanMode.CONSUME to "Odbavení (označení jízdenek)").forEach { (each, label) ->
                        FilterChip(mode.value == each, { mode.value = each }, { Text(label) })
                    }
                }
                val shown = outcome.value as ScanOutcome?
                if (shown != null) {
                    ScanOutcomeCard(shown, mode.value as cz.valrator.kontrola.data.ScanMode, Modifier)
                    androidx.compose.material3.Button({ outcome.value = null; frame.value = null }) { Text("Skenovat další jízdenku") }
                } else {
                    CameraPreview(Modifier.size(240.dp), camera.value, scan)
                    androidx.compose.material3.OutlinedTextField(code.value, { code.value = it }, label = { Text("Záložní kód") })
                    androidx.compose.material3.Button({ scan(code.value, null) }) { Text("Načíst") }
                }
            }
        }

    /** ActionDispatchLambda kind 8 and unknown kinds (see [sectionScreen]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PreviewScreen(changed: Int, onBack: () -> Any?, application: cz.valrator.kontrola.M131Application, argument: String?, composer: androidx.compose.runtime.Composer) =
        sectionScreen("Náhled", onBack, argument, composer)

    /** ScreenContent2 variant 5: [text] with the chosen id and a button per entry handing it to [onPick] while [enabled]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun selectionList(text: String?, entries: List<*>, chosenId: Long?, enabled: Boolean, onPick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel(text, listOf(chosenId?.let { "Vybráno: $it" }), *entries.filter { enabled }.map { entry -> entry.toString() to { onPick(entry) } }.toTypedArray()) }

    /** ScreenContent2 variant 7: the mailbox's unmatched messages ([UnmatchedMailboxPanel]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun unmatchedMailboxList(mailbox: cz.valrator.kontrola.data.SystemMailboxUnmatchedListDto, page: Int, busy: Boolean, onReload: () -> Any?, onOpen: (Any?) -> Any?, onPage: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { UnmatchedMailboxPanel(mailbox, page, busy, onReload, onOpen, onPage) }

    /** RideActionLambda's last case: the platform's SEO targets (SystemSeoPane). Guess: which pane. */
    @JvmStatic
    fun showPreviewScreen(application: cz.valrator.kontrola.M131Application, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { SystemSeoPane(application) }

    /** ActionRouter: the three lists' counts, the first's items each a button handing it to [onOpen]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showPreviews(first: List<*>, second: List<*>, third: List<*>, busy: Boolean, onOpen: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel(null, listOf("${first.size} / ${second.size} / ${third.size}"), *first.filter { !busy }.map { it.toString() to { onOpen(it) } }.toTypedArray()) }

    /** ActionRouter: a segment ride's report: its ride, time, capacity and blocked seats, the filter's flow; 'Zpět'. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun saveSegmentReport(report: cz.valrator.kontrola.data.SegmentRideReportDto, filter: cz.valrator.kontrola.data.SegmentReportFilter, busy: Boolean, onFilter: (Any?) -> Any?, onBack: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel("Jízda ${report.rideId}", listOf(report.snapshotAt, "${report.capacity} / ${report.blocked}", filter.flow), "Zpět" to onBack) }

    /** ActionRouter: a price review's page; 'Zpět', 'Další' (the next page), 'Potvrdit'. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderPriceReview(review: SegmentPriceReview, busy: Boolean, onBack: () -> Any?, onPage: (Any?) -> Any?, onConfirm: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel("Kontrola cen", listOf("${review.page()}"), "Zpět" to onBack, "Další" to { onPage(review.page() + 1) }, "Potvrdit" to onConfirm) }

    /** ActionRouter: a ticket product of the catalog: its name, organisation and kind; 'Zpět'. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showTicketProduct(catalog: cz.valrator.kontrola.data.TicketProductCatalogDto, product: cz.valrator.kontrola.data.TicketProductDto?, busy: Boolean, onBack: () -> Any?, onSave: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel(product?.name ?: "Nový produkt", listOf(catalog.organization.name, product?.kindLabel), "Zpět" to onBack) }

    /** ActionRouter: a ticket catalog's title and text; 'Zpět'. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showTicketCatalog(title: String?, busy: Boolean, text: String?, onBack: () -> Any?, onOpen: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel(title, listOf(text), "Zpět" to onBack) }

    /** The reservation form (ReservationFormAction kind 3): [contact] is an AllocationContact, a change hands the new one to [onChange]. */
    @JvmStatic
    fun reservationForm(form: cz.valrator.kontrola.data.SegmentReservationFormDto, contact: Any, includeContact: Boolean, enabled: Boolean, onChange: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { ReservationFormFields(form, contact as AllocationContact, includeContact, enabled) { onChange(it) } }

    /** The stream's bytes, capped at [limit] (the caller closes the stream). */
    @JvmStatic fun readBytesLimited(input: java.io.InputStream, limit: Int): ByteArray = input.readBytes().let { if (it.size > limit) it.copyOf(limit) else it }
    /** The named value as text, or [default] when it is missing, null or not a primitive. */
    @JvmStatic
    fun stringOrDefault(json: JsonObject, name: String, default: String): String {
        val element = json.get(name)
        return if (element != null && element.isJsonPrimitive) element.asString else default
    }

    /** The named value as text; "" when it is missing, null or not a primitive. */
    @JvmStatic
    fun getString(json: JsonObject, name: String): String = stringOrDefault(json, name, "")

    @JvmStatic
    fun optString(json: JsonObject, name: String, default: String): String = stringOrDefault(json, name, default)

    /** A copy of [items] with the item at [index] swapped with its neighbour [delta] places away. */
    @JvmStatic
    fun <T> moveItem(index: Int, delta: Int, items: List<T>): List<T> {
        val target = index + delta
        if (index !in items.indices || target !in items.indices) return items
        val moved = items.toMutableList()
        moved[index] = items[target]
        moved[target] = items[index]
        return moved
    }

    /** [state] with [action] recorded as the action the dialog was closed with. */
    @JvmStatic
    fun isCancelAction(state: DialogActionState, action: DialogAction): DialogActionState = state.copy(action = action)

    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * The answers that stay when a station service's questions are replaced: those to a question
     * that was asked before and is asked again (same selection, person and question).
     */
    @JvmStatic
    fun retainAnswers(
        previous: List<cz.valrator.kontrola.data.TicketQuestionSlotDto>,
        current: List<cz.valrator.kontrola.data.TicketQuestionSlotDto>,
        answers: Map<cz.valrator.kontrola.data.TicketAnswerKey, Any?>,
    ): Map<cz.valrator.kontrola.data.TicketAnswerKey, Any?> =
        answers.filterKeys { key -> previous.any { it.key == key } && current.any { it.key == key } }

    /** A failed call read once: its message, its field errors as one text ([detail]) and its "code". */
    class ParsedError(val message: String, val detail: String?, val code: String?)

    /** Reads a failed call's error reply (the server's JSON: detail or message, code, field errors). */
    @JvmStatic
    fun parseError(error: Exception): ParsedError {
        val body = when (error) {
            is retrofit2.HttpException -> runCatching { error.response()?.errorBody()?.string() }.getOrNull()
            is cz.valrator.kontrola.data.ApiError.Status -> error.body
            else -> null
        }
        val json = runCatching { com.google.gson.JsonParser.parseString(body.orEmpty()) }.getOrNull() as? JsonObject
            ?: return ParsedError(extractErrorMessage(error, "Objednávku se nepodařilo odeslat."), null, null)
        fun text(key: String) = json.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
        val fields = json.entrySet().filter { it.key !in setOf("detail", "message", "error", "code") }
            .joinToString("\n") { (key, value) -> "$key: " + (if (value.isJsonArray) value.asJsonArray.joinToString(" ") { if (it.isJsonPrimitive) it.asString else it.toString() } else value.toString()) }
        return ParsedError(text("detail") ?: text("message") ?: text("error") ?: "Objednávku se nepodařilo odeslat.", fields.ifBlank { null }, text("code"))
    }

    /**
     * The order of a station pickup ([pickup]) or a station service ([serviceSummary]) of the event
     * [slug]: StationOrderScreen.
     */
    @JvmStatic
    fun stationServiceScreen(
        application: cz.valrator.kontrola.M131Application, slug: String, serviceSummary: cz.valrator.kontrola.data.StationServiceSummaryDto?,
        pickup: cz.valrator.kontrola.data.StationPickupDto?, anonymous: Boolean, profile: cz.valrator.kontrola.data.PublicProfileDto?,
        onCancel: () -> Unit, onSuccess: (Any?) -> Unit, disclosure: Boolean, onError: (Any?) -> Unit, counts: Map<*, *>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        // In its restart group, which the StationLoadAction runs again with the same arguments.
        val restart = composer.startRestartGroup(-1590271490)
        composeIn(restart) { StationOrderScreen(application, slug, serviceSummary, pickup, anonymous, profile, onCancel, onSuccess, disclosure, onError, counts) }
        restart.endRestartGroup()?.updateScope { next, _ ->
            StationLoadAction(application, slug, serviceSummary, pickup, anonymous, profile, onCancel, onSuccess, disclosure, onError, counts, changed).invoke(next, 0)
        }
    }

    /**
     * The next step of a ride's position-sharing start: a start request opens the disclosure, "Pokračovat" there
     * approves the permission check, a cancel goes back to the start; anything else keeps the step.
     */
    @JvmStatic
    fun reduce(state: TrainLocationState, action: TrainLocationAction): TrainLocationState = when {
        action == TrainLocationAction.REQUEST_START -> TrainLocationState.DISCLOSURE
        action == TrainLocationAction.CONTINUE && state == TrainLocationState.DISCLOSURE -> TrainLocationState.PERMISSION_APPROVED
        action == TrainLocationAction.CANCEL -> TrainLocationState.IDLE
        else -> state
    }

    /**
     * A route write previewed (RideScanAction variant 0, which nothing calls yet): when [enabled], [busy] is on and
     * [error] cleared while [repository] previews [request] for [routeId]; the preview lands in [preview], a failure's
     * message in [error]. The other states are handed in unread.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun applyRouteWrite(
        request: cz.valrator.kontrola.data.ManagedRouteWriteRequest, enabled: Boolean, scope: kotlinx.coroutines.CoroutineScope,
        busy: MutableState<*>, error: MutableState<*>, preview: MutableState<*>, repository: cz.valrator.kontrola.data.RoutePlanningRepository,
        routeId: String, fourth: MutableState<*>, fifth: MutableState<*>, sixth: MutableState<*>, seventh: MutableState<*>, replace: Boolean,
    ) {
        if (!enabled) return
        (busy as MutableState<Any?>).value = true
        (error as MutableState<Any?>).value = null
        scope.launch {
            try {
                (preview as MutableState<Any?>).value = repository.preview(routeId, request)
            } catch (failure: Exception) {
                error.value = failure.message
            } finally {
                busy.value = false
            }
        }
    }

    /**
     * The segment management table's route review (ReviewInitAction, SegmentReviewTask; their screens are still out):
     * the table's command [command] with the reviewed route's fingerprint, the table's edit version and whether it only
     * asks for the review ([reviewOnly]) or applies it, handed to [onCommand]. The edit maps and states are handed in
     * unread (guess: the command already holds the table's edits).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun applyRouteReview(
        items: List<*>, first: Map<*, *>, second: Map<*, *>, onChange: (Any?) -> Any?, editable: Boolean, third: Map<*, *>, readOnly: Boolean,
        context: cz.valrator.kontrola.data.SegmentManagementContextDto, routes: List<*>, fourth: Map<*, *>, fifth: Map<*, *>, workspace: FareWorkspace,
        segmentId: String?, command: JsonObject, onCommand: (Any?) -> Any?, sixth: Map<*, *>, seventh: Map<*, *>, firstState: MutableState<*>,
        secondState: MutableState<*>, eighth: Map<*, *>, entries: Map<*, *>, ninth: Map<*, *>, tenth: Map<*, *>, eleventh: Map<*, *>,
        twelfth: Map<*, *>, thirteenth: Map<*, *>, fourteenth: Map<*, *>, thirdState: MutableState<*>, fourthState: MutableState<*>,
        fifthState: MutableState<*>, sixthState: MutableState<*>, seventhState: MutableState<*>,
        review: cz.valrator.kontrola.data.SegmentManagementRouteReviewDto?, saveRequest: JsonObject?, submitRequest: JsonObject?,
        lastState: MutableState<*>, reviewOnly: Boolean,
    ) {
        onCommand(command.deepCopy().apply {
            review?.let { addProperty("route_fingerprint", it.fingerprint) }
            addProperty("expected_table_edit_version", context.tableEditVersion)
            addProperty("review_only", reviewOnly)
        })
    }

    /** BackgroundTaskInvoker's route variant: the sale mode, the KAPO capability's message, the stops and the statuses (the rest is handed in unread). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showRouteCapabilityEditor(
        saleMode: String?, repository: cz.valrator.kontrola.data.RoutePlanningRepository, capability: cz.valrator.kontrola.data.ManagedRouteKapoCapabilityDto,
        stops: List<*>, first: Long?, statuses: List<*>, day: Long?, launcher: java.util.ArrayList<*>, published: Boolean,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { PassedPanel(saleMode, listOf(capability.message) + stops.map { it.toString() } + statuses.map { it.toString() }) }

    /** ParameterizedContent's last kinds (see [PassedTextScreen]). */
    @JvmStatic
    fun previewScreen(changed: Int, onBack: functions.ActionCallback, application: cz.valrator.kontrola.M131Application, title: String, text: String, composer: androidx.compose.runtime.Composer) =
        passedTextScreenIn(title, text, onBack, composer)

    /** A label and its value on one row (PreviewLambda kind 6). */
    @JvmStatic
    fun detailRow(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) { LabelValueRow(label, value) }

    /** Items with their labels and values, then a slot (MapListLambda; see [MapList]); [enabled] is passed and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderMapList(items: List<*>, labels: Map<*, *>, enabled: Boolean, content: M5.e, extras: Map<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { MapList(items, labels, content, extras) }

    /** A section shown while [visible] (ConditionalRenderer's other kind; see [ConditionalSection]). */
    @JvmStatic
    fun conditionalSection(visible: Boolean, onClose: () -> Any?, onConfirm: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        conditionalSectionIn(visible, onClose, onConfirm, composer)

    /**
     * The route editor's "Kontrola" step (RouteSubmitAction): the LoadRoutePreview for
     * [request] on [scope], [loading] set first. Its states in the caller's order: the stops, the
     * previous axis, the preview, the request's key, the previewed selection, the error and the
     * busy flag (guess, by LoadRoutePreview's order with the preview named as the caller names it).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun previewRoute(
        request: cz.valrator.kontrola.data.ManagedRouteWriteRequest?, isNew: Boolean, scope: kotlinx.coroutines.CoroutineScope,
        stops: MutableState<*>, previousAxis: MutableState<*>, preview: MutableState<*>,
        repository: cz.valrator.kontrola.data.RoutePlanningRepository, routeId: String, summary: MutableState<*>,
        selection: MutableState<*>, error: MutableState<*>, loading: MutableState<*>, clearPreview: Boolean,
    ) {
        if (request == null) return
        (loading as MutableState<Boolean>).value = true
        scope.launch {
            LoadRoutePreview(
                repository, routeId, request, clearPreview, stops as MutableState<List<RouteStopVisit>>, previousAxis as MutableState<List<Long>>,
                summary as MutableState<String?>, preview as MutableState<cz.valrator.kontrola.data.ManagedRoutePreviewDto?>,
                selection as MutableState<cz.valrator.kontrola.data.ManagedRouteWriteRequest?>, error as MutableState<String?>, loading,
            ).invoke(this)
        }
    }

    /**
     * The previewed route of [request] as a key (dataset, ends, waypoints, stops, required segments):
     * LoadRoutePreview keeps it, so that a request whose key differs is known to need a new preview.
     */
    @JvmStatic
    fun summarize(request: cz.valrator.kontrola.data.ManagedRouteWriteRequest): String = with(request) {
        listOf(datasetId, startPointId, endPointId, waypointIds, stopPointIds, requiredSegmentIds).joinToString("|")
    }

    /** The request that a route preview stands for, kept as the route to save. */
    @JvmStatic
    fun toSelection(request: cz.valrator.kontrola.data.ManagedRouteWriteRequest): cz.valrator.kontrola.data.ManagedRouteWriteRequest = request

    /** Clears each of the states to null. */
    @JvmStatic
    fun clearState(vararg states: MutableState<*>) {
        @Suppress("UNCHECKED_CAST")
        states.forEach { (it as MutableState<Any?>).value = null }
    }

    @JvmStatic
    fun setBusy(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setCompleted(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setReady(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Puts the list position held by [state] back to [index], e.g. the first page after a new filter. */
    @JvmStatic
    fun resetIndex(index: Int, state: MutableState<Any?>) {
        state.value = index
    }

    /**
     * Sound and vibration after a ticket scan: a short acknowledge tone and pulse for an accepted
     * ticket, a longer error tone and vibration for any other result.
     */
    @JvmStatic
    fun playScanFeedback(tone: ToneGenerator?, vibrator: Vibrator?, outcome: ScanOutcome) {
        val accepted = outcome.result == "accepted"
        tone?.startTone(if (accepted) ToneGenerator.TONE_PROP_ACK else ToneGenerator.TONE_SUP_ERROR, if (accepted) 150 else 400)
        vibrator?.vibrate(VibrationEffect.createOneShot(if (accepted) 80L else 400L, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** A quote line by line ("2× Dospělý · 240 Kč") with its total below. */
    @JvmStatic
    @Composable
    fun renderQuote(quote: SegmentQuoteDto) {
        Column(modifier = Modifier.fillMaxWidth()) {
            quote.lines.forEach { line ->
                Row(modifier = Modifier.padding(vertical = 2.dp)) {
                    Text(
                        text = "${line.quantity}× ${line.name} · ${line.lineTotalCzk} ${currencyLabel(quote)}",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            Text(
                text = "Celkem ${quote.totalCzk} ${currencyLabel(quote)}",
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /** A quote in one line: its total and the number of tickets. */
    @JvmStatic
    @Composable
    fun renderQuoteCompact(quote: SegmentQuoteDto) {
        val count = quote.lines.sumOf { it.quantity }
        Text(
            text = "Celkem ${quote.totalCzk} ${currencyLabel(quote)} · $count ks",
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    private fun currencyLabel(quote: SegmentQuoteDto): String = if (quote.currency == "CZK") "Kč" else quote.currency

    /**
     * The seat plan of each vehicle as a grid of its cells. A seat is a chip, selected when its key
     * is in [selectedSeats]; it can be tapped while [enabled] and while [seatMap] lists it as
     * available, and a tap hands its key to [onSelect]. Other cells stay empty.
     */
    @JvmStatic
    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    fun showSeatPlan(
        seatPlan: SegmentSeatPlanDto,
        seatMap: Map<*, *>,
        selectedSeats: Set<*>,
        enabled: Boolean,
        onSelect: (Any?) -> Any?,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            seatPlan.vehicles.sortedBy { it.vehiclePosition }.forEach { vehicle ->
                Text(text = vehicle.vehicleLabel, fontWeight = FontWeight.Bold)
                val layout = vehicle.layout ?: return@forEach
                val cells = layout.cells.associateBy { it.row to it.column }
                for (row in 0 until layout.rows) {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        for (column in 0 until layout.columns) {
                            val cell = cells[row to column]
                            val key = cell?.seatKey
                            if (cell != null && cell.kind == "seat" && key != null) {
                                val available = (seatMap[key] as? SegmentSeatDto)?.available == true
                                FilterChip(
                                    selected = key in selectedSeats,
                                    onClick = { onSelect(key) },
                                    label = { Text(cell.label.ifBlank { key }) },
                                    enabled = enabled && available,
                                )
                            } else {
                                Box(modifier = Modifier.size(40.dp))
                            }
                        }
                    }
                }
            }
        }
    }

    /** The segment booking of ride [segmentId] that SegmentBookingContent and SegmentAllocationLambda draw (SegmentBookingScreen). */
    @JvmStatic
    fun mapSegmentBooking(
        segmentId: Long, booking: cz.valrator.kontrola.data.SegmentBookingRemote, onCancel: () -> Any?, onSelect: (Any?) -> Any?, modifier: Modifier, label: String,
        allocation: Any?, onConfirm: () -> Any?, values: MutableMap<Any?, Any?>?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { SegmentBookingScreen(segmentId, booking, onCancel, onSelect, modifier, label, allocation, onConfirm, values) }

    /** A row of the application's list: the label and the value, clicking it runs [action]. */
    @JvmStatic
    fun applicationRow(application: cz.valrator.kontrola.M131Application, label: String, value: Long, action: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            Row(modifier = Modifier.fillMaxWidth().clickable(onClick = action).padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(label)
                Text(value.toString(), fontWeight = FontWeight.Bold)
            }
        }

    /** [label], then the segment's seats: the seat plan when it has one, else the seats as chips; a tap hands the seat key to [onSelect] (a chip's through SeatKeyCallback). */
    @JvmStatic
    fun showSegmentAvailability(segment: cz.valrator.kontrola.data.SegmentAvailabilityDto, items: List<*>, selectedSeats: Set<*>, label: String, enabled: Boolean, onSelect: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        // In its restart group, which the SegmentAvailabilityAction runs again with the same arguments.
        val restart = composer.startRestartGroup(-1590271491)
        segmentAvailability(segment, selectedSeats, label, enabled, onSelect, restart)
        restart.endRestartGroup()?.updateScope { next, _ ->
            SegmentAvailabilityAction(segment, items, selectedSeats, label, enabled, onSelect as? M5.c_2 ?: M5.c_2 { onSelect(it) }, changed, 0).invoke(v0.n_2.of(next), 0)
        }
    }

    private fun segmentAvailability(segment: cz.valrator.kontrola.data.SegmentAvailabilityDto, selectedSeats: Set<*>, label: String, enabled: Boolean, onSelect: (Any?) -> Any?, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(label, fontWeight = FontWeight.Bold)
                if (!segment.salesOpen) Text("Prodej je uzavřen.")
                val plan = segment.seatPlan
                if (plan != null) {
                    showSeatPlan(plan, segment.seats.associateBy { it.seatKey }, selectedSeats, enabled && segment.salesOpen, onSelect)
                } else {
                    for (seat in segment.seats) {
                        FilterChip(
                            selected = seat.seatKey in selectedSeats,
                            onClick = { SeatKeyCallback(onSelect, seat, 0).invoke() },
                            label = { Text("${seat.vehicleLabel} ${seat.seatLabel}") },
                            enabled = enabled && segment.salesOpen && seat.available,
                        )
                    }
                }
            }
        }

    /** The ticket catalog: the organization and its products; a tap on a product hands it to [onOpen], [onCreate] adds one when the catalog can be managed. */
    @JvmStatic
    fun TicketCatalogCard(catalog: cz.valrator.kontrola.data.TicketProductCatalogDto, busy: Boolean, onCreate: () -> Any?, onOpen: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { ticketCatalog(catalog, busy, onCreate, onOpen) }

    @JvmStatic
    fun TicketCatalogEntry(catalog: cz.valrator.kontrola.data.TicketProductCatalogDto, busy: Boolean, onCreate: () -> Any?, onOpen: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { ticketCatalog(catalog, busy, onCreate, onOpen) }

    @Composable
    private fun ticketCatalog(catalog: cz.valrator.kontrola.data.TicketProductCatalogDto, busy: Boolean, onCreate: () -> Any?, onOpen: (Any?) -> Any?) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(catalog.organization.name, style = MaterialTheme.typography.titleMedium)
            if (catalog.products.isEmpty()) Text("Žádné produkty.")
            for (product in catalog.products) {
                Row(modifier = Modifier.fillMaxWidth().clickable(enabled = !busy) { onOpen(product) }.padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(product.name)
                    Text(if (product.isActive) product.kindLabel else "${product.kindLabel} (neaktivní)")
                }
            }
            if (catalog.canManage) androidx.compose.material3.Button(onClick = { onCreate() }, enabled = !busy) { Text("Nový produkt") }
        }
    }

    /** A drop-down of [options] under [label] showing [value]; a pick hands the key to [onSelect]. */
    @JvmStatic
    fun renderItems(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { OptionChoice(label, value, options, enabled, onSelect) }

    /** The title with its subtitle below. */
    @JvmStatic
    fun titleSubtitleRow(title: String, subtitle: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { TitleSubtitle(title, subtitle) }

    /** The items under [label] with a checkbox each; a change hands the new list of selected keys to [onChange]. */
    @JvmStatic
    fun SelectionList(label: String, items: List<*>, selected: List<*>, enabled: Boolean, onChange: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { CheckList(label, items, selected, enabled, onChange) }


    /** A text line. */
    @JvmStatic
    fun showTextLine(changed: Int, text: String, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) { Text(text, style = MaterialTheme.typography.bodyMedium) }

    /** A subtitle in the muted colour. */
    @JvmStatic
    fun showSubtitleText(changed: Int, text: String, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) { Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }


    /** A checkbox option with [label]; a change hands the new value to [onChange]. */
    @JvmStatic
    fun optionRow(changed: Int, onChange: (Any?) -> Any?, label: String, composer: androidx.compose.runtime.Composer, checked: Boolean, enabled: Boolean) =
        composeIn(composer) { CheckLine(label, checked, enabled, onChange) }

    /** [title], then the items as rows; a tap hands the item to [onPick]. */
    @JvmStatic
    fun renderList(items: List<*>, title: String, enabled: Boolean, onPick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { TitledPickList(title, items, enabled, onPick) }

    /** [key] and its value in [values], as a label-value row. */
    @JvmStatic
    fun TextInputPreview(changed: Int, values: JsonObject?, key: String, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) { LabelValueRow(key, AiSettingsScreens.getStringOrDefault(values, key, "")) }

    /** The same search section in a card (see [PreviewMapperKt.showPreviewDetail]). */
    @JvmStatic
    fun showItemSection(label: String, description: String, items: List<*>, enabled: Boolean, onItemClick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        PreviewMapperKt.showPreviewDetail(label, description, items, enabled, onItemClick, composer, changed)
    /** The same section list as ConversationUi.SectionList: title, subtitle, the items as rows handed to [onChange] on a tap. */
    @JvmStatic
    fun sectionList(title: String, subtitle: String, items: List<*>, enabled: Boolean, onChange: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        ConversationUi.SectionList(title, subtitle, items, enabled, onChange, composer, changed)

    /**
     * Starts loading the terminal resolution context of booking [bookingId] of organization
     * [organizationId] (TerminalResolutionCoroutine): [loadingState] on, [errorState] cleared,
     * then SegmentTerminalResolver fills [contextState] (or the error) and ends the loading.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyTerminalResolution(
        scope: kotlinx.coroutines.CoroutineScope,
        loadingState: MutableState<*>,
        errorState: MutableState<*>,
        remote: Any,
        organizationId: String,
        bookingId: String,
        contextState: MutableState<*>,
    ) {
        val loading = loadingState as MutableState<Boolean>
        val error = errorState as MutableState<String?>
        loading.value = true
        error.value = null
        scope.launch {
            SegmentTerminalResolver(remote as cz.valrator.kontrola.data.SegmentTerminalResolutionRemote, organizationId, bookingId, contextState as MutableState<cz.valrator.kontrola.data.SegmentTerminalResolutionContext?>, error, loading)
        }
    }

    /**
     * A text button showing [title] over [subtitle] (ActionLambda2, kind 1); a tap hands the
     * action's [number] to [onAction]. Guess: the number is what the click reports.
     */
    @JvmStatic
    fun showTextButton(number: Int, changed: Int, defaults: Int, onAction: (Any?) -> Any?, title: String, subtitle: String?, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) {
            androidx.compose.material3.TextButton(onClick = { onAction(number) }, modifier = Modifier.fillMaxWidth()) { TitleSubtitle(title, subtitle) }
        }

    /** A segment management load as SegmentSaveAction starts it: [launchSegmentLoad]. */
    @JvmStatic
    fun launchSegmentAction(
        scope: kotlinx.coroutines.CoroutineScope, shown: MutableState<Boolean>, error: MutableState<String?>, uncertain: MutableState<Boolean>,
        onFailure: (Any?, Any?) -> Any?, busy: MutableState<Boolean>, load: suspend () -> Unit,
    ) = launchSegmentLoad(scope, shown, error, uncertain, onFailure, busy, load)

    /**
     * Runs a segment management load ([load], e.g. SegmentRideReportLoader) in [scope] (SegmentDetailLoader):
     * busy while it runs, its error cleared; loaded, [shown] is raised and [uncertain] dropped; a failure
     * puts its message in [error], raises [uncertain] when the server's state is unknown
     * (SegmentManagementFailure.uncertain) and goes to [onFailure] with its code.
     */
    @JvmStatic
    fun launchSegmentLoad(
        scope: kotlinx.coroutines.CoroutineScope,
        shown: MutableState<Boolean>,
        error: MutableState<String?>,
        uncertain: MutableState<Boolean>,
        onFailure: (Any?, Any?) -> Any?,
        busy: MutableState<Boolean>,
        load: suspend () -> Unit,
    ) {
        busy.value = true
        error.value = null
        scope.launch {
            try {
                load()
                shown.value = true
                uncertain.value = false
            } catch (cancel: kotlin.coroutines.cancellation.CancellationException) {
                throw cancel
            } catch (failure: Exception) {
                error.value = failure.message
                uncertain.value = (failure as? cz.valrator.kontrola.data.SegmentManagementFailure)?.uncertain == true
                onFailure((failure as? cz.valrator.kontrola.data.SegmentManagementFailure)?.code.orEmpty(), failure)
            } finally {
                busy.value = false
            }
        }
    }

    /** A revision's activation (SegmentActivationAction): the same launch as [launchSegmentLoad]. */
    @JvmStatic
    fun runActivation(
        scope: kotlinx.coroutines.CoroutineScope, shown: MutableState<Boolean>, error: MutableState<String?>, uncertain: MutableState<Boolean>,
        onFailure: (Any?, Any?) -> Any?, busy: MutableState<Boolean>, load: suspend () -> Unit,
    ) = launchSegmentLoad(scope, shown, error, uncertain, onFailure, busy, load)

    /** A price review's request (SegmentSaveAction2): the same launch as [launchSegmentLoad]. */
    @JvmStatic
    fun launchRequest(
        scope: kotlinx.coroutines.CoroutineScope, shown: MutableState<Boolean>, error: MutableState<String?>, uncertain: MutableState<Boolean>,
        onFailure: (Any?, Any?) -> Any?, busy: MutableState<Boolean>, load: suspend () -> Unit,
    ) = launchSegmentLoad(scope, shown, error, uncertain, onFailure, busy, load)

    /** A page of a ride's allocation context (SegmentAllocationAction): [loadAllocation]. */
    @JvmStatic
    fun loadSegmentAllocation(
        rideId: Long, onFailure: (Any?, Any?) -> Any?, scope: kotlinx.coroutines.CoroutineScope, remote: Any?,
        organizationId: String, eventId: String, filter: String, offset: MutableState<*>, busy: MutableState<*>, context: MutableState<*>,
        error: MutableState<*>, s5: MutableState<*>, s6: MutableState<*>, s7: MutableState<*>, s8: MutableState<*>,
    ) = loadAllocation(rideId, onFailure, scope, remote as cz.valrator.kontrola.data.SegmentAllocationRemote, organizationId, eventId, offset, busy, context, error, s5, s6, s7, s8)

    /** The first load of a ride's allocation context (SegmentAllocationAction step 3); the trailing continuation is unused. */
    @JvmStatic
    fun launchSegmentAllocation(
        remote: Any?, organizationId: String, scope: kotlinx.coroutines.CoroutineScope,
        offset: MutableState<*>, busy: MutableState<*>, eventId: String, filter: String, rideId: Long, context: MutableState<*>,
        error: MutableState<*>, s5: MutableState<*>, s6: MutableState<*>, s7: MutableState<*>, s8: MutableState<*>,
        onFailure: (Any?, Any?) -> Any?, continuation: Any?,
    ) = loadAllocation(rideId, onFailure, scope, remote as cz.valrator.kontrola.data.SegmentAllocationRemote, organizationId, eventId, offset, busy, context, error, s5, s6, s7, s8)

    /** A queue request for a fare (SegmentAllocationLambda2): [launchQueueRequest]; the fourth and fifth states are not read. */
    @JvmStatic
    fun launchAllocation(
        remote: Any?, flow: String, scope: kotlinx.coroutines.CoroutineScope,
        busy: MutableState<*>, joined: MutableState<*>, error: MutableState<*>, s4: MutableState<*>,
        request: cz.valrator.kontrola.data.SegmentFareRequest, rideId: Long, onDone: () -> Any?, s5: MutableState<*>, fresh: Boolean,
    ) = launchQueueRequest(remote as cz.valrator.kontrola.data.SegmentAllocationRemote, flow, scope, busy, joined, error, request, rideId, onDone, fresh)

    /** An offer's management request (OfferSubmitAction): the action and a new operation id. */
    @JvmStatic fun createRequest(action: String): JsonObject = createOperation(action)

    /** Sends an offer's request (OfferSubmitAction, from SegmentCardContent): [sendSegmentAction] with the same sixteen values. */
    @JvmStatic
    fun submitRequest(
        remote: Any?, flow: String, scope: kotlinx.coroutines.CoroutineScope, busy: MutableState<*>, error: MutableState<*>,
        organizationId: String, eventId: String, rideId: Long, u: MutableState<*>, v: MutableState<*>, w: MutableState<*>,
        x: MutableState<*>, y: MutableState<*>, z: MutableState<*>, listener: (Any?, Any?) -> Any?, request: JsonObject,
    ) = sendSegmentAction(remote as cz.valrator.kontrola.data.SegmentAllocationRemote, flow, scope, busy, error, organizationId, eventId, rideId, u, v, w, x, y, z, listener, request)

    /** A reservation's ticket answers (ReservationSubmitAction): [ticketAnswerRequests] of the journeys' question slots. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectJourneySeats(slots: List<*>, answers: Map<*, *>) =
        ArrayList(ticketAnswerRequests(slots as List<cz.valrator.kontrola.data.TicketQuestionSlotDto>, answers as Map<cz.valrator.kontrola.data.TicketAnswerKey, String>))

    /** SegmentManagementContentLambda's segment: [SegmentRow]; the remote is not read. */
    @JvmStatic
    fun renderSegment(
        routeName: String, description: String, timestamp: Long, remote: cz.valrator.kontrola.data.SegmentManagementRemote,
        active: Boolean, selected: Boolean, onCancel: () -> Any?, content: (Any?, Any?) -> Any?, onChange: (Any?) -> Any?,
        onSave: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { SegmentRow(routeName, description, timestamp, active, selected, onCancel, content, onChange, onSave, composer) }

    /** SegmentFareContent's fare request: [SegmentFareRequestView]; the remote is not read. */
    @JvmStatic
    fun showSegmentFare(
        rideId: Long, request: cz.valrator.kontrola.data.SegmentFareRequest, remote: Any?,
        onConfirm: () -> Any?, onCancel: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { SegmentFareRequestView(rideId, request, onConfirm, onCancel) }

    /**
     * Runs [task] in [scope] with its feedback (DraftActions): [loadingState] on and the message
     * line [errorState] cleared while it runs; after a success [savedState] is set,
     * [successMessage] goes to the message line and [navigator] (the screen's reload counter) is
     * counted up; a failure puts its message there instead. Loading ends either way.
     */
    @JvmStatic
    fun launchWithFeedback(
        scope: kotlinx.coroutines.CoroutineScope,
        savedState: MutableState<Boolean>,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String>,
        navigator: androidx.compose.runtime.MutableIntState,
        successMessage: String,
        task: suspend () -> Unit,
    ) {
        loadingState.value = true
        savedState.value = false
        errorState.value = ""
        scope.launch {
            try {
                task()
                savedState.value = true
                errorState.value = successMessage
                navigator.intValue = navigator.intValue + 1
            } catch (cancel: kotlin.coroutines.cancellation.CancellationException) {
                throw cancel
            } catch (failure: Exception) {
                errorState.value = BookingScreenUtils.messageOf(failure, "Změnu se nepodařilo uložit.")
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * A ride's segment management (InterestOrSegmentContent kind 1): the ride, its draft, active and latest prepared
     * revisions and route errors; the draft opens in [onEdit] (while [editable]), the prepared revision is activated by
     * [onActivate] (not while [busy]), a return candidate goes to [onReturn].
     */
    @JvmStatic
    fun showSegmentManagement(
        context: cz.valrator.kontrola.data.SegmentManagementContextDto, editable: Boolean, busy: Boolean,
        onEdit: (Any?) -> Any?, onActivate: (Any?) -> Any?, onReturn: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Jízda ${context.rideId}", fontWeight = FontWeight.Bold)
            context.activeRevision?.let { Text("Platná revize ${it.revision} (${it.status})") }
            context.draft?.let { draft ->
                Text("Rozpracovaná revize ${draft.revision} (${draft.status})")
                androidx.compose.material3.OutlinedButton(onClick = { onEdit(draft) }, enabled = editable) { Text("Upravit") }
            }
            context.latestPreparedRevision?.let { prepared ->
                Text("Připravená revize ${prepared.revision} (${prepared.status})")
                androidx.compose.material3.Button(onClick = { onActivate(prepared) }, enabled = !busy) { Text("Aktivovat") }
            }
            context.routeErrors.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
            context.returnCandidates.forEach { candidate ->
                Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    Text("${candidate.label} · ${candidate.startsAt}", Modifier.weight(1f))
                    androidx.compose.material3.TextButton(onClick = { onReturn(candidate) }, enabled = !busy) { Text("Vrátit") }
                }
            }
        }
    }

    /** Runs an assignment (MailboxAssignAction) on [scope] while [busy]: done, [success] is the message; a failure is the error. */
    @JvmStatic
    fun launchAssignment(
        scope: kotlinx.coroutines.CoroutineScope, busy: MutableState<Any?>, message: MutableState<Any?>, error: MutableState<Any?>,
        success: String, task: suspend () -> Unit,
    ) = ScreenHelpers.launchWithMessage(scope, busy, message, error, null, success, task)

    /** A ticket product with its slot (ComposeActionDispatcher 4; see [TicketProductBlock]); the four callbacks are handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ticketProductContent(product: cz.valrator.kontrola.data.TicketProductDto, busy: Boolean, canManage: Boolean, onFirst: M5.a_2, onChange: M5.c_2,
                             onOther: M5.c_2, onAction: M5.a_2, content: M5.e, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { TicketProductBlock(product, busy, canManage, content, androidx.compose.runtime.currentComposer) }

    /** DetailActionLambda's layout variant: the ticket layout's preview ([TicketLayoutPreview]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderPreview(document: cz.valrator.kontrola.data.TicketLayoutEditorDto, layout: app.layout.LayoutValue, savedLayout: app.layout.LayoutValue,
                      dateConfirmed: Boolean, onDateConfirmed: M5.c_2, notice: String?, preview: ByteArray?, editable: Boolean, onLayoutChange: M5.c_2,
                      composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { TicketLayoutPreview(document, layout, savedLayout, dateConfirmed, onDateConfirmed, notice, preview, editable, onLayoutChange) }

    /** DialogActionLambda mode 2: a managed route's preview (its state, message, length and stops) with the passed texts and the points' count. */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun showRoutePreview(first: List<*>, second: List<*>, contact: String?, email: String?, visibility: Long?, regularity: Long?, distances: List<*>,
                         points: ArrayList<*>, latitudes: List<*>, longitudes: List<*>, start: String?, preview: cz.valrator.kontrola.data.ManagedRoutePreviewDto) =
        PassedPanel(preview.status, listOf(preview.message, "${preview.distanceM} m", "Zastávky: ${preview.stops.size}", contact, email, start, "Body: ${points.size}"))
}
