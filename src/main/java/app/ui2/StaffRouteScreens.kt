package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.produceState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModerationDto
import cz.valrator.kontrola.data.InterestEntity
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteListDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OperationalDocumentEventDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.CustomerRiskAlertDto
import cz.valrator.kontrola.data.OperatorTicketAnswerDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.ManagedRideSeatPlanDto
import cz.valrator.kontrola.data.TicketProductCatalogDto
import cz.valrator.kontrola.data.TicketProductDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The staff sections RouteContent opens, with the composer passed in as it calls them. Each one
// loads its list through the repository and shows it in the section frame; the trailing changed
// and default masks are RouteContent's and are not needed by these composables.

/** Route "opl-admin": the platform's OPL entries, the screen EffectLauncher mode 1 names (OplAdminUi.showScreen). */
fun OplAdminScreen(application: M131Application, onBack: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { showScreen(application, onBack) }

/** Route "system-errors": the platform's error log, the screen EffectLauncher mode 2 names (systemErrorScreen). */
fun SystemErrorsScreen(application: M131Application, onBack: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { systemErrorScreen(application, onBack) }

/** Route "platform-admin": the platform's organizations (PlatformOrganizationsSection), or the marketing campaigns (SystemMarketingPane) when one is targeted. */
fun PlatformAdminScreen(changed: Int, onBack: () -> Unit, application: M131Application, campaignId: String?, composer: Composer) =
    composeIn(composer) {
        RouteScreenFrame("Správa platformy", onBack) {
            if (campaignId == null) PlatformSetupSections(application) else SystemMarketingPane(application, campaignId)
        }
    }

/** Route "gallery-moderation": the moderation screen (showModerationScreen, EffectLauncher mode 0 names it). */
fun GalleryModerationScreen(application: M131Application, onBack: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { showModerationScreen(application, onBack) }

/**
 * The media of [moderation] (loaded by showModerationScreen for its filters) below its filter rows:
 * a click opens a photo with the review buttons (showPhotoItem, showReviewActions, their decision
 * the PhotoModerationAction), saved through ModerateMediaTask, whose bump of [refresh]
 * (the screen's reload key) loads the list again.
 */
@Composable
internal fun GalleryModerationContent(application: M131Application, moderation: GalleryModerationDto, refresh: MutableIntState, onBack: () -> Unit) {
    // The opened photo by its id: a reload shows its data as loaded again.
    var opened by remember { mutableStateOf<String?>(null) }
    val notice = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // A successful save bumps the trigger: back to the list, loaded again.
    LaunchedEffect(refresh.intValue) { opened = null }
    val photo = moderation.photos.firstOrNull { it.id == opened }
    if (photo == null) {
        RouteScreenFrame("Moderace galerie", onBack, scrolls = true) {
            notice.value?.let { Text(it) }
            // Each photo as the row draws it (showPhotoItem: status, caption, uploader, author); a click opens it.
            if (moderation.photos.isEmpty()) Text("Nic ke schválení.")
            moderation.photos.forEach { item ->
                Box(Modifier.fillMaxWidth().clickable { notice.value = null; error.value = null; opened = item.id }) { showPhotoItem(item, false, {}, {}) }
            }
            GalleryModerationVideos(application, moderation, refresh, notice, error, loading)
            if (application.currentUser().isSuperuser) GalleryModeratorsPanel(application)
        }
    } else {
        RouteScreenFrame(photo.id, { opened = null }, scrolls = true) {
            showPhotoItem(photo, false, {}, {})
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The decision (the PhotoModerationAction: 0 approves, 1 rejects) is saved by ModerateMediaTask as ActionContinuation2's case 4 starts it.
            val moderate = M5.c_2 { action -> moderateMedia(scope, application, action, notice, refresh, error, loading) }
            showReviewActions(statusFlags("photo", photo.status, true, photo.canReview), true, !photo.canReview,
                { PhotoModerationAction(moderate, photo, 0).a() }, { PhotoModerationAction(moderate, photo, 1).a() })
            if (photo.canEditConsist) {
                GalleryConsistEditor(application, "photo", photo.id, photo.consist, photo.consistVehicles,
                    moderation.consistChoices[photo.organization.id].orEmpty(), error) {
                    refresh.intValue++
                }
            }
        }
    }
}

/** ActionContinuation2's case 4 for a moderation decision [action]: [loading] holds the item's id while ModerateMediaTask runs, the notice is cleared first. */
@Suppress("UNCHECKED_CAST")
internal fun moderateMedia(scope: kotlinx.coroutines.CoroutineScope, application: M131Application, action: Any?, notice: MutableState<String?>,
    refresh: MutableIntState, error: MutableState<String?>, loading: MutableState<String?>) =
    ActionContinuation2(4, scope, notice, action, application, refresh, loading as MutableState<Any?>, error as MutableState<Any?>,
        notice as MutableState<Any?>).invoke()

/** Route "notices": the rides; a picked ride shows its notices (RideNoticePane), back returns to the list. */
fun NoticesScreen(changed: Int, onBack: () -> Unit, application: M131Application, organizationId: String?, composer: Composer) =
    composeIn(composer) {
        var opened by remember { mutableStateOf<RideNoticeRideView?>(null) }
        val ride = opened
        if (ride == null) {
            RepositoryListScreen("Hlášení", onBack, organizationId, "Žádná hlášení.", onItem = {
                opened = (it as cz.valrator.kontrola.data.RideDto).toNoticeView()
            }) { application.repository.refreshRideNoticeRides() }
        } else {
            RouteScreenFrame("Hlášení: ${ride.eventTitle}", { opened = null }) { RideNoticePane(application, ride) }
        }
    }

/** Route "gallery": the organization's photos, and the members' own uploads (OrganizationGalleryUpload). */
fun GalleryScreen(changed: Int, onBack: () -> Unit, application: M131Application, organizationId: String?, composer: Composer) =
    composeIn(composer) {
        RouteScreenFrame("Galerie", onBack, scrolls = true) {
            OrganizationGalleryUpload(application, organizationId)
            // The organisation's photos through the loadGalleryData (GalleryLoader.kt).
            val loading = remember { mutableStateOf(true) }
            val error = remember { mutableStateOf<String?>(null) }
            val photos = remember { mutableStateOf(emptyList<cz.valrator.kontrola.data.GalleryPhotoDto>()) }
            LaunchedEffect(organizationId) {
                val album = organizationOrFirst(application, organizationId) ?: return@LaunchedEffect run { loading.value = false }
                loadGalleryData(application, loading, error, mutableStateOf(album), photos, mutableStateOf(null))
            }
            Column(Modifier.heightIn(max = 360.dp)) {
                LoadedList(error.value?.let { Loaded.Failed(it) } ?: if (loading.value) Loaded.Loading else Loaded.Done(photos.value), "Žádné fotografie.")
            }
        }
    }

/**
 * Route "requests": the interest requests ("poptávky"), refreshed by the
 * RefreshInterestsCoroutine (which first asks for the notification permission; offline it says the
 * stored requests show); a click opens one, and back returns to the list.
 */
fun RequestsScreen(application: M131Application, onBack: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        var opened by rememberSaveable { mutableStateOf<String?>(null) }
        val current = opened
        if (current == null) {
            val context = androidx.compose.ui.platform.LocalContext.current
            @Suppress("UNCHECKED_CAST")
            val permission = androidx.activity.compose.rememberLauncherForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) {} as ActivityResultLauncher<Any?>
            val offline = remember { mutableStateOf<String?>(null) }
            RouteScreenFrame("Poptávky", onBack) {
                offline.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                RefreshedList(application.repository.localInterests(), "Žádné poptávky.", onItem = { item ->
                    opened = (item as InterestEntity).id
                }) { RefreshInterestsCoroutine(context, permission, application, offline).run() }
            }
        } else {
            InterestDetail(application, current) { opened = null }
        }
    }

/**
 * One interest request kept on the device: its event, message and contact, its status, and the
 * status buttons an interest card offers (InterestCardSlots), saved through InterestSelectionHandler.
 */
@Composable
private fun InterestDetail(application: M131Application, id: String, onBack: () -> Unit) {
    val interests by remember { application.repository.localInterests() }.collectAsState(emptyList())
    val interest = interests.firstOrNull { it.id == id }
    val scope = rememberCoroutineScope()
    val selectedId = remember { mutableStateOf<Any?>(null) }
    val message = remember { mutableStateOf<Any?>(null) }
    val writing = remember { mutableStateOf(false) }
    val subject = remember { mutableStateOf("") }
    val body = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val emailStatus = remember { mutableStateOf<String?>(null) }
    val emailError = remember { mutableStateOf<String?>(null) }
    RouteScreenFrame(interest?.name ?: "Poptávka", onBack) {
        if (interest == null) {
            CircularProgressIndicator()
            return@RouteScreenFrame
        }
        // The card's "E-mail": subject and text sent by the server through InterestEmailSender (as
        // ScreenActionHandler kind 1 starts it) in place of the detail; sending needs a non-blank
        // text, as the dialog's submit, and returns to the detail with the server's answer.
        if (writing.value) {
            Text("Příjemce: ${interest.name} · ${interest.email}")
            androidx.compose.material3.OutlinedTextField(value = subject.value, onValueChange = { subject.value = it }, label = { Text("Předmět") })
            androidx.compose.material3.OutlinedTextField(value = body.value, onValueChange = { body.value = it }, label = { Text("Zpráva") })
            Button(onClick = {
                sending.value = true
                scope.launch {
                    InterestEmailSender(application, interest, subject.value, body.value, emailStatus, emailError, sending).send()
                    writing.value = false
                }
            }, enabled = !sending.value && body.value.isNotBlank()) { Text("Odeslat") }
            return@RouteScreenFrame
        }
        Text(interest.eventTitle)
        Text(interest.message)
        Text(interest.email)
        if (interest.phone.isNotBlank()) Text(interest.phone)
        Text("Stav: " + interest.statusLabel)
        message.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
        // As the card: "contacted" only offers closing, "closed" nothing; no button while a save runs.
        val onStatus = InterestSelectionHandler(interest, scope, selectedId, application, message)
        val enabled = selectedId.value == null
        Row {
            if (interest.status != "contacted" && interest.status != "closed") {
                Button(onClick = { onStatus("contacted") }, enabled = enabled, content = InterestCardSlots.contactedContent)
            }
            if (interest.status != "closed") {
                OutlinedButton(onClick = { onStatus("closed") }, enabled = enabled, content = InterestCardSlots.closedContent)
            }
            OutlinedButton(onClick = { writing.value = true }, content = InterestCardSlots.primaryButtonContent)
        }
        emailStatus.value?.let { Text(it) }
        emailError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * Route "reservations": the ReservationScreen (the search bar, the organisation's reservation events of the
 * chosen period, an opened event's reservations and its actions) over the states below; a reservation picked there
 * opens its detail. Under an opened event's reservations stand its editor, export, rides' seat plans and sections.
 */
fun ReservationsScreen(
    application: M131Application,
    onBack: () -> Unit,
    organizationId: String?,
    organizationName: String?,
    recordId: String?,
    embedded: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer) {
    val eventState = remember(organizationId) { mutableStateOf<ReservationEventSummaryDto?>(null) }
    var event by eventState
    val reservationState = remember(organizationId) { mutableStateOf<ManagedReservationDto?>(null) }
    var reservation by reservationState
    var ride by remember(organizationId) { mutableStateOf<ReservationRideSummaryDto?>(null) }
    // "Nová rezervace" opens the editor; its answer is shown above the reloaded reservations.
    var creating by remember(organizationId) { mutableStateOf(false) }
    var created by remember(organizationId) { mutableStateOf<String?>(null) }
    var reloads by remember(organizationId) { mutableIntStateOf(0) }
    val openedEvent = event
    val openedReservation = reservation
    val openedRide = ride
    val editorOrganization = openedEvent?.let { rememberLocalOrganization(application, it.organizationId).value }
    // The ReservationEventSyncer loads the events (no event open: LoadReservationEvents, the filter's period,
    // [recordId] opened once it is among them) or the open event's reservations (ReservationDetailLoader), each with the
    // query and the cancelled flag, again on each reload; a newer load cancels the pending one.
    val listOrganization by produceState<OrganizationEntity?>(null, organizationId) {
        value = localOrganizationOrFirst(application, organizationId)
    }
    val sync = remember(organizationId) { List(4) { mutableStateOf<Any?>(null) } }
    val syncBusy = remember(organizationId) { mutableStateOf(false) }
    val query = remember(organizationId) { mutableStateOf("") }
    val syncError = remember(organizationId) { mutableStateOf<String?>(null) }
    val events = remember(organizationId) { mutableStateOf<List<ReservationEventSummaryDto>>(emptyList()) }
    val eventDetail = remember(organizationId) { mutableStateOf<cz.valrator.kontrola.data.ReservationEventDetailDto?>(null) }
    val autoOpen = remember(organizationId) { mutableStateOf(recordId != null) }
    val filter = remember(organizationId) { mutableStateOf(ReservationFilter.ACTIVE) }
    val includeCancelled = remember(organizationId) { mutableStateOf(false) }
    val syncScope = rememberCoroutineScope()
    val syncLauncher = remember { PublicGalleryJobLauncher() }
    LaunchedEffect(listOrganization, openedEvent?.id, reloads, query.value, filter.value, includeCancelled.value) {
        if (listOrganization == null) return@LaunchedEffect
        syncError.value = null
        ReservationEventSyncer(listOrganization, syncLauncher, sync[0].typed(), eventState, sync[1].typed(), syncBusy, query, syncScope,
            mutableStateOf(filter.value.period), includeCancelled, syncError, application, events.typed(), sync[2].typed(), autoOpen, recordId.orEmpty(),
            sync[3].typed(), eventDetail, mutableStateOf(false), "").sync()
    }
    // ReservationScreen's own states: its notice and error, its flags and the values its dialogs would take.
    val controller = remember(organizationId) { ReservationController(application, syncScope) { reloads++ } }
    val context = androidx.compose.ui.platform.LocalContext.current
    val notice = remember(organizationId) { mutableStateOf<String?>(null) }
    val failure = remember(organizationId) { mutableStateOf<String?>(null) }
    val flags = remember(organizationId) { List(13) { mutableStateOf(false) } }
    val values = remember(organizationId) { List(11) { mutableStateOf<Any?>(null) } }
    val tab = remember(organizationId) { mutableStateOf(ReservationTab.RESERVATIONS) }
    // ReservationScreen's buttons behind its expand arrow set flags whose dialogs were not built; each opens the written
    // section that does its job: "Upravit událost" and a ride's two buttons (edit, cancel) the event as the events route
    // shows it (ManagedEventDetail: "Upravit", the rides' "Upravit jízdu" / "Odebrat jízdu"), "Přesunout" the same with its
    // question "Přesunout akci do koše?" (flags[3] its flag), "Export" the export, "Hromadná akce" the reminders.
    var managing by remember(organizationId) { mutableStateOf(false) }
    val manageFlags = listOf(flags[2], flags[3])
    LaunchedEffect(flags[2].value, flags[3].value, values[3].value, values[4].value) {
        if (manageFlags.any { it.value } || values[3].value != null || values[4].value != null) managing = true
    }
    val closeManaged = { managing = false; manageFlags.forEach { it.value = false }; values[3].value = null; values[4].value = null }
    when {
        creating && openedEvent != null && editorOrganization != null ->
            ReservationEditorForm(application, openedEvent, editorOrganization, null, eventDetail.value, { _, answer -> created = answer; reloads++; creating = false }) { creating = false }
        openedReservation != null && openedEvent != null ->
            ReservationDetail(application, openedEvent, openedReservation, { reservation = it; reloads++ }) { reservation = null }
        openedRide != null && openedEvent != null -> RideSeatPlan(application, openedEvent, openedRide) { ride = null }
        managing && openedEvent != null -> ManagedEventDetail(application, openedEvent.id, openedEvent.organizationId, openedEvent.title, flags[3],
            { closeManaged(); event = null }) { closeManaged(); reloads++ }
        flags[9].value && openedEvent != null ->
            RouteScreenFrame(openedEvent.title, { flags[9].value = false }) { ReservationExportButton(application, openedEvent, editorOrganization) }
        flags[6].value && !flags[7].value && openedEvent != null -> RouteScreenFrame(openedEvent.title, { flags[6].value = false }, true) {
            EventReminders(application, openedEvent, editorOrganization, eventDetail.value)
        }
        // Under the title one scroll (ReservationScreen's parts do not scroll on their own), from the top for the list and each event.
        else -> RouteScreenFrame(openedEvent?.title ?: organizationName ?: "Rezervace", { if (openedEvent != null) event = null else onBack() }) { key(openedEvent?.id) {
            Column(Modifier.weight(1f).verticalScroll(androidx.compose.foundation.rememberScrollState())) {
                // ReservationScreen shows its error under its notice; without a notice it is shown here.
                (syncError.value ?: failure.value?.takeIf { notice.value == null })?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                val screen = ReservationScreen(query, controller, ArrayList(listOfNotNull(listOrganization)), listOrganization, values[0].typed(), notice,
                    failure, syncBusy, flags[0], eventState, sync[2].typed(), eventDetail, includeCancelled, events, filter, flags[1], flags[2], flags[3],
                    syncScope, application, context, values[1], "", flags[4], values[2], flags[5], values[3].typed(), values[4].typed(), flags[6], flags[7],
                    flags[8], flags[9], flags[10], tab, reservationState.typed(), flags[11], flags[12], values[5], values[6].typed(), values[7], values[8],
                    values[9].typed(), values[10])
                screen(androidx.compose.foundation.layout.PaddingValues(0.dp))
                if (openedEvent == null) return@Column
                created?.let { Text(it) }
                // Below the reservations: the export, each ride's seat plan ("Místenky · <start>", ReservationRideLabel 1)
                // and the rides' reminders.
                val organization by rememberLocalOrganization(application, openedEvent.organizationId)
                Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { creating = true }, enabled = organization != null) { Text("Nová rezervace") }
                    ReservationExportButton(application, openedEvent, organization)
                    openedEvent.rides.forEach { item ->
                        OutlinedButton(onClick = { ride = item }) { ReservationRideLabel(item, 1).invoke(currentComposer, 0) }
                    }
                    EventReminders(application, openedEvent, organization, eventDetail.value)
                    EventPaidMessage(application, openedEvent, openedEvent.organizationId)
                    EventCapacityQueue(application, openedEvent, organization) { reservation = it }
                    EventCapacityPolicy(application, openedEvent)
                    EventSegmentReport(application, openedEvent)
                    CustomerRiskAlerts(application, openedEvent, organization)
                    ExpiryPolicySection(application, openedEvent, organization)
                    EventCancellationTerms(application, openedEvent, organization)
                    EventReservationEmails(application, openedEvent)
                    EventReservationDestination(application, openedEvent)
                }
            }
        } }
    }
}

/** The stored organisation [organizationId] of the signed-in member (null until the local database answers). */
@Composable
private fun rememberLocalOrganization(application: M131Application, organizationId: String): State<OrganizationEntity?> =
    produceState<OrganizationEntity?>(null, organizationId) {
        value = application.repository.localOrganizations().first().firstOrNull { it.id == organizationId }
    }

/**
 * "Export XLSX" (BookingDialogContent's label) of an event's reservations: the export
 * action (SeatPlanActionReference's exportReservations -> shareReservations) downloads the workbook
 * and offers it to save or share; its message or error is shown under the button.
 */
@Composable
private fun ReservationExportButton(application: M131Application, event: ReservationEventSummaryDto, organization: OrganizationEntity?) {
    val scope = rememberCoroutineScope()
    val context = androidx.compose.ui.platform.LocalContext.current
    val eventState = remember(event.id) { mutableStateOf<ReservationEventSummaryDto?>(event) }
    val busy = remember(event.id) { mutableStateOf(false) }
    val error = remember(event.id) { mutableStateOf<String?>(null) }
    val includeCancelled = remember(event.id) { mutableStateOf(false) }
    val message = remember(event.id) { mutableStateOf("") }
    OutlinedButton(
        onClick = SeatPlanActionReference(organization, scope, eventState, busy, error, application, includeCancelled, context, message),
        enabled = organization != null && !busy.value,
    ) { BookingDialogContent.ExportXlsxButton(null) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    if (message.value.isNotEmpty()) Text(message.value)
}

/**
 * An event's reminder to its passengers, one ride at a time ("Hromadné připomenutí", the
 * RemindButton's "Připomenout"): the ReservationReminderSender sends it by e-mail now
 * (a PendingReminder without a schedule) and reloads the event through startSegmentEvent.
 * The event's scheduled batches (of [loaded], then of that reload) follow as ReservationReminderBatchCard;
 * "Upravit plán" of one that can be edited opens the ReminderBatchCard (its editor the
 * ReminderScreenContent), whose save runs through the ReminderSender (ReservationReminderCoroutine:
 * PATCH …/reminders/ "update", or "cancel" once its "Neodeslat připomenutí" was chosen, then the reload).
 */
@Composable
private fun EventReminders(application: M131Application, event: ReservationEventSummaryDto, organization: OrganizationEntity?,
    loaded: cz.valrator.kontrola.data.ReservationEventDetailDto?) {
    if (event.rides.isEmpty()) return
    val scope = rememberCoroutineScope()
    val message = remember(event.id) { mutableStateOf<String?>(null) }
    val error = remember(event.id) { mutableStateOf<String?>(null) }
    val resetError = remember(event.id) { mutableStateOf<String?>(null) }
    val sending = remember(event.id) { mutableStateOf(false) }
    val selectedEvent = remember(event.id) { mutableStateOf<ReservationEventSummaryDto?>(event) }
    val period = remember { mutableStateOf("active") }
    val query = remember { mutableStateOf("") }
    val includeCancelled = remember { mutableStateOf(false) }
    val reloading = remember { mutableStateOf(false) }
    val firstLoad = remember { mutableStateOf(false) }
    val detail = remember(event.id) { mutableStateOf<cz.valrator.kontrola.data.ReservationEventDetailDto?>(null) }
    val selectedReservation = remember(event.id) { mutableStateOf<ManagedReservationDto?>(null) }
    val launcher = remember { PublicGalleryJobLauncher() }
    if (organization == null) return
    Text("Hromadné připomenutí", style = MaterialTheme.typography.titleMedium)
    event.rides.forEach { ride ->
        Row(modifier = androidx.compose.ui.Modifier.fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Text(ReservationManagementScreen.formatDateTime(ride.startsAt) + " · " + ride.statusLabel, modifier = androidx.compose.ui.Modifier.weight(1f))
            OutlinedButton(onClick = {
                sending.value = true
                message.value = null
                error.value = null
                scope.launch {
                    ReservationReminderSender(application, organization, event, PendingReminder(ride, true, false, null, messageChannel = "sms"),
                        resetError, message, organization, launcher, scope, selectedEvent, period, includeCancelled, query, reloading, error,
                        detail, firstLoad, "", selectedReservation, sending).send()
                }
            }, enabled = !sending.value) { Text("Připomenout") }
        }
    }
    val editing = remember(event.id) { mutableStateOf<cz.valrator.kontrola.data.ReservationReminderBatchDto?>(null) }
    (detail.value ?: loaded)?.reminder?.scheduledBatches.orEmpty().forEach { batch ->
        ReservationReminderBatchCard(batch, currentComposer, 0)
        if (batch.canEdit) OutlinedButton(onClick = { editing.value = batch }, enabled = !sending.value) { Text("Upravit plán") }
    }
    editing.value?.let { batch ->
        ReminderBatchCard(batch, sending.value, "Europe/Prague", { editing.value = null }, emptyList()) { scheduledAt, sendEmail, sendSms, channel, cancel ->
            editing.value = null
            // The coroutine's order: its message goes to the second state, the reload's selected reservation to the last.
            @Suppress("UNCHECKED_CAST")
            ReminderSender(batch, organization, scope, selectedEvent, sending, error, application, resetError, message as MutableState<Boolean>,
                launcher, period, includeCancelled, query, reloading, detail, firstLoad, "", selectedReservation as MutableState<String?>)
                .invoke(scheduledAt, sendSms, sendEmail, cancel, channel)
        }
    }
    message.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

/**
 * The reservation editor: the ReservationEditor ("Nová rezervace" / "Upravit rezervaci"; the ride, the
 * counts of its ticket types, name, e-mail, phone and note; its "Zrušit" is [onCancel]). Its save hands the write
 * request to the ReservationEditorHandler (mode 0), which launches saveReservation (create, or PATCH of
 * [reservation]); the event reload picks the saved reservation and hands it with the answer's message to [onSaved].
 * The handler's failure is the editor's banner. An existing reservation keeps its ride and tickets (fare_selection_locked).
 * A ride with a fare catalogue (its fare) is booked by fare groups instead, priced anew on each change by the
 * FarePreviewFetcher (POST …/rides/{ride}/fare-preview/; its failure the editor's price status) and saved with that
 * request as the fare payload. A new reservation's passengers take seats on the ride's booking seat plan while one is
 * active: the LoadSeatPlansCoroutine loads it through fetchSeatPlan (GET …/rides/{ride}/seat-plan/ of the
 * [loaded] event), again after the editor's "Obnovit"; its "Vybrat místa" opens it (SeatPlanContent).
 */
@Composable
private fun ReservationEditorForm(
    application: M131Application,
    event: ReservationEventSummaryDto,
    organization: OrganizationEntity,
    reservation: ManagedReservationDto?,
    loaded: cz.valrator.kontrola.data.ReservationEventDetailDto?,
    onSaved: (ManagedReservationDto?, String) -> Unit,
    onCancel: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val launcher = remember { PublicGalleryJobLauncher() }
    val rideId = remember { mutableStateOf(reservation?.rideId ?: event.rides.firstOrNull()?.id) }
    val texts = remember { listOf(reservation?.surname, reservation?.email, reservation?.phone, reservation?.note).map { mutableStateOf(it.orEmpty()) } }
    val quantities = remember { mutableStateOf(mapOf<String, Int>()) }
    // The states the ReservationEditorHandler (mode 0) hands saveReservation: its message, the open
    // form (closed on success), the reservation edited (cleared on success), the reservation picked again by the
    // event's reload (and that reload's own states), the failure.
    val message = remember { mutableStateOf<String?>(null) }
    val open = remember { mutableStateOf(true) }
    val cleared = remember { mutableStateOf<Any?>(reservation) }
    val selected = remember { mutableStateOf(reservation) }
    val selectedEvent = remember { mutableStateOf<ReservationEventSummaryDto?>(event) }
    val period = remember { mutableStateOf("active") }
    val includeCancelled = remember { mutableStateOf(true) }
    val query = remember { mutableStateOf("") }
    val reloading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val detail = remember { mutableStateOf<cz.valrator.kontrola.data.ReservationEventDetailDto?>(null) }
    val firstLoad = remember { mutableStateOf(true) }
    val unauthorized = remember { mutableStateOf<Any?>(null) }
    val saving = remember { mutableStateOf(false) }
    val ride = event.rides.firstOrNull { it.id == rideId.value }
    val catalog = ride?.fare
    val fareLines = remember(catalog) { mutableStateOf(catalog?.let { listOf(resolveFareRoutes(it, newFareLine(it), true)) }.orEmpty()) }
    val fareRequest = catalog?.let { c -> cz.valrator.kontrola.data.FarePreviewRequest(c.configurationVersion, c.rideId, fareLines.value.map { it.selection() }, schema = c.schema) }
    val quote = remember { mutableStateOf<cz.valrator.kontrola.data.FareQuoteDto?>(null) }
    val quoted = remember { mutableStateOf<cz.valrator.kontrola.data.FarePreviewRequest?>(null) }
    val seatCounts = remember { mutableStateOf(mapOf<Long, Int>()) }
    val rideMenu = remember { mutableStateOf(false) }
    val itemCounts = remember { mutableStateOf(mapOf<String, String>()) }
    val priceStatus = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(fareRequest) {
        FarePreviewFetcher(fareRequest, { application.repository.reservationFarePreview(organization.id, event.id, it.rideId, it) }, quote, quoted, priceStatus)()
    }
    val seatPlans = remember { mutableStateOf(mapOf<Long, cz.valrator.kontrola.data.PublicRideSeatPlanAvailabilityDto>()) }
    val seatErrors = remember { mutableStateOf(mapOf<Long, String>()) }
    val seatPlanLoads = remember { mutableStateOf(mapOf<Long, Boolean>()) }
    val seatLoading = remember { mutableStateOf(setOf<Long>()) }
    val seatIds = remember { mutableStateOf(mapOf<Long, Set<String>>()) }
    val seatPlanRide = remember { mutableStateOf<Long?>(null) }
    val passengers = if (catalog != null) fareLines.value.sumOf { it.quantity } else quantities.value.values.sum()
    val seatDemand = ride?.takeIf { reservation == null && loaded != null && passengers > 0 }?.let { mapOf(it.id to listOf(SeatRequest(passengers))) }.orEmpty()
    LaunchedEffect(seatDemand.keys, seatPlanLoads.value) {
        LoadSeatPlansCoroutine(seatDemand.keys.toList(), seatPlans, seatLoading, { fetchSeatPlan(application, loaded!!, it) }, seatErrors).run()
    }
    // The reload (ReservationDetailLoader) writes its detail before it re-picks the saved reservation into [selected],
    // and clears firstLoad after that: the saved reservation is handed on once firstLoad is cleared.
    LaunchedEffect(firstLoad.value) {
        val saved = message.value
        if (!firstLoad.value && saved != null) onSaved(selected.value, saved)
    }
    val plan = seatPlanRide.value?.let { seatPlans.value[it]?.seatPlan }
    if (plan != null) {
        val picked = remember(plan.rideId) { mutableStateOf(seatIds.value[plan.rideId].orEmpty()) }
        val categories = List(passengers) { cz.valrator.kontrola.data.SeatCategoryDto("", "", "") }
        SeatPlanContent("Vybrat místa", passengers, assignSeats(plan, picked.value, categories, emptySet(), true), picked,
            remember { androidx.compose.runtime.mutableFloatStateOf(1f) }, plan, androidx.compose.ui.platform.LocalDensity.current, categories, emptySet(),
            { seatPlanRide.value = null }) { seatIds.value = seatIds.value + (plan.rideId to it.toSet()); seatPlanRide.value = null }
        return
    }
    ReservationEditor(reservation, event, null, texts[0], texts[1], texts[2], texts[3], null, reservation?.fareSelectionLocked == true,
        catalog, fareLines, fareRequest, quote.value, emptyList(), saving.value, seatCounts, emptyMap(), ride,
        error, rideMenu, rideId, quantities, itemCounts, priceStatus, seatDemand, seatPlans, seatErrors, seatPlanLoads,
        seatIds, seatPlanRide, onCancel, rideId.value != null, true, { field ->
            // The handler raises saving, clears the failure and launches saveReservation.
            ReservationEditorHandler(0, organization, scope, selectedEvent.typed(), cleared, saving.typed(), error.typed(),
                unauthorized, application, message.typed(), open.typed(), selected.typed(), launcher, period.typed(),
                includeCancelled.typed(), query.typed(), reloading.typed(), detail.typed(), firstLoad.typed(),
                reservation?.id.orEmpty()).invoke(field.request)
        }, emptySet())
}

/** A fare group of the editor as the fare preview takes it: its category, passengers, the routes it rides, services and product. */
internal fun NativeFareLine.selection() = cz.valrator.kontrola.data.FareLineSelectionDto(categoryId, quantity,
    routes.filterValues { it.enabled }.map { (id, choice) ->
        cz.valrator.kontrola.data.FareRouteSelectionDto(id, choice.fromPosition, choice.toPosition, seatCategoryId = choice.seatCategoryId.ifEmpty { null })
    }, serviceIds.toList(), product, returnOfferKey, returnRideId)

/**
 * The event's watch over unpaid reservations ("Hlídání nezaplacených rezervací", its detail's
 * expiry_policy): the policy as set, and its form, saved by the
 * UpdateReservationExpiryAction (the basis, the warning days, the days after a reservation and the
 * days to pay after a warning), after which the policy is loaded again.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun ExpiryPolicySection(application: M131Application, event: ReservationEventSummaryDto, organization: OrganizationEntity?) {
    if (organization == null) return
    val scope = rememberCoroutineScope()
    var reloads by remember(event.id) { mutableIntStateOf(0) }
    val policy = rememberLoaded(event.id to reloads) {
        application.repository.reservationEvent(event.organizationId, event.id, false, "active", null).expiryPolicy
    }
    val error = remember(event.id) { mutableStateOf<Any?>(null) }
    val saving = remember(event.id) { mutableStateOf<Any?>(false) }
    var editing by remember(event.id) { mutableStateOf(false) }
    var message by remember(event.id) { mutableStateOf<String?>(null) }
    UnpaidReservationsTitle()
    val current = (policy as? Loaded.Done)?.data as? cz.valrator.kontrola.data.ReservationExpiryPolicyDto ?: return
    Text(if (current.enabled) "${current.basisLabel}: upozornění po ${current.warningDays} dnech; zrušení za ${current.cancelAfterDays} dní po upozornění." else "Pro tuto akci je vypnuté.")
    message?.let { Text(it) }
    // The form's fields start from the loaded policy (the ReservationPolicyText, one field a mode).
    val enabled = remember(current) { ReservationPolicyText(current, 0).a() as MutableState<Any?> }
    val basis = remember(current) { ReservationPolicyText(current, 1).a() as MutableState<Any?> }
    var warningDays by remember(current) { ReservationPolicyText(current, 2).a() as MutableState<String> }
    var minAgeDays by remember(current) { ReservationPolicyText(current, 3).a() as MutableState<String> }
    var cancelAfterDays by remember(current) { ReservationPolicyText(current, 4).a() as MutableState<String> }
    if (!editing) {
        OutlinedButton(onClick = { editing = true }) { Text("Změnit v nastavení") }
        return
    }
    Row(androidx.compose.ui.Modifier.toggleable(enabled.value == true) { enabled.value = it }, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        androidx.compose.material3.Checkbox(checked = enabled.value == true, onCheckedChange = null)
        Text("Hlídat neuhrazené rezervace")
    }
    Row {
        listOf("reservation" to "Od rezervace", "event_start" to "Před odjezdem").forEach { (value, label) ->
            androidx.compose.material3.FilterChip(selected = basis.value == value, onClick = { basis.value = value }, label = { Text(label) })
        }
    }
    androidx.compose.material3.OutlinedTextField(value = warningDays, onValueChange = { warningDays = it }, label = { Text("Upozornit po (dny)") })
    androidx.compose.material3.OutlinedTextField(value = minAgeDays, onValueChange = { minAgeDays = it }, label = { Text("Nejdříve po rezervaci (dny)") })
    androidx.compose.material3.OutlinedTextField(value = cancelAfterDays, onValueChange = { cancelAfterDays = it }, label = { Text("Zrušit po upozornění (dny)") })
    error.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
    Button(onClick = {
        saving.value = true
        error.value = null
        scope.launch {
            UpdateReservationExpiryAction({ editing = false; message = "Nastavení bylo uloženo."; reloads++ }, application,
                warningDays.trim().toIntOrNull(), minAgeDays.trim().toIntOrNull(), cancelAfterDays.trim().toIntOrNull(),
                event.organizationId, event.id, enabled, basis, error, saving)(this)
        }
    }, enabled = saving.value != true) { Text("Uložit nastavení") }
}

/**
 * The event's cancellation terms, loaded by the CancellationPolicyLoader (the event's, or its
 * organisation's when it has none), in the CancellationTermsSection's form (mode 1, "Storno podmínky
 * této akce"): the organisation's terms, the event's own (its refund tiers and text) or none; "Uložit"
 * saves them (ActionTask2: savePolicy, updateEventCancellationPolicy) and they are loaded again, as after "Zavřít";
 * the form gives way while they load (savePolicy's onSaved is the form's dismissal), so that no choice is made on the old ones.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun EventCancellationTerms(application: M131Application, event: ReservationEventSummaryDto, organization: OrganizationEntity?) {
    if (organization == null) return
    val scope = rememberCoroutineScope()
    var reloads by remember(event.id) { mutableIntStateOf(0) }
    val enabled = remember(event.id) { mutableStateOf<Boolean?>(null) }
    val mode = remember(event.id) { mutableStateOf<String?>(null) }
    val html = remember(event.id) { mutableStateOf<String?>(null) }
    val rules = remember(event.id) { mutableStateOf<List<Any?>?>(null) }
    val done = remember(event.id) { mutableStateOf<Boolean?>(null) }
    val error = remember(event.id) { mutableStateOf<String?>(null) }
    val loading = remember(event.id) { mutableStateOf<Boolean?>(true) }
    val saving = remember(event.id) { mutableStateOf(false) }
    LaunchedEffect(event.id, reloads) {
        CancellationPolicyLoader(event.organizationId, event.id, application, enabled, mode, html, rules, done, error, loading).run()
    }
    if (done.value != true) {
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        return
    }
    // The form edits the loaded states; the save may go once they are loaded (done). A reload takes the form away
    // until it has loaded them again: else its answer would overwrite a choice made in the meantime.
    CancellationTermsSection({ done.value = false; reloads++ }, scope, application, event.id, event.organizationId, enabled as MutableState<Any?>, saving,
        mode as MutableState<String>, rules as MutableState<List<Pair<String, String>>>, html as MutableState<String>, error,
        done as MutableState<Boolean>, 1).invoke()
}

/**
 * The event's customer-risk alerts (customer_risk_alerts of its detail, loaded and reloaded through
 * startSegmentEvent): each alert a card (riskAlertItemContent), "Ignorovat" (mode "dismiss")
 * and "Na blacklist", whose form below (BlacklistPrompt) takes the contacts and a reason and runs the
 * BlacklistConfirmHandler; both through DecideCustomerRiskAction (CustomerRiskActions).
 */
@Composable
private fun CustomerRiskAlerts(application: M131Application, event: ReservationEventSummaryDto, organization: OrganizationEntity?) {
    if (organization == null) return
    val scope = rememberCoroutineScope()
    val launcher = remember { PublicGalleryJobLauncher() }
    val model = remember(event.id) {
        CustomerRiskModel(event, launcher, mutableStateOf(event), mutableStateOf("active"), mutableStateOf(false), mutableStateOf(""),
            mutableStateOf(false), mutableStateOf(null), mutableStateOf(true), mutableStateOf(null))
    }
    val opened = remember(event.id) { mutableStateOf<CustomerRiskAlertDto?>(null) }
    val dialog = remember(event.id) { mutableStateOf(false) }
    val loading = remember(event.id) { mutableStateOf(false) }
    val error = remember(event.id) { mutableStateOf<String?>(null) }
    val message = remember(event.id) { mutableStateOf<String?>(null) }
    val unused = remember(event.id) { mutableStateOf<Any?>(null) }
    LaunchedEffect(event.id) {
        startSegmentEvent(organization, launcher, scope, model.selectedEvent, model.period, model.includeCancelled, model.query,
            model.reloading, error, application, model.detail, model.firstLoad, "", model.selectedReservation, false)
    }
    val alerts = model.detail.value?.customerRiskAlerts.orEmpty()
    if (alerts.isEmpty() && message.value == null) return
    Text("Rizikoví zákazníci", style = MaterialTheme.typography.titleMedium)
    message.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    fun decide(alert: CustomerRiskAlertDto) = BlacklistConfirmHandler(alert, organization, scope, dialog, loading, opened, application,
        unused, unused, model, unused, dialog, unused, error, dialog, unused, alert.reservationId, message)
    // Each alert a card of the riskAlertItemContent (showRiskAlertCard), its actions offered while nothing loads.
    val card = riskAlertItemContent(alerts, !loading.value, { alert ->
        CustomerRiskActions.submitDecision(organization, scope, dialog, loading, opened, application, unused, unused, model, unused,
            dialog, unused, error, dialog, unused, alert.reservationId, message, alert, "dismiss", false, false, "")
    }) { alert -> opened.value = alert; dialog.value = true }
    androidx.compose.foundation.lazy.LazyColumn(Modifier.heightIn(max = 480.dp)) { items(alerts.size) { card(it) } }
    val alert = opened.value
    if (dialog.value && alert != null) {
        var email by remember(alert.id) { mutableStateOf(true) }
        var phone by remember(alert.id) { mutableStateOf(alert.phone.isNotBlank()) }
        var reason by remember(alert.id) { mutableStateOf("") }
        BlacklistPrompt()
        Text(alert.surname)
        // Each contact's row toggles it (the row holds the checkbox and its text).
        Row(androidx.compose.ui.Modifier.toggleable(email) { email = it }, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Checkbox(checked = email, onCheckedChange = null)
            Text("E-mail " + alert.email)
        }
        if (alert.phone.isNotBlank()) Row(androidx.compose.ui.Modifier.toggleable(phone) { phone = it }, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Checkbox(checked = phone, onCheckedChange = null)
            Text("Telefon " + alert.phone)
        }
        androidx.compose.material3.OutlinedTextField(value = reason, onValueChange = { reason = it }, label = { Text("Důvod") })
        Row {
            Button(onClick = { decide(alert)(email, phone, reason.trim()) }, enabled = !loading.value) { Text("Zařadit") }
            OutlinedButton(onClick = { dialog.value = false }) { Text("Zpět") }
        }
    }
}

/**
 * One reservation of an event: customer, state, ride, tickets and their backup codes, and the
 * payment button the reservation offers (can_mark_paid, DispatchButtonLabel's label); the recorded
 * payment's answer replaces the reservation through [onChanged]. "Odeslat jízdenky" (can_send_tickets)
 * runs the reservationActionCoroutine (SEND_TICKETS), whose event reload brings the changed reservation.
 */
@Composable
private fun ReservationDetail(
    application: M131Application,
    event: ReservationEventSummaryDto,
    reservation: ManagedReservationDto,
    onChanged: (ManagedReservationDto) -> Unit,
    onBack: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The states the reservationActionCoroutine takes: its answer's message, the failure,
    // and the event's reload through startSegmentEvent (period "active"), which re-picks this reservation.
    val organization = rememberLocalOrganization(application, event.organizationId)
    val actionMessage = remember(reservation.id) { mutableStateOf<String?>(null) }
    val actionError = remember(reservation.id) { mutableStateOf<String?>(null) }
    val actionBusy = remember(reservation.id) { mutableStateOf(false) }
    val selected = remember(reservation.id) { mutableStateOf<ManagedReservationDto?>(reservation) }
    val eventDetail = remember(event.id) { mutableStateOf<cz.valrator.kontrola.data.ReservationEventDetailDto?>(null) }
    val selectedEvent = remember(event.id) { mutableStateOf<ReservationEventSummaryDto?>(event) }
    val period = remember { mutableStateOf<String?>("active") }
    val query = remember { mutableStateOf<String?>("") }
    // Cancelled ones too, so that a cancelled reservation is re-picked with its refund.
    val includeCancelled = remember { mutableStateOf(true) }
    val reloading = remember { mutableStateOf(false) }
    val firstLoad = remember { mutableStateOf(false) }
    val proof = remember { mutableStateOf<cz.valrator.kontrola.data.SegmentMoneyProof?>(null) }
    val pendingAction = remember { mutableStateOf<PendingReservationAction?>(null) }
    val pendingPurpose = remember { mutableStateOf<String?>(null) }
    val launcher = remember { PublicGalleryJobLauncher() }
    LaunchedEffect(selected.value) { selected.value?.takeIf { it != reservation }?.let(onChanged) }
    var editing by remember(reservation.id) { mutableStateOf(false) }
    // "Emaily rezervace" (FieldDescriptors.RESERVATION_EMAILS) opens the reservation's e-mail thread in place of the detail.
    var mails by remember(reservation.id) { mutableStateOf(false) }
    var composing by remember(reservation.id) { mutableStateOf(false) }
    val drafts = remember(reservation.id) { EmailDraftCache(reservation.id) }
    if (mails) {
        EmailReservationScreen(application, ReservationMailScope(event.organizationId, event.id, reservation.id), { composing = false }, composing, drafts,
            { composing = true }, { mails = false }, 0)()
        return
    }
    // "Vyměnit balíček jízdenek" (FieldDescriptors.EXCHANGE_TICKET_PACK_BUTTON) opens the exchange of the reservation's segment booking,
    // picked as W2.ActionLambda 23 picks it: the SegmentActionScreen's mode 0 over the event (selectedEvent); a money
    // operation without the manager's proof asks for the verification (SegmentConsoleActions) with the purpose in exchangePurpose.
    val exchangeCode = remember(reservation.id) { mutableStateOf<String?>(null) }
    val exchangeError = remember(reservation.id) { mutableStateOf<String?>(null) }
    val exchangeBusy = remember(reservation.id) { mutableStateOf(false) }
    val exchangePurpose = remember(reservation.id) { mutableStateOf<String?>(null) }
    LaunchedEffect(exchangePurpose.value) { if (exchangePurpose.value?.isBlank() == true) exchangePurpose.value = null }
    val exchangeOrganization = organization.value
    if (exchangeCode.value != null && exchangeOrganization != null) {
        val unused = remember { List(6) { mutableStateOf<Any?>(null) } }
        val exchangeRemote = remember { application.repository.segmentExchangeRemote() }
        val dataHolder = androidx.compose.runtime.saveable.rememberSaveableStateHolder()
        RouteScreenFrame(reservation.id, { exchangeCode.value = null }) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState())) {
                SegmentActionScreen(exchangeOrganization, application, exchangeRemote, exchangeCode, proof, dataHolder, event.organizationId, unused[0],
                    launcher, scope, exchangeBusy, "Rezervace", exchangeError, selectedEvent, unused[1], unused[2], unused[3], exchangePurpose,
                    unused[4], unused[5]).invoke(currentComposer, 0)
                Row { SegmentConsoleActions(listOf(null, scope, application, event.organizationId, null, null, proof, null, exchangeError, exchangeBusy, exchangePurpose)) }
            }
        }
        return
    }
    val editorOrganization = organization.value
    if (editing && editorOrganization != null) {
        ReservationEditorForm(application, event, editorOrganization, reservation, null, { saved, answer ->
            editing = false
            actionMessage.value = answer
            saved?.let(onChanged)
        }) { editing = false }
        return
    }
    fun runAction(action: ReservationAction, reason: String = "", refundAccount: String? = null, sendCancelEmail: Boolean = false) {
        val entity = organization.value ?: return
        actionBusy.value = true
        scope.launch {
            PendingReservationAction(reservation, action).reservationActionCoroutine(
                application, entity, event, reason, refundAccount, sendCancelEmail, false, proof, null, actionMessage, selected, eventDetail,
                entity, launcher, scope, selectedEvent, period, includeCancelled, query, reloading, actionError, firstLoad,
                reservation.id, pendingAction, pendingPurpose, actionBusy,
            )
        }
    }
    // "Obnovit garanci míst" of a reservation whose places may be forced: the dialog of the
    // ReservationNoticeContent (mode 0) whose confirming button is the ReservationActionContent (kind 0:
    // ReservationSubmitAction2 and ForceReservationGuarantee).
    var forcing by remember(reservation.id) { mutableStateOf(false) }
    val noticeBusy = remember(reservation.id) { mutableStateOf(false) }
    val forceSent = remember(reservation.id) { mutableStateOf(false) }
    val noteText = remember(reservation.id) { mutableStateOf(reservation.note) }
    val forceError = remember(reservation.id) { mutableStateOf<String?>(null) }
    val noteError = remember(reservation.id) { mutableStateOf<String?>(null) }
    if (forcing) {
        val done: (Any?) -> Unit = { changed -> forcing = false; onChanged(changed as ManagedReservationDto) }
        val confirm = ReservationActionContent(reservation, v0.V_2.of<Boolean?>(forceSent), v0.V_2.of<String?>(forceError), scope, application,
            event.organizationId, event.id, done, v0.V_2.of<Boolean?>(noticeBusy))
        androidx.compose.material3.AlertDialog({ forcing = false }, { confirm(v0.n_2.of(currentComposer), 0) },
            dismissButton = { TextButton({ forcing = false }) { Text("Zrušit") } },
            // The dialog's title is the ReservationNoteComposable (variant 1: the reservation's surname).
            title = { ReservationNoteComposable(reservation, 1).invoke(v0.n_2.of(currentComposer), 0) },
            text = { ReservationNoticeContent(0, forceSent, noticeBusy, noteText, forceError, noteError, reservation) })
    }
    // "Interní poznámka" (the SeatFieldKeys.nameKey) of a reservation whose note may be edited: in place of the
    // detail (a text field in a dialog window does not get idle under Robolectric), the ReservationNoticeContent
    // (mode 1) under ReservationNoteComposable (variant 0), saved by the ReservationActionContent (kind 1:
    // ReservationNoteSaveAction, SaveReservationNoteTask and ReservationNoteSaver, PATCH of the note alone); the saved
    // reservation replaces this one.
    var noting by remember(reservation.id) { mutableStateOf(false) }
    val noteBusy = remember(reservation.id) { mutableStateOf(false) }
    if (noting) {
        val saved: (Any?) -> Unit = { changed -> noting = false; onChanged(changed as ManagedReservationDto) }
        val save = ReservationActionContent(reservation, v0.V_2.of<Boolean?>(noteText), v0.V_2.of<String?>(noteError), scope, saved, application,
            event.organizationId, event.id, v0.V_2.of<Boolean?>(noteBusy))
        RouteScreenFrame(reservation.id, { noting = false }) {
            ReservationNoteComposable(reservation, 0).invoke(v0.n_2.of(currentComposer), 0)
            ReservationNoticeContent(1, forceSent, noteBusy, noteText, forceError, noteError, reservation)
            Row {
                TextButton({ noting = false }) { Text("Zrušit") }
                save(v0.n_2.of(currentComposer), 0)
            }
        }
        return
    }
    // The detail scrolls: its actions reach below a phone's screen.
    RouteScreenFrame(reservation.id, onBack) {
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            Text(reservation.surname, style = MaterialTheme.typography.titleMedium)
            Text(reservation.statusLabel)
            Text(reservation.email)
            if (reservation.phone.isNotBlank()) Text(reservation.phone)
            Text(ReservationManagementScreen.formatDateTime(reservation.startsAt) + " · " + reservation.route)
            Text("Jízdenek: ${reservation.totalTickets}")
            if (reservation.customerNote.isNotBlank()) Text(reservation.customerNote)
            if (reservation.note.isNotBlank()) Text("Interní poznámka: " + reservation.note)
            if (reservation.backupCodes.isNotEmpty()) Text("Záložní kódy: " + reservation.backupCodes.joinToString(", "))
            val payingOrganization = organization.value
            if (reservation.canMarkPaid && payingOrganization != null) {
                Button(onClick = {
                    val entity = payingOrganization
                    actionBusy.value = true
                    scope.launch {
                        try {
                            val result = application.repository.setReservationPayment(event.organizationId, event.id, reservation.id, true)
                            // The answer goes to the ReservationActionCallback (case 1): the server's message, the
                            // changed reservation in place of this one, then the event's reload with the action's states.
                            ReservationActionCallback(actionMessage, selected.typed(), eventDetail.typed(), pendingAction.typed(), entity, launcher, scope,
                                selectedEvent.typed(), period.typed(), includeCancelled.typed(), query.typed(), reloading.typed(), actionError.typed(),
                                application, firstLoad.typed(), reservation.id, 1).invoke(result)
                        } catch (cancelled: kotlinx.coroutines.CancellationException) {
                            throw cancelled
                        } catch (exception: Exception) {
                            actionError.value = exception.extractErrorMessage("Operaci se nepodařilo dokončit.", null)
                        } finally {
                            actionBusy.value = false
                        }
                    }
                }, enabled = !actionBusy.value) {
                    // DispatchButtonLabel's payment label; that class of a composable function type gets no
                    // composer-taking invoke from the Compose compiler, so it cannot be called as content.
                    Text(if (reservation.freePrice) "Schválit bezplatný balíček" else "Zaplaceno")
                }
            }
            // The "Odpovědi k jízdenkám" (ResultKeysB.lambda6, that holder left out): the ride's passenger answers of
            // this reservation (loadRideAnswers), laid out as TicketAnswerContent's variant 4 does.
            val answersError = remember(reservation.id) { mutableStateOf<String?>(null) }
            val answers = remember(reservation.id) { mutableStateOf<List<OperatorTicketAnswerDto>?>(null) }
            var answersShown by remember(reservation.id) { mutableStateOf(false) }
            OutlinedButton(onClick = {
                answersShown = true
                scope.launch { loadRideAnswers(application, event.organizationId, reservation.rideId, answersError, answers, reservation.id) }
            }) { remember { D0.i(SectionCards.TICKET_REPLIES, false, 400357404) }.e(this, currentComposer, 0) }
            if (answersShown) {
                val error = answersError.value
                val list = answers.value
                when {
                    error != null -> Text(error, color = MaterialTheme.colorScheme.error)
                    list == null -> CircularProgressIndicator()
                    list.isEmpty() -> Text("Žádné uložené odpovědi.")
                    else -> list.forEach { answer ->
                        Text("${answer.bookingName} · ${answer.ticketName} ${answer.passengerIndex + 1}", style = MaterialTheme.typography.labelLarge)
                        Text(answer.questionText)
                        Text(answer.answer)
                    }
                }
            }
            actionMessage.value?.takeIf { it.isNotEmpty() }?.let { Text(it) }
            actionError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            OutlinedButton(onClick = { mails = true }) { FieldDescriptors.RESERVATION_EMAILS.invoke(this, currentComposer, 0) }
            if (reservation.canEditNote == true && organization.value != null) {
                OutlinedButton(onClick = { noting = true }, enabled = !actionBusy.value) { SeatFieldKeys.nameKey.e(this, currentComposer, 0) }
            }
            if (reservation.segmentBookingId != null && organization.value != null) {
                OutlinedButton(onClick = { exchangeCode.value = reservation.segmentBookingId }) { FieldDescriptors.EXCHANGE_TICKET_PACK_BUTTON.invoke(this, currentComposer, 0) }
            }
            if (reservation.canSendTickets && organization.value != null) {
                OutlinedButton(onClick = { runAction(ReservationAction.SEND_TICKETS) }, enabled = !actionBusy.value) {
                    // DispatchButtonLabel kind 1's label (without its icon: that class can't be called as content).
                    Text(if (reservation.ticketsSentAt != null) "Odeslat jízdenky znovu" else "Odeslat jízdenky")
                }
            }
            if (organization.value != null) {
                // The ReservationActions (kind 1: the edit button).
                ReservationActions(reservation, actionBusy.value, M5.a_2 { editing = true }, 0, 1).invoke(v0.n_2.of(currentComposer), 0)
                // The deadline's extension goes through the ReservationActionHandler with the action's states
                // (startRefundFlow's order); it runs reservationActionCoroutine at once.
                val extend = ReservationActionHandler(scope, application, organization.value!!, reservation.id, launcher, proof.typed(), pendingPurpose,
                    selected.typed(), pendingAction, eventDetail, selectedEvent, actionMessage, actionBusy.typed(), actionError.typed(), period.typed(),
                    includeCancelled.typed(), query.typed(), reloading.typed(), firstLoad)
                ReservationLifecycleActions(reservation, actionBusy.value, ::runAction, { extend(reservation, ReservationAction.EXTEND_PAYMENT_DEADLINE) }) { forcing = true }
            }
        }
    }
}

/**
 * The other actions a reservation offers by its can_* flags, each run through [run] (the
 * reservationActionCoroutine): the welcome e-mail (DispatchButtonLabel kind 0's label), the unpaid
 * warning and its deadline's extension, payment removal, restoring a lapsed capacity guarantee (where
 * its places may be forced, in the dialog [openForce] opens), the cancellation (reason, the refund account of a
 * paid one, the customer's e-mail), the refund's confirmation and the cancellation notice.
 */
@Composable
private fun ReservationLifecycleActions(
    reservation: ManagedReservationDto,
    busy: Boolean,
    run: (ReservationAction, String, String?, Boolean) -> Unit,
    extendDeadline: () -> Unit,
    openForce: () -> Unit,
) {
    var cancelling by remember(reservation.id) { mutableStateOf(false) }
    var reason by remember(reservation.id) { mutableStateOf("") }
    var account by remember(reservation.id) { mutableStateOf("") }
    var sendEmail by remember(reservation.id) { mutableStateOf(true) }
    if (reservation.customerRestrictionActive) Text("Zákazník na blacklistu: " + reservation.customerRestrictionReason, color = MaterialTheme.colorScheme.error)
    if (reservation.capacityGuaranteeLabel.isNotBlank()) Text(reservation.capacityGuaranteeLabel, color = MaterialTheme.colorScheme.error)
    reservation.manualPaymentCancelAt?.let { Text("Lhůta úhrady: " + ReservationManagementScreen.formatDateTime(it)) }
    reservation.refund?.let { refund ->
        Text("Vrácení peněz na účet " + refund.account.orEmpty())
        refund.completedAt?.let { Text("Vrácení potvrzeno: " + ReservationManagementScreen.formatDateTime(it)) }
    }
    val simple = listOfNotNull(
        (ReservationAction.SEND_WELCOME to if (reservation.welcomeSentAt != null) "Odeslat uvítací e-mail znovu" else "Odeslat uvítací e-mail").takeIf { reservation.canSendWelcome },
        (ReservationAction.WARN_UNPAID to "Upozornit na neuhrazenou rezervaci").takeIf { reservation.canWarnUnpaid },
        (ReservationAction.CLEAR_PAYMENT to "Odebrat platbu").takeIf { reservation.canRemovePayment },
        (ReservationAction.FORCE_GUARANTEE to "Obnovit garanci míst").takeIf { reservation.canRestoreGuarantee && reservation.canForceGuarantee != true },
        (ReservationAction.CONFIRM_REFUND to "Potvrdit skutečné vrácení peněz").takeIf { reservation.canCompleteRefund == true },
        (ReservationAction.SEND_CANCELLATION to "Odeslat oznámení o zrušení").takeIf { reservation.canSendCancellationNotice },
    )
    simple.forEach { (action, label) -> OutlinedButton(onClick = { run(action, "", null, false) }, enabled = !busy) { Text(label) } }
    if (reservation.canForceGuarantee == true) OutlinedButton(onClick = openForce, enabled = !busy) { Text("Obnovit garanci míst") }
    // The ReservationActions: kind 2 the deadline's extension, kind 0 the cancellation.
    ReservationActions(reservation, busy, M5.a_2 { extendDeadline() }, 0, 2).invoke(v0.n_2.of(currentComposer), 0)
    if (!cancelling) {
        ReservationActions(reservation, busy, M5.a_2 { cancelling = true }, 0, 0).invoke(v0.n_2.of(currentComposer), 0)
    } else if (reservation.canCancel) {
        Text("Zrušit rezervaci?", style = MaterialTheme.typography.titleMedium)
        androidx.compose.material3.OutlinedTextField(value = reason, onValueChange = { reason = it }, label = CancelReasonLabel)
        if (reservation.paymentReceivedAt != null) {
            androidx.compose.material3.OutlinedTextField(value = account, onValueChange = { account = it }, label = RefundAccountLabel)
        }
        Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Checkbox(checked = sendEmail, onCheckedChange = { sendEmail = it })
            Text("Poslat zákazníkovi e-mail o zrušení")
        }
        Row {
            Button(onClick = { run(ReservationAction.CANCEL, reason.trim(), account.trim(), sendEmail) }, enabled = !busy) { Text("Potvrdit zrušení") }
            OutlinedButton(onClick = { cancelling = false }) { Text("Zpět") }
        }
    }
}

/**
 * A ride's seat plan (SeatPlanLoader, loaded again after each action): its consist and free seats
 * once active, with a pending reassignment's moves; else "Aktivovat místenky" activates it (SeatPlanActivation).
 */
@Composable
private fun RideSeatPlan(application: M131Application, event: ReservationEventSummaryDto, ride: ReservationRideSummaryDto, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val organizations by application.repository.localOrganizations().collectAsState(emptyList())
    val organization = organizations.firstOrNull { it.id == event.organizationId }
    val plan = remember(ride.id) { mutableStateOf<ManagedRideSeatPlanDto?>(null) }
    val seatKeys = remember(ride.id) { mutableStateOf<Map<String, String>?>(null) }
    val error = remember(ride.id) { mutableStateOf<String?>(null) }
    val loading = remember(ride.id) { mutableStateOf(true) }
    val busy = remember(ride.id) { mutableStateOf(false) }
    var message by remember(ride.id) { mutableStateOf<String?>(null) }
    val reassignMessage = remember(ride.id) { mutableStateOf<Any?>(null) }
    var reloads by remember(ride.id) { mutableIntStateOf(0) }
    val onMessage: (String) -> Unit = { message = it; reloads++ }
    LaunchedEffect(organization, reloads) {
        if (organization != null) {
            loading.value = true
            error.value = null
            SeatPlanLoader(application, organization, ride, plan, seatKeys, error, loading)()
        }
    }
    RouteScreenFrame("Místenky · " + ReservationManagementScreen.formatDateTime(ride.startsAt), onBack) {
        Text(ride.route)
        message?.let { Text(it) }
        reassignMessage.value?.let { Text(it.toString()) }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val loaded = plan.value
        if (loading.value || organization == null) {
            CircularProgressIndicator()
        } else if (loaded != null) {
            val seatPlan = loaded.seatPlan
            if (loaded.enabled && seatPlan != null) {
                Text(seatPlan.consistName + " · revize " + seatPlan.revision)
                Text("Volná místa: ${seatPlan.availableCount} / ${seatPlan.seatCount}")
                // A plan whose consist or layouts changed since it was pinned: the held seats' suggested moves,
                // saved by the seat dialog's "Uložit přesazení" (CapacityQueueContent variant 1).
                loaded.reassignment?.let { reassignment ->
                    Text(reassignment.detail.ifEmpty { "Souprava nebo plánek se změnily" })
                    reassignment.assignments.forEach { Text("${it.reservationName} · cestující ${it.passengerIndex}: ${it.currentSeat} → ${it.suggestedSeatKey.orEmpty()}") }
                    val pending = remember(reassignment) { mutableStateOf<Any?>(reassignment) }
                    CapacityQueueContent(busy, reassignMessage, scope, application, organization, ride, { reloads++ }, reassignment,
                        plan, pending, reassignment.available, onBack)()
                }
            } else {
                Text("Místenky nejsou aktivní.")
                Button(enabled = !busy.value, onClick = {
                    busy.value = true
                    error.value = null
                    scope.launch { SeatPlanActivation(application, organization, ride, onMessage, error, busy) }
                }) { Text("Aktivovat místenky") }
            }
        }
    }
}

/** Route "operational-documents": the organization's operational documents. */
fun OperationalDocumentsScreen(changed: Int, onBack: () -> Unit, application: M131Application, organizationId: String?, composer: Composer) =
    composeIn(composer) {
        // An event row shares its timetable, a route row its driver briefing, through the PdfExportActions
        // (classes 0 and 1: EventTimetablePdfLoader, DriverBriefingPdfLoader); the rides below an event each share the
        // ride's timetable through PdfExportAction 0 (GET O/operational-documents/events/{e}/rides/{r}/timetable.pdf).
        val scope = rememberCoroutineScope()
        val context = androidx.compose.ui.platform.LocalContext.current
        val busy = remember { mutableStateOf<String?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        val message = remember { mutableStateOf<String?>(null) }
        val organization = remember { mutableStateOf<OrganizationEntity?>(null) }
        error.value?.let { Text(it) }
        RepositoryListScreen("Provozní dokumenty", onBack, organizationId, "Žádné dokumenty.", onItem = { item ->
            organization.value?.let { entity ->
                when (item) {
                    is OperationalDocumentEventDto -> PdfExportActions(application, entity, scope, busy, error, message, context, 0)(item)
                    is ManagedRouteDto -> PdfExportActions(application, entity, scope, busy, error, message, context, 1)(item)
                    is OperationalRideDocument -> PdfExportAction(application, entity, scope, message, error, busy, context, 0)(item.event, item.ride)
                }
            }
        }) {
            organization.value = localOrganizationOrFirst(application, organizationId)
            organization.value?.let { application.repository.operationalDocuments(it.id) }
                ?.let { documents -> documents.events.flatMap { event -> listOf(event) + event.rides.map { OperationalRideDocument(event, it) } } + documents.routes }
        }
    }

/** A ride's row below its event in the operational documents. Guess: the row names the document, the ride's time and its route. */
internal class OperationalRideDocument(val event: OperationalDocumentEventDto, val ride: cz.valrator.kontrola.data.OperationalDocumentRideDto) {
    val title: String get() = "Jízdní řád jízdy " + ride.timeRangeLabel + " · " + ride.routeSummary
}

/**
 * Route "events": the organization's managed events. [onEdit] opens the creative studio for an
 * event (design, format, print), [onOpen] the creation builder; a click on an event opens it.
 */
fun EventsScreen(
    application: M131Application,
    onBack: () -> Unit,
    organizationId: String?,
    organizationName: String?,
    targetName: String?,
    filter: String?,
    query: String?,
    eventId: String?,
    eventIndex: Int?,
    onEdit: (Any?, Any?, Any?) -> Unit,
    onOpen: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = composeIn(composer) {
    // ManagedEventScreen2's states: the picked event (selectedEventId) opens; the action target, the organisation whose
    // wizard opens; the edit target, a saved draft to reopen in the wizard.
    val selected = remember(organizationId) { mutableStateOf<Any?>(null) }
    var closed by remember(organizationId) { mutableIntStateOf(0) }
    val wizardFor = remember(organizationId) { mutableStateOf<Any?>(null) }
    val editTarget = remember(organizationId) { mutableStateOf<Any?>(null) }
    var created by remember(organizationId) { mutableStateOf<String?>(null) }
    // A saved draft of the wizard reopened in it: its id and its form (GET O/event-drafts/{d}/).
    var reopened by remember(organizationId) { mutableStateOf<Pair<String, cz.valrator.kontrola.data.CreationEventFormDto>?>(null) }
    // Its poster (GET O/event-drafts/{d}/images/poster/), when the form lists it.
    var reopenedPoster by remember(organizationId) { mutableStateOf<ByteArray?>(null) }
    (selected.value as ManagedEventDto?)?.let { event ->
        ManagedEventDetail(application, event.id, event.organizationId, event.title) { selected.value = null; closed++ }
        return@composeIn
    }
    (wizardFor.value as String?)?.let { organization ->
        val draft = reopened
        if (draft == null) FareComposables.EventCreationScreen(application, organization, organizationName.orEmpty(), { wizardFor.value = null },
            { message -> wizardFor.value = null; created = message as String?; closed++ }, Modifier)
        else EventWizardHost(application, organization, organizationName.orEmpty(), { wizardFor.value = null; reopened = null },
            { message -> wizardFor.value = null; reopened = null; created = message as String?; closed++ }, draft.first, draft.second, reopenedPoster)
        return@composeIn
    }
    val drafts = remember(organizationId) { mutableStateOf<cz.valrator.kontrola.data.SavedEventDraftPageDto?>(null) }
    val draftsError = remember(organizationId) { mutableStateOf<String?>(null) }
    val draftsPage = remember(organizationId) { mutableIntStateOf(1) }
    LaunchedEffect(organizationId, closed) {
        organizationOrFirst(application, organizationId)?.let { loadSavedDrafts(application, it, mutableStateOf(false), draftsError, drafts, draftsPage) }
    }
    LaunchedEffect(editTarget.value) {
        val draft = editTarget.value as cz.valrator.kontrola.data.SavedEventDraftDto? ?: return@LaunchedEffect
        val organization = organizationOrFirst(application, organizationId) ?: return@LaunchedEffect
        val form = mutableStateOf<cz.valrator.kontrola.data.CreationEventFormDto?>(null)
        val poster = mutableStateOf<ByteArray?>(null)
        SaveEventAction(application.repository.creation.savedEventEditor(organization), draft.id, mutableStateOf(false), draftsError, form, poster).save()
        editTarget.value = null
        form.value?.let { reopened = draft.id to it; reopenedPoster = poster.value; wizardFor.value = organization }
    }
    // The organisation's current events (ManagedEventsLoader: period "active", view "all") with its filter and its own flags.
    val organization = remember(organizationId) { mutableStateOf<OrganizationEntity?>(null) }
    val events = remember(organizationId) { mutableStateOf<List<ManagedEventDto>>(emptyList()) }
    val eventsLoading = remember(organizationId) { mutableStateOf(true) }
    val eventsError = remember(organizationId) { mutableStateOf<String?>(null) }
    val eventFilter = remember(organizationId) { mutableStateOf<cz.valrator.kontrola.data.ManagedEventFilterDto?>(null) }
    val managedOrganization = remember(organizationId) { mutableStateOf<cz.valrator.kontrola.data.ManagedEventOrganizationDto?>(null) }
    LaunchedEffect(organizationId, query, closed) {
        organization.value = localOrganizationOrFirst(application, organizationId)
        ManagedEventsLoader(organization.value, application, OrganizationPanelData("", "active"), eventsLoading, eventsError, events, mutableStateOf(emptyList()),
            mutableStateOf(null), mutableStateOf("all"), mutableStateOf(1), managedOrganization, eventFilter).load()
    }
    // The filter, selection, crew, status, save and delete states of ManagedEventScreen2, which nothing shown reads.
    val unread = List(21) { remember(organizationId) { mutableStateOf<Any?>(null) } }
    val title = remember(targetName, organizationName) { mutableStateOf(targetName ?: organizationName ?: "Akce") }
    val footer = remember(created, draftsError.value, eventsError.value) { mutableStateOf(listOfNotNull(created, draftsError.value, eventsError.value).joinToString("\n")) }
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    val screen = ManagedEventScreen2(
        // "Použít předlohu" opens the creative studio (design templates) for the route's event; the parent callback
        // (RideEditorSection's "Nová akce") the creation builder for the organisation.
        { _, _ -> onEdit(eventId, filter, false) }, organization.value, application, remember { ArrayList<Any?>() }, ReservationStatus.ACTIVE,
        remember(query) { mutableStateOf(query.orEmpty()) }, unread[0], unread[1], unread[2], unread[3], scope, selected,
        { entity, _, _ -> onOpen((entity as OrganizationEntity?)?.id, null) }, title, remember { mutableStateOf("") },
        events as MutableState<List<*>>, remember { mutableStateOf<List<*>>(emptyList<Any?>()) },
        eventFilter as MutableState<cz.valrator.kontrola.data.ManagedEventFilterDto>, drafts, eventsLoading, remember { mutableStateOf(false) },
        managedOrganization, unread[4], unread[5], unread[6], unread[7], unread[8], unread[9], unread[10], unread[11], unread[12], unread[13],
        unread[14], unread[15], wizardFor, editTarget, unread[16], unread[17], unread[18], unread[19], unread[20], footer,
    )
    androidx.compose.material3.Scaffold(topBar = { TextButton(onClick = onBack) { Text("Zpět") } }) { padding -> screen(padding, currentComposer, 0) }
}

/**
 * One managed event ([id] of [organizationId]), fetched again (ManagedEventOpener, retried under the past period on a 404)
 * with its first page of rides (LoadManagedEventRides),
 * shown with its actions (ManagedEventEditing: edit, delete, [confirmDelete] its trash question) over the event's preview, whose button closes it.
 */
@Composable
private fun ManagedEventDetail(application: M131Application, id: String, organizationId: String, title: String,
    confirmDelete: MutableState<Boolean> = remember { mutableStateOf(false) }, onDeleted: (() -> Unit)? = null, onBack: () -> Unit) {
    var reloads by remember(id) { mutableIntStateOf(0) }
    val loaded = rememberLoaded(id to reloads) {
        val organization = application.repository.localOrganizations().first().first { it.id == organizationId }
        // ManagedEventOpener retries under "past" on a 404 and then switches its filter to the archive.
        val opened = mutableStateOf<ManagedEventDto?>(null)
        val archive = mutableStateOf("all")
        val failure = mutableStateOf<String?>(null)
        ManagedEventOpener(organization, id, null, ReservationStatus.ACTIVE, mutableStateOf(false), application, archive, opened, mutableStateOf(null), failure).open()
        failure.value?.let { throw IllegalStateException(it) }
        val period = if (archive.value == "archive") "past" else "active"
        val event = opened.value!!
        val events = mutableStateOf(listOf(event))
        val error = mutableStateOf<String?>(null)
        event.rideNextPage?.let { page ->
            val filter = ReservationStatus.entries.first { it.wireName == period }
            LoadManagedEventRides(application, organization, event, filter, page,
                v0.V_2.of(events), v0.V_2.of(error), v0.V_2.of(mutableStateOf<Boolean?>(true)))()
        }
        error.value?.let { throw IllegalStateException(it) }
        period to events.value.single()
    }
    if (loaded is Loaded.Done) {
        val (period, event) = loaded.data as Pair<*, *>
        ManagedEventEditing(application, event as ManagedEventDto, period as String, onBack, { reloads++ }, confirmDelete, onDeleted ?: onBack)
    } else {
        RouteScreenFrame(title, onBack) { LoadedList(loaded, "") }
    }
}

/**
 * The organization a section opened from the staff home works on: the chosen one, else the
 * member's first, as SelectFirstOrganization preselects it when none is chosen yet.
 */
internal suspend fun organizationOrFirst(application: M131Application, organizationId: String?): String? =
    organizationId ?: application.repository.localOrganizations().first().ifEmpty {
        application.repository.refreshOrganizations()
        application.repository.localOrganizations().first()
    }.firstOrNull()?.id

/** The stored organisation that [organizationOrFirst] names (null while the member has none). */
internal suspend fun localOrganizationOrFirst(application: M131Application, organizationId: String?): OrganizationEntity? =
    organizationOrFirst(application, organizationId)?.let { id -> application.repository.localOrganizations().first().firstOrNull { it.id == id } }

/**
 * Route "routes": the organization's managed routes, or the other organisations' shared ones; [onOpen] starts the
 * creation builder. A click on a route's card opens its detail (ManagedRouteDetail, through RouteClickHandler); a route
 * moved to the bin closes it and the list is loaded again, with the server's message.
 */
@OptIn(ExperimentalLayoutApi::class)
fun RoutesScreen(
    application: M131Application,
    onBack: () -> Unit,
    organizationId: String?,
    eventId: String?,
    routeId: String?,
    onOpen: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer) {
    val openedId = remember(organizationId) { mutableStateOf<Any?>(null) }
    // The picked route's shared flag (another organisation's route: it has an owner), set with its id by ValueUpdateAction 15.
    val shared = remember(organizationId) { mutableStateOf<Any?>(false) }
    var reloads by remember(organizationId) { mutableStateOf(0) }
    var notice by remember(organizationId) { mutableStateOf<String?>(null) }
    var creating by remember(organizationId) { mutableStateOf(false) }
    // The list's view (the server's filter tab: current, archive or shared; "current" by default: the
    // MailLookupAction 20), set by the tab row.
    val view = remember(organizationId) { MailLookupAction(eventId, 20)().typed<String?>() }
    val idle = remember { mutableStateOf(false) }
    if (creating) {
        NetworkRouteCreator(application, organizationId, onBack = { creating = false }) { id ->
            creating = false
            shared.value = false
            openedId.value = id
            reloads++
        }
        return@composeIn
    }
    (openedId.value as String?)?.let { id ->
        ManagedRouteDetail(application, organizationId, id, onBack = { openedId.value = null }, onDeleted = { message ->
            notice = message
            openedId.value = null
            reloads++
        }, shared.value == true, view)
        return@composeIn
    }
    RouteScreenFrame("Trasy", onBack, scrolls = true) {
        Row {
            OutlinedButton(onClick = { onOpen(organizationId, null) }) { Text("Nová trasa") }
            OutlinedButton(onClick = { creating = true }) { Text("Trasa v síti") }
        }
        notice?.let { Text(it) }
        val loaded = rememberLoaded(listOf(organizationId, routeId, reloads, view.value)) {
            organizationOrFirst(application, organizationId)?.let { application.repository.managedRoutes(it, view.value) }
        }
        // The list's filter tabs (the MenuContentLambda, kind 0): a tab puts its id in the view.
        ((loaded as? Loaded.Done)?.data as? ManagedRouteListDto)?.filter?.let { filter ->
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { MenuContentLambda(filter, view, idle, idle, 0)(this, currentComposer, 0) }
        }
        // Each route's card (the ScreenContent5, mode 8: another organisation's route with its owner).
        val routes = ((loaded as? Loaded.Done)?.data as? ManagedRouteListDto)?.routes
        if (routes == null) LoadedList(loaded, "") else if (routes.isEmpty()) Text("Žádné trasy.")
        routes?.forEach { route ->
            Card(onClick = { RouteClickHandler(ValueUpdateAction(shared, openedId, 15), route, 0).invoke() }, modifier = Modifier.fillMaxWidth()) {
                ScreenContent5(route, route.needsRecalculation, 8)(this, currentComposer, 0)
            }
        }
    }
}

/**
 * A new route between two points of the network (the route editor, ManagedRouteEditorLoader),
 * created with SaveManagedRouteAction; [onCreated] gets the new route's id.
 */
@Composable
internal fun NetworkRouteCreator(application: M131Application, organizationId: String?, onBack: () -> Unit, onCreated: (String) -> Unit) {
    val scope = rememberCoroutineScope()
    val organization = remember { mutableStateOf<OrganizationEntity?>(null) }
    val editor = remember { mutableStateOf<cz.valrator.kontrola.data.ManagedRouteEditorDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf<Boolean?>(true) }
    val busy = remember { mutableStateOf<Boolean?>(false) }
    val created = remember { mutableStateOf<String?>(null) }
    val preview = remember { mutableStateOf<cz.valrator.kontrola.data.ManagedRoutePreviewDto?>(null) }
    val previewStops = remember { mutableStateOf<List<RouteStopVisit>>(emptyList()) }
    val previewAxis = remember { mutableStateOf<List<Long>>(emptyList()) }
    var name by remember { mutableStateOf("") }
    var lineName by remember { mutableStateOf("") }
    var start by remember { mutableStateOf<Long?>(null) }
    var end by remember { mutableStateOf<Long?>(null) }
    LaunchedEffect(organizationId) {
        val id = organizationOrFirst(application, organizationId) ?: return@LaunchedEffect
        val entity = application.repository.localOrganizations().first().first { it.id == id }
        organization.value = entity
        ManagedRouteEditorLoader(application, entity, {}, v0.V_2.of(mutableStateOf<((Any?) -> Unit)?>(null)), v0.V_2.of(editor), v0.V_2.of(error), v0.V_2.of(loading)).invoke()
    }
    LaunchedEffect(created.value) { created.value?.let(onCreated) }
    RouteScreenFrame("Trasa v síti", onBack) {
      androidx.compose.foundation.layout.Column(
          androidx.compose.ui.Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()),
          verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
      ) {
        if (loading.value == true) CircularProgressIndicator()
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val loaded = editor.value ?: return@Column
        val entity = organization.value ?: return@Column
        Text(loaded.message)
        val points = loaded.points.map { it.id.toString() to it.name }
        val from = start ?: loaded.points.firstOrNull()?.id
        val to = end ?: loaded.points.lastOrNull()?.id
        TextEntry("Název trasy", name, busy.value != true) { name = it as String }
        TextEntry("Trať", lineName, busy.value != true) { lineName = it as String }
        OptionChoice("Začátek", from?.toString().orEmpty(), points, busy.value != true) { start = (it as String).toLongOrNull() }
        OptionChoice("Konec", to?.toString().orEmpty(), points, busy.value != true) { end = (it as String).toLongOrNull() }
        val dataset = loaded.dataset
        fun request() = cz.valrator.kontrola.data.ManagedRouteWriteRequest(
            dataset!!.id, name.trim(), lineName.trim(), from!!, to!!, clientToken = java.util.UUID.randomUUID().toString(),
        )
        if (loaded.capabilities.canPreview) {
            OutlinedButton(onClick = {
                busy.value = true
                error.value = null
                scope.launch {
                    LoadRoutePreview(application.repository.routePlanning, entity.id, request(), false, previewStops, previewAxis,
                        mutableStateOf(null), preview, mutableStateOf(null), error, mutableStateOf(false)).invoke(this)
                    busy.value = false
                }
            }, enabled = busy.value != true && loaded.available && dataset != null && from != null && to != null) { Text("Náhled trasy") }
        }
        preview.value?.let { shown ->
            Text(shown.message)
            Text("Délka: ${"%.1f".format(java.util.Locale.forLanguageTag("cs"), shown.distanceM / 1000.0)} km · zastávky: ${shown.stops.joinToString(", ") { it.name }}")
        }
        Button(onClick = {
            busy.value = true
            error.value = null
            val request = request()
            scope.launch {
                SaveManagedRouteAction(null, application, entity, request, mutableStateOf<Boolean?>(true), error, error, created,
                    mutableStateOf(null), mutableStateOf(null), mutableStateOf<Int?>(0), error, busy).invoke()
            }
        }, enabled = busy.value != true && loaded.available && dataset != null && from != null && to != null && name.isNotBlank()) { Text("Vytvořit trasu") }
      }
    }
}

/**
 * One managed route, or another organisation's shared one ([isShared]: read from shared-routes, offered for the copy,
 * which then shows in the list's current [view]): its technical detail (RouteDetailLoader), the sharing switch
 * (RouteSharingToggleTask), the recalculation against the active network dataset
 * (ManagedRouteActionHandler, RouteRecalculationTask), the driver's summary PDF (RouteShareAction 1:
 * SummaryPdfShareAction, RouteExportTask) and the move to the bin after its impact preview
 * (RouteDeletePreviewCoroutine, then DeleteManagedRouteTask with the preview's token).
 */
@Composable
internal fun ManagedRouteDetail(
    application: M131Application,
    organizationId: String?,
    routeId: String,
    onBack: () -> Unit,
    onDeleted: (String?) -> Unit,
    isShared: Boolean = false,
    view: MutableState<String?> = remember { mutableStateOf("current") },
) {
    val scope = rememberCoroutineScope()
    val organization = remember { mutableStateOf<OrganizationEntity?>(null) }
    val routeCode = remember { mutableStateOf<String?>(routeId) }
    val shared = remember { mutableStateOf(isShared) }
    val detail = remember { mutableStateOf<ManagedRouteDetailDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val refresh = remember { mutableStateOf<Any?>(0) }
    val sharingChanges = remember { mutableStateOf(0) }
    val deleteTarget = remember { mutableStateOf<RouteDeleteTarget?>(null) }
    val review = remember { mutableStateOf<RouteDeleteReview?>(null) }
    val canConfirm = remember { mutableStateOf(false) }
    val deleteMessage = remember { mutableStateOf<String?>(null) }
    val deleted = remember { mutableStateOf(0) }
    val context = androidx.compose.ui.platform.LocalContext.current
    LaunchedEffect(routeId) {
        val id = organizationOrFirst(application, organizationId) ?: return@LaunchedEffect
        val entity = application.repository.localOrganizations().first().first { it.id == id }
        organization.value = entity
        loadRouteDetail(isShared, application, entity, routeId, entity, routeCode, shared, detail, error, loading)
    }
    LaunchedEffect(deleted.value) { if (deleted.value > 0) onDeleted(deleteMessage.value) }
    val current = detail.value
    RouteScreenFrame(current?.route?.name ?: "Trasa", onBack) {
      androidx.compose.foundation.layout.Column(
          androidx.compose.ui.Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()),
          verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
      ) {
        if (loading.value) CircularProgressIndicator()
        message.value?.let { Text(it) }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val entity = organization.value
        if (current == null || entity == null) return@Column
        val route = current.route
        Text("${route.startName} – ${route.endName}")
        if (route.lineName.isNotBlank()) Text(route.lineName)
        Text("Délka: ${"%.1f".format(java.util.Locale.forLanguageTag("cs"), route.distanceM / 1000.0)} km · zastávek: ${route.stopCount}")
        Text(current.technical.notice)
        current.activeDataset?.let { Text("Verze sítě: " + it.versionLabel) }
        val copyDraft = remember(route.id) { mutableStateOf<RouteCopyDraft?>(null) }
        fun launchBusy(task: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
            busy.value = true
            error.value = null
            scope.launch(block = task)
        }
        // The route's actions (the RouteDetailScreen, kind 3): the sharing switch
        // (RouteSharingToggleTask), the recalculation (ManagedRouteActionHandler), the reverse route
        // (ManagedRouteReverser), the copy's form, the archive (ArchiveRouteJob) and the move to the
        // bin after its impact preview (RouteDeletePreviewCoroutine). Keyed on the route and its
        // reverse action: the reverse button's label (DetailScreenContent 16) is drawn anew.
        key(route.id, current.reverseAction?.label) { RouteDetailScreen(
            current, busy.value,
            onCopyDefaults = {
                current.copyDefaults?.let { defaults ->
                    copyDraft.value = RouteCopyDraft(
                        current.organization.id, route.id, route.name, defaults.name, defaults.editVersion, defaults.clientToken,
                        route.needsRecalculation || !route.dataset.isActive || current.activeDataset == null, current.sharing?.readOnly == true,
                    )
                }
            },
            route = route,
            onArchive = { launchBusy { ArchiveRouteJob(application, entity, route, route.isArchived == true, detail, message, mutableStateOf(null), error, busy).run() } },
            onDeletePreview = {
                // The WizardActionLambda case 7: the old review and error go, the target is the shown route.
                WizardActionLambda(review.typed(), error.typed(), detail.typed(), deleteTarget.typed(), 7)()
                scope.launch { RouteDeletePreviewCoroutine(application, deleteTarget, review, busy, error, canConfirm).invoke(this) }
            },
            onSharingToggle = {
                current.sharing?.let { sharing ->
                    launchBusy { RouteSharingToggleTask(application, current, sharing, entity, routeCode, detail, message, sharingChanges, error, busy).run() }
                }
            },
            onDatasetAction = ManagedRouteActionHandler(detail, entity, scope, busy, error, application, detail, message, refresh),
            onSecondaryAction = {
                createRouteDraft(current)?.let { reverse ->
                    launchBusy { ManagedRouteReverser(application, reverse, mutableStateOf<RouteReverseDraft?>(reverse), mutableStateOf(route.id), detail, message, mutableStateOf(0), error, busy)() }
                }
            },
        )(null, currentComposer, 0) }
        OutlinedButton(onClick = RouteShareAction(entity, scope, detail, busy, error, application, context, message, 1), enabled = !busy.value) { Text("Souhrn pro strojvedoucího") }
        review.value?.takeIf { it.target == deleteTarget.value }?.let { impact ->
            Text("Dopad odebrání: " + impact.routeName, style = MaterialTheme.typography.titleMedium)
            Text("Jízd: ${impact.ridesTotal} (zveřejněných ${impact.publishedRides}) · platných jízdenek: ${impact.validTickets}")
            impact.rideLines.forEach { Text(it) }
            if (impact.remainingRides > 0) Text("… a další jízdy: ${impact.remainingRides}")
            Text(impact.help)
            Text("V koši zůstane ${impact.retentionDays} dní.")
            Row {
                Button(onClick = {
                    launchBusy {
                        DeleteManagedRouteTask(application, impact, v0.V_2.of(routeCode), detail, v0.V_2.of(review), v0.V_2.of(deleteTarget),
                            deleteMessage, deleted, error, busy).run()
                    }
                }, enabled = !busy.value) { Text("Potvrdit přesun do koše") }
                OutlinedButton(onClick = { review.value = null; deleteTarget.value = null }) { Text("Zrušit") }
            }
        }
        RouteChanges(application, entity, current, scope, detail, message, error, busy, copyDraft, routeCode, view)
        if (current.canManage == true) RouteKapoPanel(application, entity, current)
      }
    }
}

/**
 * A route's name and line saved with SaveManagedRouteAction; its copy's form (opened by
 * RouteDetailScreen's copy button with the detail's copy defaults) saved with copyRouteTask. The
 * saved or copied route is the detail shown.
 */
@Composable
private fun RouteChanges(
    application: M131Application,
    organization: OrganizationEntity,
    current: ManagedRouteDetailDto,
    scope: kotlinx.coroutines.CoroutineScope,
    detail: MutableState<ManagedRouteDetailDto?>,
    message: MutableState<String?>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
    draft: MutableState<RouteCopyDraft?>,
    routeCode: MutableState<String?>,
    view: MutableState<String?>,
) {
    val route = current.route
    val editing = remember(route.id) { mutableStateOf(false) }
    val name = remember(route.id, route.editVersion) { mutableStateOf(route.name) }
    val lineName = remember(route.id, route.editVersion) { mutableStateOf(route.lineName) }
    if (current.canManage == true && !editing.value) {
        OutlinedButton(onClick = { editing.value = true }, enabled = !busy.value) { Text("Upravit trasu") }
    } else if (current.canManage == true) {
        OutlinedTextField(name.value, { name.value = it }, label = { Text("Název trasy") })
        OutlinedTextField(lineName.value, { lineName.value = it }, label = { Text("Trať") })
        Row {
            Button(onClick = {
                busy.value = true
                error.value = null
                val request = cz.valrator.kontrola.data.ManagedRouteWriteRequest(
                    route.dataset.id, name.value.trim(), lineName.value.trim(), route.startPointId, route.endPointId, route.waypointIds,
                    route.stopPointIds, route.requiredSegmentIds, editVersion = route.editVersion, clientToken = route.clientToken,
                    stopPathPositions = route.stopPathPositions,
                )
                scope.launch {
                    SaveManagedRouteAction(route, application, organization, request, mutableStateOf<Boolean?>(true), error, error,
                        mutableStateOf<String?>(route.id), detail, message, mutableStateOf<Int?>(0), error, erasedFlag(busy)).invoke()
                    if (error.value == null) editing.value = false
                }
            }, enabled = !busy.value && name.value.isNotBlank()) { Text("Uložit trasu") }
            OutlinedButton(onClick = { editing.value = false }) { Text("Zrušit") }
        }
    }
    val copied = remember(route.id) { mutableStateOf("") }
    draft.value?.let { open ->
        OutlinedTextField(open.name, { draft.value = open.copy(name = it) }, label = { Text("Název kopie") })
        if (open.needsRecalculation) Text("Kopie bude potřebovat přepočet podle aktivní verze sítě.")
        Row {
            Button(onClick = {
                busy.value = true
                error.value = null
                scope.launch {
                    // The copy becomes the detail shown: routeCode follows it, so the sharing switch's answer is taken for it.
                    copyRouteTask(open, application, error, busy, view.typed(), routeCode.typed(), detail, copied,
                        mutableStateOf(0), error, busy)
                    if (copied.value.isNotEmpty()) { message.value = copied.value; draft.value = null }
                }
            }, enabled = !busy.value && open.name.isNotBlank()) { Text("Vytvořit kopii") }
            OutlinedButton(onClick = { draft.value = null }) { Text("Zrušit") }
        }
    }
}

/** The busy flag where an action declares it nullable. */
@Suppress("UNCHECKED_CAST")
private fun erasedFlag(state: MutableState<Boolean>): MutableState<Boolean?> = state as MutableState<Boolean?>

/**
 * The KAPO fee estimate of a route (the panel kapoRouteContent): the capability comes
 * with the route editor (routePlanning.editor); the panel's requests go to the organisation's
 * route editor endpoint, so its routeId argument is the organisation id (the path parameter the
 * API declares). "Body z trasy" takes the route's stops, or its two ends when the route carries no stops.
 */
@Composable
private fun RouteKapoPanel(application: M131Application, organization: OrganizationEntity, detail: ManagedRouteDetailDto) {
    val scope = rememberCoroutineScope()
    val repository = application.repository.routePlanning
    val route = detail.route
    val capability = rememberLoaded(route.id) { repository.editor(organization.id, route.id).capabilities.kapo }
    val kapo = (capability as? Loaded.Done)?.data as? cz.valrator.kontrola.data.ManagedRouteKapoCapabilityDto ?: return
    val points = remember(route.id) { mutableStateOf<List<String>>(emptyList()) }
    val prepare = remember(route.id) { mutableStateOf<cz.valrator.kontrola.data.ManagedRouteKapoPrepareDto?>(null) }
    val preparedPoints = remember(route.id) { mutableStateOf<List<String>>(emptyList()) }
    val calculation = remember(route.id) { mutableStateOf<cz.valrator.kontrola.data.ManagedRouteKapoCalculationDto?>(null) }
    val selectedStops = remember(route.id) { mutableStateOf<List<String>>(emptyList()) }
    val loading = remember(route.id) { mutableStateOf(false) }
    val error = remember(route.id) { mutableStateOf<String?>(null) }
    val suggestions = remember(route.id) { mutableStateOf<List<String>>(emptyList()) }
    val suggestionIndex = remember(route.id) { mutableStateOf<Int?>(null) }
    val trainCategory = remember(kapo) { mutableStateOf(kapo.products.firstOrNull { it.isDefault }?.value ?: kapo.products.firstOrNull()?.value.orEmpty()) }
    val categoryMenuExpanded = remember(route.id) { mutableStateOf(false) }
    val trainInput = remember(route.id) { mutableStateOf("") }
    val etcs = remember(route.id) { mutableStateOf(false) }
    val passengerInput = remember(route.id) { mutableStateOf("") }
    val routePoints = route.stops.sortedBy { it.position }.map { it.name }.ifEmpty { listOf(route.startName, route.endName) }
    val pointNames = ArrayList(points.value)
    val weight = trainInput.value.toIntOrNull()
    val validationError = if (weight == null || weight !in kapo.minimumWeightTons..kapo.maximumWeightTons)
        "Hmotnost vlaku zadejte v tunách (${kapo.minimumWeightTons}–${kapo.maximumWeightTons} t)." else null
    kapoRouteContent(kapo, true, points, prepare, preparedPoints, calculation, selectedStops, pointNames, scope, repository,
        organization.id, routePoints, routePoints, loading, error, suggestions, suggestionIndex,
        prepare.value != null && preparedPoints.value == pointNames, validationError, trainCategory, categoryMenuExpanded,
        trainInput, etcs, passengerInput)
}

/** Route "fleet-braking": the organization's fleet, its consists' brake calculations (FleetBrakingSection). */
fun FleetBrakingScreen(
    application: M131Application,
    onBack: () -> Unit,
    organizationId: String?,
    vehicleId: String?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer) {
    RouteScreenFrame("Vozidla a brzdění", onBack) { FleetBrakingSection(application, organizationId) }
}

/**
 * Route "ticket-products": the organization's ticket products (TicketProductLoader's catalog); a
 * click on a product opens its revisions.
 */
fun TicketProductsScreen(changed: Int, onBack: () -> Unit, application: M131Application, organizationId: String?, composer: Composer) =
    composeIn(composer) {
        var openedId by remember(organizationId) { mutableStateOf<String?>(null) }
        var reloads by remember(organizationId) { mutableStateOf(0) }
        val loaded = rememberLoaded(organizationId to reloads) {
            val catalog = mutableStateOf<TicketProductCatalogDto?>(null)
            val error = mutableStateOf<String?>(null)
            organizationOrFirst(application, organizationId)?.let {
                TicketProductLoader(application, it, null, catalog, mutableStateOf(null), error, mutableStateOf(true))
            }
            error.value?.let { throw IllegalStateException(it) }
            catalog.value
        }
        val catalog = (loaded as? Loaded.Done)?.data as? TicketProductCatalogDto
        val opened = catalog?.products?.firstOrNull { it.id == openedId }
        if (catalog != null && opened != null) {
            TicketProductDetail(application, catalog, opened, onBack = { openedId = null }, onChanged = { reloads++ })
            return@composeIn
        }
        RouteScreenFrame("Jízdní doklady", onBack) {
            var creating by remember(organizationId) { mutableStateOf(false) }
            if (catalog == null) LoadedList(loaded, "Žádné produkty.")
            else if (creating) NewTicketProductForm(application, catalog) { id -> openedId = id; reloads++ }
            // The TicketCatalogContent (variant 0, the card): its products, a click opening one; "Nový produkt" the form.
            else TicketCatalogContent(catalog, false, object : functions.ActionCallback { override fun invoke(): Any? = Unit.also { creating = true } },
                functions.Function1 { openedId = (it as TicketProductDto).id }, 0, 0).invoke(v0.n_2.of(currentComposer), 0)
        }
    }

/**
 * A new ticket product: its name and kind (the catalog's product kinds), sent by the
 * InputValidationBar (mode 1, "Vytvořit" once a name is given; RegularLineSubmitter kind 2); [onCreated] gets its id.
 */
@Composable
private fun NewTicketProductForm(application: M131Application, catalog: TicketProductCatalogDto, onCreated: (String) -> Unit) {
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf<Any?>("") }
    val kind = remember { mutableStateOf<Any?>(catalog.productKinds.firstOrNull()?.value.orEmpty()) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    TextEntry("Název produktu", name.value as String, !busy) { name.value = it }
    OptionChoice("Druh produktu", catalog.productKinds.firstOrNull { it.value == kind.value }?.label.orEmpty(), catalog.productKinds, !busy) { key -> kind.value = key }
    error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    InputValidationBar(M5.c_2 { request ->
        busy = true
        error = null
        scope.launch {
            try {
                val created = application.repository.createTicketProduct(catalog.organization.id, request as cz.valrator.kontrola.data.TicketProductCreateRequest)
                onCreated(created.product.id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = extractErrorMessage(e, "Produkt se nepodařilo vytvořit.")
            } finally {
                busy = false
            }
        }
    }, v0.V_2.of<Any?>(kind), busy, v0.V_2.of<Any?>(name)).invoke(v0.n_2.of(currentComposer), 0)
}

/**
 * One ticket product: its revisions, newest first, each in TicketProductRevisionCard; a manager
 * publishes a draft through PublishTicketProductRevision, starts a new revision of a published one
 * (TicketProductRevisionCreator) and adds rules to a draft (TicketRuleCreation); after each change
 * the catalog is loaded again.
 */
@Composable
private fun TicketProductDetail(
    application: M131Application,
    catalog: TicketProductCatalogDto,
    product: TicketProductDto,
    onBack: () -> Unit,
    onChanged: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    var busy by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf<String?>(null) }
    var revising by remember { mutableStateOf(false) }
    var ruleFor by remember { mutableStateOf<cz.valrator.kontrola.data.TicketProductRevisionDto?>(null) }
    // A published rule's "Vybrat" (the DashboardContent 26) picks it for scanning (ComposableInvoker 7).
    val choice = remember(product.id) { v0.V_2.of<Any?>(mutableStateOf<Any?>(null)) }
    (choice.value as? ProductRuleChoice)?.let { picked ->
        ComposableInvoker(application, catalog.organization.id, picked, M5.a_2 { choice.value = null; Unit }, 0, 7).invoke(v0.n_2.of(currentComposer), 0)
        return
    }
    val organizationCode = remember(catalog.organization.id) { mutableStateOf<String?>(catalog.organization.id) }
    val change: (String, suspend () -> Unit) -> Unit = { failure, action ->
        busy = true
        message = null
        scope.launch {
            try {
                action()
                revising = false
                ruleFor = null
                onChanged()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                message = extractErrorMessage(e, failure)
            } finally {
                busy = false
            }
        }
    }
    RouteScreenFrame(product.name, onBack) {
      androidx.compose.foundation.layout.Column(
          androidx.compose.ui.Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()),
          verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
      ) {
        Text(product.kindLabel)
        message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (product.revisions.isEmpty()) Text("Žádné revize.")
        if (catalog.canManage && (revising || product.revisions.isEmpty())) TicketProductRevisionForm(product, busy) { request ->
            change("Revizi se nepodařilo vytvořit.") { TicketProductRevisionCreator(application, RevisionTarget(product), request, organizationCode) }
        }
        ruleFor?.let { draft ->
            TicketProductRuleForm(catalog, draft, busy, onCancel = { ruleFor = null }) { request ->
                change("Pravidlo se nepodařilo přidat.") { TicketRuleCreation(application, draft, request, organizationCode).run() }
            }
        }
        if (catalog.canManage && product.revisions.any { it.status == "published" }) TicketProductIssue(application, catalog, product)
        product.revisions.forEach { revision ->
            TicketProductRevisionCard(
                revision, catalog.canManage, { revising = true }, busy, { picked, rule -> DashboardContent(26, product, choice).invoke(picked, rule) }, { ruleFor = it },
                { draft ->
                    busy = true
                    message = null
                    scope.launch {
                        try {
                            PublishTicketProductRevision(application, draft, mutableStateOf(catalog.organization.id)).publish()
                            onChanged()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            message = extractErrorMessage(e, "Revizi se nepodařilo publikovat.")
                        } finally {
                            busy = false
                        }
                    }
                },
            )
        }
      }
    }
}

/**
 * A printed package of [product]'s published revision: the InputValidationBar (mode 0,
 * "Vydat" for a count of 1 to 1000) reads it through RegularLineSubmitter (kind 1, the issue request
 * with the sheet's columns) and sends it as
 * POST O/ticket-products/{p}/packages/; the issued package stands in the card
 * TicketPackageContent2 ("Právě vydáno"), whose ZIP and A4 PDF buttons share its files
 * (PackageDownloadAction).
 */
@Composable
private fun TicketProductIssue(application: M131Application, catalog: TicketProductCatalogDto, product: TicketProductDto) {
    val scope = rememberCoroutineScope()
    val context = androidx.compose.ui.platform.LocalContext.current
    val quantity = remember(product.id) { mutableStateOf<Any?>("") }
    @Suppress("UNCHECKED_CAST")
    val columns = remember(product.id) { mutableStateOf<Any?>(2) as MutableState<String?> }
    val issued = remember(product.id) { mutableStateOf<cz.valrator.kontrola.data.TicketProductPackageDto?>(null) }
    val organizationId = remember(catalog.organization.id) { mutableStateOf<String?>(catalog.organization.id) }
    val sharing = remember { mutableStateOf(false) }
    val shareError = remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val issue = M5.c_2 { request ->
        busy = true
        error = null
        scope.launch {
            try {
                issued.value = application.repository.issueTicketProduct(catalog.organization.id, product.id, request as cz.valrator.kontrola.data.TicketProductIssueRequest).`package`
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = extractErrorMessage(e, "Jízdenky se nepodařilo vydat.")
            } finally {
                busy = false
            }
        }
    }
    TextEntry("Počet jízdenek", quantity.value as String, !busy) { quantity.value = it }
    error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    InputValidationBar(issue, busy, v0.V_2.of<Any?>(quantity), v0.V_2.of<Any?>(columns)).invoke(v0.n_2.of(currentComposer), 0)
    issued.value?.let { ticketPackage ->
        androidx.compose.material3.Card {
            TicketPackageContent2(0, scope, context, application, ticketPackage, organizationId, sharing, shareError)(this, currentComposer, 0)
        }
    }
    shareError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

/** A new revision of [product]: title, description and price, from its newest revision. */
@Composable
private fun TicketProductRevisionForm(product: TicketProductDto, busy: Boolean, onCreate: (cz.valrator.kontrola.data.TicketProductRevisionCreateRequest) -> Unit) {
    val latest = product.revisions.maxByOrNull { it.revision }
    var title by remember { mutableStateOf(latest?.title ?: product.name) }
    var description by remember { mutableStateOf(latest?.description.orEmpty()) }
    var price by remember { mutableStateOf(latest?.price.orEmpty()) }
    TextEntry("Název revize", title, !busy) { title = it as String }
    TextEntry("Popis", description, !busy) { description = it as String }
    TextEntry("Cena (Kč)", price, !busy) { price = it as String }
    Button(onClick = {
        onCreate(cz.valrator.kontrola.data.TicketProductRevisionCreateRequest(title.trim(), description.trim(), price.trim(), latest?.templateId ?: 0))
    }, enabled = !busy && title.isNotBlank()) { Text("Vytvořit koncept") }
}

/** A rule of the [draft] revision: its label, kind, direction and number of uses (the catalog's choices). */
@Composable
private fun TicketProductRuleForm(
    catalog: TicketProductCatalogDto,
    draft: cz.valrator.kontrola.data.TicketProductRevisionDto,
    busy: Boolean,
    onCancel: () -> Unit,
    onAdd: (cz.valrator.kontrola.data.TicketProductRuleCreateRequest) -> Unit,
) {
    var label by remember(draft.id) { mutableStateOf("") }
    var kind by remember(draft.id) { mutableStateOf(catalog.ruleKinds.firstOrNull()) }
    var direction by remember(draft.id) { mutableStateOf(catalog.directions.firstOrNull()) }
    var uses by remember(draft.id) { mutableStateOf<Int?>(1) }
    Text("Nové pravidlo: ${draft.title}", fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
    TextEntry("Název pravidla", label, !busy) { label = it as String }
    OptionChoice("Druh pravidla", kind?.label.orEmpty(), catalog.ruleKinds, !busy) { key -> kind = catalog.ruleKinds.firstOrNull { it.value == key } }
    OptionChoice("Směr", direction?.label.orEmpty(), catalog.directions, !busy) { key -> direction = catalog.directions.firstOrNull { it.value == key } }
    NumberEntry("Počet použití", uses, !busy) { uses = it as Int? }
    Row {
        Button(onClick = {
            // The key is the rule's position in the draft, unique within it.
            onAdd(cz.valrator.kontrola.data.TicketProductRuleCreateRequest("pravidlo-${draft.rules.size + 1}", label.trim(), kind?.value.orEmpty(), direction?.value.orEmpty(), uses ?: 0))
        }, enabled = !busy && label.isNotBlank() && kind != null && direction != null) { Text("Přidat pravidlo") }
        OutlinedButton(onClick = onCancel) { Text("Zrušit") }
    }
}

/**
 * Route "dispatcher": the segment console (DispatcherConsole) with the record the route targets (a terminal booking),
 * the sign-out, then the rides kept on the device, refreshed from the server.
 */
fun DispatcherScreen(
    application: M131Application,
    onBack: (() -> Unit)?,
    onLogout: () -> Unit,
    recordId: String?,
    rideId: Any?,
    filter: Any?,
    embedded: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer) {
    DispatcherConsole(application, onBack, recordId) {
        OutlinedButton(onClick = onLogout, modifier = androidx.compose.ui.Modifier.fillMaxWidth()) { Text("Odhlásit") }
        RefreshedList(application.repository.localRides(), "Žádné jízdy.") { application.repository.refreshRides() }
    }
}

/** Route "account": who is signed in, with the sign-out. */
fun AccountScreen(application: M131Application, onBack: () -> Unit, onLogout: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        RouteScreenFrame("Účet", onBack) {
            val loaded = rememberLoaded(Unit) { application.repository.currentUser() }
            if (loaded is Loaded.Done) Text(itemLabel(loaded.data)) else LoadedList(loaded, "")
            val session = application.currentUser()
            Text(
                listOfNotNull(
                    "revizor".takeIf { session.isInspector }, "dispečer".takeIf { session.isDispatcher },
                    "vedoucí".takeIf { session.isManager }, "strojvedoucí".takeIf { session.isDriver },
                ).joinToString(", "),
            )
            Button(onClick = onLogout) { Text("Odhlásit") }
            EventWizardOffer(application)
            MemberProfileForm(application)
        }
    }

/**
 * Whether the event editor offers the wizard (me/profile/'s offer_event_wizard): read by the
 * loadMemberProfile, switched by EventWizardPreferenceSaver; its note explains a server without the
 * setting or a failed load. The switch's label is a guess.
 */
@Composable
private fun EventWizardOffer(application: M131Application) {
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val offer = remember { mutableStateOf<Boolean?>(null) }
    val note = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { loadMemberProfile(application, {}, loading, offer, note) }
    Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        Text("Nabízet průvodce akcí", Modifier.weight(1f))
        androidx.compose.material3.Switch(offer.value == true, {
            loading.value = true
            scope.launch { EventWizardPreferenceSaver(application, offer.value == true, offer, error, loading)() }
        }, enabled = !loading.value && offer.value != null)
    }
    (error.value ?: note.value)?.let { Text(it) }
}

/**
 * The password change (me/password/) over the pieces: the three fields of
 * ReviewFormContent variant 0, the button of PasswordChangeContent kind 0 and FormSubmitHandler mode 1.
 */
@Composable
private fun MemberPasswordForm(application: M131Application) {
    val scope = rememberCoroutineScope()
    val s = remember { List(3) { androidx.compose.runtime.mutableStateOf("") } }
    val loading = remember { androidx.compose.runtime.mutableStateOf(false) }
    val error = remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
    val open = remember { androidx.compose.runtime.mutableStateOf(true) }
    val changed = remember { androidx.compose.runtime.mutableStateOf(false) }
    val handler = remember { FormSubmitHandler(scope, loading, error, application, open, changed) }
    val mismatch = s[1].value.isNotEmpty() && s[2].value.isNotEmpty() && s[1].value != s[2].value
    ReviewFormContent(loading.value, mismatch, error.value, s[0], s[1], s[2])()
    @Suppress("UNCHECKED_CAST") val any = s as List<androidx.compose.runtime.MutableState<Any>>
    PasswordChangeContent(0, { a, b, c -> changed.value = false; handler(a as String, b as String, c as String) }, any[0], any[1], any[2], loading.value)
    if (changed.value) Text("Heslo bylo změněno.")
}

/**
 * The member profile (me/profile/): loaded into the states, saved by UpdateMemberProfileAction. Its
 * phone and e-mail states carry the request's e-mail and phone slots (populateProfileFields fills them so).
 */
@Composable
internal fun MemberProfileForm(application: M131Application) {
    val scope = rememberCoroutineScope()
    val s = remember { List(10) { androidx.compose.runtime.mutableStateOf<Any?>(null) } }
    val loading = s[0]; val error = s[1]; val first = s[2]; val last = s[3]; val email = s[4]
    val phone = s[5]; val bio = s[6]; val consent = s[7]; val profile = s[8]; val message = s[9]
    androidx.compose.runtime.LaunchedEffect(Unit) {
        runCatching { application.repository.governance.memberProfile() }
            .onSuccess { MembershipScreens.populateProfileFields(profile, it, first, last, email, phone, bio, consent) }
            .onFailure { error.value = MembershipScreens.errorMessage(it) }
    }
    // The photo: "Změnit fotografii" (SecondaryTokens.onSecondaryFixedVariant) hands the picked picture to the
    // AdminPanelLambda kind 6 (ProfilePhotoUploadJob: POST me/profile/photo/, then the form saved again through
    // MembershipScreens.launchSaveProfile, which refills it with the new photo_url); "Odebrat" (tertiaryFixed), while there
    // is one, runs SubmitAction stage 3 (ProfilePhotoDeleteAction: DELETE me/profile/photo/, then the same save). Both take
    // the form's states in the save's roles: loading, error, profile, the name, the e-mail and phone slots, bio, consent.
    val context = androidx.compose.ui.platform.LocalContext.current
    val v = remember { s.map { v0.V_2.of<Any?>(it) } }
    val picker = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
        AdminPanelLambda(scope, v[0], v[1], application, context, v[9], v[0], v[8], v[2], v[3], v[4], v[5], v[6], v[7]).invoke(uri)
    }
    if (profile.value != null) androidx.compose.foundation.layout.Column(
        androidx.compose.ui.Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()),
    ) {
        val member = profile.value as cz.valrator.kontrola.data.MemberProfileDto
        val photo = member.photoUrl
        if (photo.isNotBlank()) coil.compose.AsyncImage(photo, "${member.firstName} ${member.lastName}", Modifier.size(96.dp))
        Row {
            TextButton({ picker.launch("image/*") }, enabled = loading.value != true) {
                SecondaryTokens.onSecondaryFixedVariant.invoke(this, currentComposer, 0)
            }
            if (photo.isNotBlank()) TextButton({ SubmitAction(scope, application, v[0], v[9], v[0], v[1], v[8], v[2], v[3], v[4], v[5], v[6], v[7]).a() },
                enabled = loading.value != true) { SecondaryTokens.tertiaryFixed.invoke(this, currentComposer, 0) }
        }
        listOf("Jméno" to first, "Příjmení" to last, "E-mail" to email, "Telefon" to phone, "O mně" to bio).forEach { (label, field) ->
            androidx.compose.material3.OutlinedTextField(
                value = field.value as String, onValueChange = { field.value = it }, label = { Text(label) },
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            )
        }
        Button(onClick = {
            message.value = null
            scope.launch { UpdateMemberProfileAction(loading, error, application, first, last, email, phone, bio, consent, profile, message)() }
        }, enabled = loading.value != true, content = ComposableSingletons4.saveProfileButtonContent)
        (message.value as String?)?.let { Text(it) }
        (error.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        MemberPasswordForm(application)
    } else (error.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}
