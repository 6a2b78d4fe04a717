package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.InternalConversationDto
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.MemberNotificationEntity
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.ScanOutcome
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The member, messaging, governance and ticket-control sections RouteContent opens, with the
// composer passed in as it calls them.

/**
 * Routes "messages": the internal conversations as the body draws them
 * (ScreenSlotLambda variant 2: list, new-conversation form, open conversation with its reply
 * field), with the title of ScreenContent3's conversation top bar. The open one ([threadId], or a
 * click) shows its messages; back returns to the list.
 */
fun ConversationScaffold(changed: Int, onBack: () -> Unit, application: M131Application, threadId: String?, composer: Composer) =
    composeIn(composer) {
        val scope = rememberCoroutineScope()
        // The body's states in its order: error, notice, pane, list, unread-only, progress, loaded
        // page, page count, detail, options, sending; then report, block, reason, dialog error,
        // unblock target and its error.
        val initial = arrayOf<Any?>(null, null, LoadingKind.INBOX, emptyList<InternalConversationDto>(), false, false, 0, 0, null, null, false, null, null, "", null, null, null)
        val states = remember { initial.map { v0.V_2.of<Any?>(mutableStateOf(it)) } }
        val (error, notice, pane, conversations, unreadOnly) = states
        val (progress, page, pages, detail) = states.subList(5, 9)
        val body = remember {
            ScreenSlotLambda(
                scope, application, error, notice, pane, conversations, unreadOnly, progress, page, pages, detail,
                states[9], states[10], states[11], states[12], states[13], states[14], states[15], states[16],
            )
        }
        // The list loads again when the unread-only switch changes (SegmentRefreshCoroutine's page load).
        LaunchedEffect(unreadOnly.value) {
            ConversationUi.loadNextPage(scope, application, progress, error, page, unreadOnly, conversations, pages, true)
        }
        LaunchedEffect(threadId) {
            if (!threadId.isNullOrBlank()) {
                ConversationUi.openDetail(pane, scope, progress, error, application, threadId, detail, conversations)
            }
        }
        // The open conversation's socket (ws/v2/conversations/{id}/, the VolunteerConversationEffect mode 0) for
        // each loaded detail: its "connection.ready" marks the messages delivered and read (ScreenContentLambda14 kind 5),
        // a new message or changed receipts load the conversation again.
        androidx.compose.runtime.DisposableEffect(pane.value, detail.value) {
            VolunteerConversationEffect(application, detail, pane, scope, progress, error, conversations)(this) as androidx.compose.runtime.DisposableEffectResult
        }
        // While the screen is open, a message created elsewhere reloads the inbox (ScreenCallbacks' MessageNotificationsEffect
        // over ws/v2/me/notifications/).
        androidx.compose.runtime.DisposableEffect(Unit) {
            MessageNotificationsEffect(application, pane.typed(), scope, progress.typed(), error.typed(), page.typed(), unreadOnly.typed(), conversations, pages.typed())(this)
        }
        val title = when (pane.value as LoadingKind) {
            LoadingKind.INBOX -> "Zprávy"
            LoadingKind.COMPOSE -> "Nová zpráva"
            LoadingKind.DETAIL -> (detail.value as InternalConversationDetailDto?)?.conversation?.subject ?: "Konverzace"
        }
        // "Napsat zprávu" (the InboxLambda kind 0 over the inbox: a floating button whose ScreenActions kind 1
        // opens the form pane and loads the options once).
        androidx.compose.material3.Scaffold(floatingActionButton = {
            InboxLambda(scope, application, pane, error, detail, states[9], progress, 0).invoke(v0.n_2.of(currentComposer), 0)
        }) { padding ->
            androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.padding(padding)) {
                RouteScreenFrame(title, {
                    if (pane.value == LoadingKind.INBOX || !threadId.isNullOrBlank()) onBack() else pane.value = LoadingKind.INBOX
                }) {
                    ConversationSafetyPanel(application, scope, states)
                    val slotComposer = v0.n_2.of(currentComposer)
                    body.e(PaddingValues(0.dp), slotComposer, 0)
                }
            }
        }
    }

/**
 * The confirmations the conversation detail's message buttons open (StateUpdateLambda: the message to
 * report or whose author to block; states 11 to 14 of [states]): a report sends its reason through the
 * InternalMessageAction (MessageReporter; the report state is the one it clears on success),
 * a block runs blockInternalUser (the notice, then the conversation reloads). "Zrušit" drops the choice.
 */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
private fun ConversationSafetyPanel(application: M131Application, scope: kotlinx.coroutines.CoroutineScope, states: List<v0.V_2<Any?>>) {
    val (error, notice, pane, conversations) = states
    val (report, block, reason, dialogError) = states.subList(11, 15)
    val busy = remember { v0.V_2.of<Any?>(mutableStateOf(false)) }
    val reportType = remember { v0.V_2.of<Any?>(mutableStateOf("internal_message")) }
    val blockedUsers = remember { mutableStateOf(emptyList<cz.valrator.kontrola.data.UserSafetyBlockedUserDto>()) }
    (report.value as cz.valrator.kontrola.data.InternalMessageDto?)?.let { message ->
        Text("Nahlásit zprávu: ${message.body}")
        OutlinedTextField(reason.value as String, { reason.value = it }, label = { Text("Důvod") })
        dialogError.value?.let { Text(it as String, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
        Row {
            Button(onClick = { InternalMessageAction(scope, busy, dialogError, false, application, message,
                (states[8].value as InternalConversationDetailDto?)?.conversation?.kind == "volunteer", reportType, reason, report, notice).a() },
                enabled = !(busy.value as Boolean) && (reason.value as String).isNotBlank()) { Text("Odeslat hlášení") }
            OutlinedButton(onClick = { report.value = null }) { Text("Zrušit") }
        }
    }
    (block.value as cz.valrator.kontrola.data.InternalMessageDto?)?.let { message ->
        // The confirmation: its title (DialogActionLambda2 28) over NoticeContent's block text, the author
        // and the failure; its button's label (DialogActionLambda2 23).
        DialogActionLambda2.BlockAuthorConfirm.invoke(v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
        NoticeContent(message.authorName, dialogError.value as String? ?: "", 2)()
        Row {
            Button(onClick = {
                busy.value = true
                scope.launch {
                    blockInternalUser(application, message, block as androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.InternalMessageDto?>,
                        notice as androidx.compose.runtime.MutableState<String?>, states[8] as androidx.compose.runtime.MutableState<InternalConversationDetailDto?>,
                        scope, states[5] as androidx.compose.runtime.MutableState<Boolean>, pane as androidx.compose.runtime.MutableState<String?>,
                        error as androidx.compose.runtime.MutableState<Long>, conversations as androidx.compose.runtime.MutableState<Int?>,
                        dialogError as androidx.compose.runtime.MutableState<String?>, busy as androidx.compose.runtime.MutableState<Boolean>)
                }
            }, enabled = !(busy.value as Boolean)) { DialogActionLambda2.BlockAuthor.invoke(v0.n_2.of(androidx.compose.runtime.currentComposer), 0) }
            OutlinedButton(onClick = { block.value = null }) { Text("Zrušit") }
        }
    }
    // "Odblokovat" (PairStateLambda: states 15 and 16) unblocks the author through the
    // UnblockUserCoroutine, which takes the blocked user as the blocked list gives it (built here from the message).
    val (unblock, unblockError) = states.subList(15, 17)
    (unblock.value as cz.valrator.kontrola.data.InternalMessageDto?)?.let { message ->
        val blocked = cz.valrator.kontrola.data.UserSafetyBlockedUserDto(message.authorId ?: return@let, message.authorName, "")
        Text("Odblokovat autora? ${message.authorName}")
        unblockError.value?.let { Text(it as String, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
        Row {
            Button(onClick = {
                scope.launch {
                    UnblockUserCoroutine(application, blocked, blockedUsers, notice as androidx.compose.runtime.MutableState<String?>,
                        unblockError as androidx.compose.runtime.MutableState<String?>,
                        unblock as androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.UserSafetyBlockedUserDto?>).invoke(this)
                    (states[8].value as InternalConversationDetailDto?)?.conversation?.id?.let {
                        ConversationUi.openDetail(pane, scope, states[5], error, application, it, states[8], conversations)
                    }
                }
            }) { Text("Odblokovat autora") }
            OutlinedButton(onClick = { unblock.value = null }) { Text("Zrušit") }
        }
    }
}

/**
 * The section a member notification leads to: a marketing campaign its payload targets (as the read
 * answer carries it: the stored row keeps no payload) in the platform admin, which openSectionLink
 * hands the target type in the link's title slot; else its event, else the ride notices.
 */
private fun linkOf(notification: MemberNotificationEntity, payload: Map<String, Any?>): SectionLink =
    if (payload["target_type"] == "marketing_campaign" && payload["target_id"] != null) {
        SectionLink(SectionLink.Kind.PLATFORM_ADMIN, itemId = payload["target_id"].toString(), itemTitle = "marketing_campaign")
    } else if (notification.eventId != null) {
        SectionLink(
            SectionLink.Kind.EVENT, notification.organizationId, notification.organizationName,
            notification.eventId, null, null, notification.eventTitle,
        )
    } else {
        SectionLink(SectionLink.Kind.NOTICE, notification.organizationId, notification.organizationName)
    }

/**
 * Route "member-notifications": the member's notifications, refreshed from the server; a click
 * marks one read and opens its section through [onOpen].
 */
fun MemberNotificationsScreen(
    application: M131Application,
    onBack: () -> Unit,
    publicMode: Boolean,
    onOpen: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { runCatching { application.repository.refreshMemberNotifications() } }
    // The screen (with the per-organisation notification settings) names a click by id.
    NotificationScreen(application, onBack, publicMode) { id ->
        // Opened once the read is sent: leaving this screen first would cancel the request with its scope.
        scope.launch {
            val notification = application.repository.localMemberNotifications().first().first { it.id == id }
            val read = runCatching { application.repository.markMemberNotificationRead(notification.id) }.getOrNull()
            // A ride's notification to a member who inspects there but may not open the events (the tools' rule) opens
            // the ride's ticket control (TargetOpenAction), the ride downloaded as a choice in the ride list downloads it.
            val organization = application.repository.localOrganizations().first().firstOrNull { it.id == notification.organizationId }
            val ride = application.repository.localRides().first().firstOrNull { it.id == notification.rideId }
                ?.takeIf { organization?.isInspector == true && GovernanceTool.EVENTS !in governanceTools(organization) }
            if (ride != null) RideOfflineSyncCoroutine(application, ride, onOpen, mutableStateOf(null), mutableStateOf(null))()
            else onOpen(linkOf(notification, read?.payload.orEmpty()))
        }
    }
}

/**
 * The tools a member may open for [organization], as the organization card lists them: none
 * without an active membership, the rest by the member's roles there.
 */
internal fun governanceTools(organization: OrganizationEntity): List<GovernanceTool> = buildList {
    if (!organization.hasActiveMembership) return@buildList
    val staff = organization.isManager || organization.isDispatcher
    if (organization.canManageEvents() || organization.isDriver) add(GovernanceTool.EVENTS)
    if (staff || organization.isDriver) add(GovernanceTool.ROUTES)
    if (staff) addAll(listOf(GovernanceTool.PRINT_MATERIALS, GovernanceTool.CREATIVE_STUDIO, GovernanceTool.CREATION))
    if (staff) add(GovernanceTool.RESERVATIONS)
    if (staff) add(GovernanceTool.TICKETS)
    if (organization.isManager) add(GovernanceTool.FARES)
    if (staff) add(GovernanceTool.FLEET)
    if (staff || organization.isDriver) add(GovernanceTool.DOCUMENTS)
    add(GovernanceTool.GALLERY)
    if (organization.isManager || organization.canManageVolunteers) add(GovernanceTool.VOLUNTEERS)
    if (organization.isManager || organization.isTreasurer) add(GovernanceTool.FUNDRAISING)
}

/**
 * Route "governance": the member's organizations (refreshed from the server); the chosen one
 * ([organizationId], or a click) shows its tools, each opened through [onOpen] (tool, organization
 * id).
 */
fun GovernanceScreen(
    application: M131Application,
    onBack: () -> Unit,
    organizationId: String?,
    onOpen: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = composeIn(composer) {
    var chosen by rememberSaveable(organizationId) { mutableStateOf(organizationId) }
    val organizations by application.repository.localOrganizations().collectAsState(emptyList())
    val refreshed = rememberLoaded(Unit) { application.repository.refreshOrganizations() }
    val organization = organizations.firstOrNull { it.id == chosen }
    // The setting opened below the tools (LazyContentBuilder variant 1's settings), shown in place.
    var setting by rememberSaveable(chosen) { mutableStateOf<OrganizationSettingsItem?>(null) }
    val openSetting = setting
    if (organization != null && openSetting != null) {
        GovernanceSettingPane(application, organization, openSetting) { setting = null }
    } else if (organization == null) {
        RouteScreenFrame("Správa spolku", onBack) {
            LoadedList(
                if (refreshed is Loaded.Failed) refreshed else Loaded.Done(organizations),
                "Nejste členem žádného spolku.",
                onItem = { item -> chosen = (item as OrganizationEntity).id },
            )
        }
    } else {
        RouteScreenFrame(organization.name, { if (organizationId != null) onBack() else chosen = null }) {
            LoadedList(Loaded.Done(governanceTools(organization) + governanceSettings(organization)), "Žádné nástroje.", onItem = { item ->
                if (item is OrganizationSettingsItem) setting = item else onOpen(item, organization.id)
            })
        }
    }
}

/** Route "creation": the creation builder of the organization (its tasks and drafts), or its draft [creationId]. */
fun CreationScreen(
    application: M131Application,
    organizationId: String,
    creationId: String?,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer) {
    CreationBuilderPages(application, organizationId, creationId, onBack)
}

/**
 * Routes "creative-studio" and "creative-studio-print": the organization's studio session, its
 * design projects or its print materials (CreativeStudioPages).
 */
fun CreativeStudioScreen(
    application: M131Application,
    onBack: () -> Unit,
    organizationId: String?,
    designId: String?,
    format: String?,
    printMode: Boolean,
    template: Any?,
    productId: Long?,
    onSaved: (Any?) -> Unit,
    onOpen: (Any?, Any?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer) {
    CreativeStudioPages(application, organizationId, designId, printMode, productId, onSaved, onOpen, onBack)
}

/**
 * The inspector's first step: the sign-out, the conflicts of offline checks (each acknowledged by
 * LoadDetailActionMixin's conflict branch), then the rides to control, refreshed by the
 * BackgroundSyncAction (Repository.backgroundSync: every ride downloaded too), its message shown.
 * A ride opens through the RideOfflineSyncCoroutine: queued checks are sent and the
 * ride's tickets downloaded for offline control first; its message stays shown here.
 */
fun RideSelectionScreen(
    application: M131Application,
    onSelect: (Any?) -> Unit,
    onLogout: () -> Unit,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int,
) = composeIn(composer) {
    val scope = rememberCoroutineScope()
    val syncMessage = remember { mutableStateOf<String?>(null) }
    val syncingRide = remember { mutableStateOf<String?>(null) }
    val conflictMessage = remember { mutableStateOf<Any?>(null) }
    val conflicts by remember { application.repository.unresolvedConflicts() }.collectAsState(emptyList())
    RouteScreenFrame("Vyberte jízdu", onBack) {
        OutlinedButton(onClick = onLogout) { Text("Odhlásit") }
        syncMessage.value?.let { Text(it) }
        if (conflicts.isNotEmpty()) {
            LazyColumn {
                item { CachedLambdaHolder.cachedLambdaB0.e(this, currentComposer, 0) }
                items(conflicts) { scan ->
                    Text(listOfNotNull(scan.code, scan.scannedAt).joinToString(" · "))
                    OutlinedButton(onClick = LoadDetailActionMixin(scope, application, scan, conflictMessage)) { CachedLambdaHolder.cachedLambdaC0.e(this, currentComposer, 0) }
                }
            }
        }
        conflictMessage.value?.let { Text(it.toString()) }
        RefreshedList(application.repository.localRides(), "Žádné jízdy.", onItem = { ride ->
            if (syncingRide.value == null && ride is RideEntity) {
                syncingRide.value = ride.id.toString()
                scope.launch { RideOfflineSyncCoroutine(application, ride, onSelect, syncMessage, syncingRide)() }
            }
        }) {
            BackgroundSyncAction(application, syncMessage)()
        }
    }
}

/** The second step: how tickets of [ride] are scanned (only checked, or used up); below, the ride's position sharing and its live map. */
fun ScanModeScreen(
    application: M131Application,
    ride: RideEntity,
    onSelectMode: (Any?) -> Unit,
    onClearRide: () -> Unit,
    composer: Composer,
    changed: Int,
) = composeIn(composer) {
    RouteScreenFrame(ride.eventTitle, onClearRide) {
        Button(onClick = { onSelectMode(ScanMode.INSPECT) }) { Text("Kontrola jízdenek") }
        Button(onClick = { onSelectMode(ScanMode.CONSUME) }) { Text("Odbavení (označení jízdenek)") }
        TrainLocationCard(application, ride)
        // "Živá mapa jízdy" (the toggle MainScreenContent 16) opens the ride's map below (TextStyleComposable: showAuthorizedRide).
        val liveMap = remember { mutableStateOf<Any?>(false) }
        MainScreenContent(16, liveMap).invoke(null)
        if (liveMap.value == true) TextStyleComposable(ride.id, androidx.compose.ui.Modifier, 0).invoke(v0.n_2.of(currentComposer), 0)
    }
}

/**
 * The scan itself: the scan screen's body (ScanScreenContent) for [ride] in [scanMode], the camera shown
 * where the app may use it, the typed backup code below. Its "Potvrdit" (FlagSetter 12) sets the
 * confirmation flag, on which the consumption is confirmed (Repository.confirmConsume).
 */
@Suppress("UNCHECKED_CAST")
fun TicketScanScreen(
    application: M131Application,
    ride: RideEntity,
    scanMode: ScanMode,
    onClearMode: () -> Unit,
    composer: Composer,
    changed: Int,
) = composeIn(composer) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val scope = rememberCoroutineScope()
    val hasCameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) ==
        android.content.pm.PackageManager.PERMISSION_GRANTED
    // Selection, correction, frozen frame and outcome start empty; the processing flag and the two requests off.
    val states = remember { List(7) { mutableStateOf<Any?>(if (it < 4) null else false) } }
    val (selection, correction, frame, outcome, processing) = states
    val (confirmRequested, correctionRequested) = states.subList(5, 7)
    // The segment picker's choices (ActionHandler2 kind 12's parts): the ids of the ride's validation targets
    // (segments and services) of its download; the one chosen is the target a check is made for.
    val segments = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    LaunchedEffect(ride.id) { application.repository.validationTargetsForRide(ride.id).collect { targets -> segments.value = targets.map { it.id } } }
    val cameraEnabled = remember { mutableStateOf(hasCameraPermission) }
    // The camera permission is asked for when the screen opens without it (the CameraPermissionEffect);
    // the answer decides whether the camera area shows the camera.
    val cameraPermission = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
    ) { granted -> cameraEnabled.value = granted }
    LaunchedEffect(Unit, block = CameraPermissionEffect(cameraPermission, cameraEnabled, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    val typedCode = remember { mutableStateOf("") }
    val tone = remember { android.media.ToneGenerator(android.media.AudioManager.STREAM_NOTIFICATION, 80) }
    androidx.compose.runtime.DisposableEffect(tone) { onDispose { tone.release() } }
    val vibrator = context.getSystemService(android.os.Vibrator::class.java)
    LaunchedEffect(confirmRequested.value) {
        val shown = outcome.value as ScanOutcome?
        if (confirmRequested.value != true || shown == null) return@LaunchedEffect
        processing.value = true
        outcome.value = try { application.repository.confirmConsume(ride, shown) } catch (e: Exception) { ScanOutcome("error", rawCode = shown.rawCode) }
        processing.value = false
        confirmRequested.value = false
    }
    RouteScreenFrame(ride.eventTitle, onClearMode) {
        if (correctionRequested.value == true) WrongPunchCorrection(application, ride, scope, outcome as androidx.compose.runtime.MutableState<ScanOutcome>, correctionRequested)
        // Built again once the permission is given (cameraEnabled turns true), with the permission it now has.
        remember(scanMode, cameraEnabled.value) {
            ScanScreenContent(
                ride, scanMode, segments, selection, hasCameraPermission || cameraEnabled.value, scope, application, ride, tone, vibrator, cameraEnabled,
                correction as androidx.compose.runtime.MutableState<cz.valrator.kontrola.data.SegmentInspectionLegChoice?>,
                frame as androidx.compose.runtime.MutableState<android.graphics.Bitmap?>, outcome as androidx.compose.runtime.MutableState<ScanOutcome?>,
                processing as androidx.compose.runtime.MutableState<Boolean>, confirmRequested as androidx.compose.runtime.MutableState<() -> Unit>,
                correctionRequested as androidx.compose.runtime.MutableState<() -> Unit>, typedCode,
            )
        }.invoke(PaddingValues(0.dp))
    }
}

/**
 * The correction a consumed ticket offers ("Vrátit chybné štípnutí", FlagSetter 13 sets [open]): the reason, then the
 * RestoreEntitlementJob restores the check's consumption on the server (as ActionContinuation3 kind 15
 * starts it, with the outcome's check id); "Ne, vrátit se" closes it.
 */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
private fun WrongPunchCorrection(
    application: M131Application,
    ride: RideEntity,
    scope: kotlinx.coroutines.CoroutineScope,
    outcome: androidx.compose.runtime.MutableState<ScanOutcome>,
    open: androidx.compose.runtime.MutableState<Any?>,
) {
    val reason = remember { mutableStateOf<String?>("") }
    val busy = remember { mutableStateOf(false) }
    ComposableLambdas3.buttonTextStyle.invoke(currentComposer, 0)
    OutlinedTextField(reason.value.orEmpty(), { reason.value = it }, label = { ComposableLambdas3.overlineTextStyle.invoke(currentComposer, 0) })
    Row {
        Button(onClick = {
            val checkinId = outcome.value.checkinId ?: return@Button
            busy.value = true
            scope.launch {
                RestoreEntitlementJob(application, ride, checkinId, reason, outcome.value, outcome, open as androidx.compose.runtime.MutableState<Boolean>, busy).run()
            }
        }, enabled = !busy.value && !reason.value.isNullOrBlank()) { Text("Vrátit") }
        OutlinedButton(onClick = { open.value = false }) { ComposableLambdas3.bodyTextStyle.e(this, currentComposer, 0) }
    }
}
