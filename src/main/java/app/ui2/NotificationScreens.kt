/*
 * Shows a member's notifications and lets them edit notification delivery per organization. The
 * repository's organization and notification flows are collected as state, and the selected
 * organization drives both the list filter and a background load of its preference. The preference
 * fields are copied into screen-level state, edited through NotificationPreferenceCard, and
 * written back with a coroutine launched from the save button. In cacheOnly mode the organization
 * picker, the settings button and the preference load are all skipped, and every cached
 * notification is listed. The object at the end exposes the same pieces as JvmStatic members for
 * Java callers.
 */
package app.ui2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material.icons.rounded.NotificationsActive
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MemberNotificationEntity
import cz.valrator.kontrola.data.NotificationPreferenceDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.launch
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Day and month are unpadded while hours and minutes are padded, so 9:05 shows as "09:05" after an
 * unpadded day and month.
 */
private val NotificationDateFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm")
/**
 * Pairs of stored channel code and Czech label, in dropdown order; a code missing from this list
 * is shown raw by NotificationPreferenceCard.
 */
internal val NotificationOptions = listOf(
    "none" to "Bez upozornění",
    "app" to "V aplikaci",
    "app_sms" to "V aplikaci + SMS"
)
/**
 * Used at 70% alpha for the preference card border and at 35% alpha for the border of read
 * notifications.
 */
private val HighlightColor = Color(0xFFDCA842)
/**
 * Solid border of unread notifications and the colour of every notification timestamp.
 */
private val MutedColor = Color(0xFF8B2A22)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationScreen(application: M131Application, onBack: () -> Unit, cacheOnly: Boolean = false, onLoad: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repository = application.repository
    val organizations by repository.localOrganizations().collectAsState(initial = emptyList())
    val notifications by repository.localMemberNotifications().collectAsState(initial = emptyList())
    // Only organizations with an active membership can be picked or have settings; notifications
    // are filtered by organization id, not by this list.
    val memberOrganizations = organizations.filter { organization -> organization.hasActiveMembership }
    var selectedOrganizationId by remember { mutableStateOf<String?>(null) }
    // Falls back to the first member organization, so a null or stale id still gives a selection
    // before the effect below rewrites it; null only when the member has no active organization.
    val selectedOrganization = memberOrganizations.firstOrNull { it.id == selectedOrganizationId } ?: memberOrganizations.firstOrNull()
    // With no selected organization the filter keeps everything, so a member with no active
    // membership still sees all cached notifications.
    val visibleNotifications = if (cacheOnly) notifications else notifications.filter { selectedOrganization == null || it.organizationId == selectedOrganization.id }
    var preference by remember { mutableStateOf<NotificationPreferenceDto?>(null) }
    var saving by remember { mutableStateOf(false) }
    // Editable copies of the preference; they are overwritten only when a load succeeds, not when
    // the organization changes.
    var channel by remember { mutableStateOf("app") }
    var notificationsEnabled by remember { mutableStateOf(true) }
    var showSettings by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // Set on tap and never cleared here, so the tapped card stays disabled until another card is
    // tapped or the screen leaves composition.
    var openingNotificationId by remember { mutableStateOf<String?>(null) }
    // The result callback is empty: granting or refusing the permission changes nothing on this
    // screen.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // Keep the selection pointing at an organization the member still belongs to
    LaunchedEffect(memberOrganizations, selectedOrganizationId) {
        if (selectedOrganizationId == null || memberOrganizations.none { it.id == selectedOrganizationId }) {
            selectedOrganizationId = memberOrganizations.firstOrNull()?.id
        }
    }

    // A change of either key cancels the running load and starts a new one, so a slow response for
    // the previous organization is never written.
    LaunchedEffect(cacheOnly, selectedOrganization?.id) {
        // Cleared first so the settings card hides until the new organization's preference
        // arrives.
        preference = null
        errorMessage = null
        val organization = selectedOrganization
        if (cacheOnly || organization == null) return@LaunchedEffect
        try {
            // A null result leaves preference null, so the settings card stays hidden for that
            // organization.
            val loaded = application.repository.notificationPreference(organization.id) ?: return@LaunchedEffect
            preference = loaded
            notificationsEnabled = loaded.memberCirculars
            channel = loaded.rideNoticeDelivery
        } catch (e: Exception) {
            // Only the exception message is kept; the previous preference is already cleared, so
            // settings stay hidden after a failed load.
            errorMessage = e.message
        }
    }

    // Keyed on Unit, so the check runs once each time the screen enters composition; below Android
    // 13 the permission needs no runtime request.
    LaunchedEffect(Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // While settings are open, system back closes them in place, like the top bar arrow.
    BackHandler { if (showSettings) showSettings = false else onBack() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (showSettings) "Nastavení upozornění" else "Upozornění") },
                navigationIcon = { IconButton(onClick = { if (showSettings) showSettings = false else onBack() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Zpět") } },
                actions = {
                    if (!cacheOnly && !showSettings && selectedOrganization != null) {
                        IconButton(onClick = { showSettings = true }) { Icon(Icons.Rounded.Settings, "Nastavení upozornění") }
                    }
                }
            )
        }
    ) { innerPadding ->
        LazyColumn(Modifier.padding(innerPadding).fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            if (!cacheOnly) item {
                // Disabled while saving, so the organization cannot change under a save that is in
                // flight.
                OrganizationSection(memberOrganizations, selectedOrganization, !saving) { selectedOrganizationId = it }
            }
            errorMessage?.let { message ->
                item { Text(message, color = MaterialTheme.colorScheme.error) }
            }
            // Copied into a local val because a delegated var cannot be smart-cast to non-null.
            val currentPreference = preference
            // Requires both the open flag and a loaded preference; with the flag set but nothing
            // loaded, only the notification list shows.
            if (showSettings && currentPreference != null) item {
                NotificationPreferenceCard(currentPreference, notificationsEnabled, channel, saving, { notificationsEnabled = it }, { channel = it }) {
                    // The organization is read when save is tapped, so the save targets whatever
                    // is selected at that moment.
                    val organization = selectedOrganization ?: return@NotificationPreferenceCard
                    // Launched in the remembered scope rather than an effect, so recompositions
                    // caused by saving do not cancel it.
                    scope.launch {
                        saving = true
                        errorMessage = null
                        try {
                            // The server's returned preference replaces the local one; on success
                            // the settings view closes, on failure it stays open with the message
                            // shown above.
                            preference = application.repository.updateNotificationPreference(organization.id, notificationsEnabled, channel)
                            showSettings = false
                        } catch (e: Exception) {
                            errorMessage = e.message
                        } finally {
                            // Runs on both success and failure, so the card controls and
                            // organization picker are always re-enabled.
                            saving = false
                        }
                    }
                }
            }
            // Keyed by notification id so cards keep their identity when the flow reorders or
            // inserts items.
            items(visibleNotifications, key = { it.id }) { notification ->
                MemberNotificationCard(notification, openingNotificationId != notification.id) {
                    openingNotificationId = notification.id
                    // Navigation is left to the caller, and only the id is passed on.
                    onLoad(notification.id)
                }
            }
        }
    }
}

/**
 * Dropdown header listing the member organizations; the card cannot be opened when disabled or
 * when the list is empty.
 */
@Composable private fun OrganizationSection(organizations: List<OrganizationEntity>, selected: OrganizationEntity?, enabled: Boolean, onSelect: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth()) {
        OutlinedCard(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth(), enabled = enabled && organizations.isNotEmpty()) { Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Without a selection the header shows the settings title instead of an organization
            // name.
            Icon(Icons.Rounded.NotificationsActive, null); Spacer(Modifier.width(12.dp)); Text(selected?.name ?: "Nastavení upozornění", Modifier.weight(1f), fontWeight = FontWeight.Bold); Icon(Icons.Rounded.ExpandMore, null)
        } }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            organizations.forEach { organization ->
                DropdownMenuItem(text = { Text(organization.name) }, onClick = { expanded = false; onSelect(organization.id) })
            }
        }
    }
}

@Composable
private fun MemberNotificationCard(notification: MemberNotificationEntity, enabled: Boolean, onClick: () -> Unit) {
    // Unread notifications get the primary container colour and a solid border; read ones get the
    // surface colour and a faint highlight border.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        colors = CardDefaults.cardColors(containerColor = if (notification.isRead) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primaryContainer),
        border = BorderStroke(1.dp, if (notification.isRead) HighlightColor.copy(alpha = 0.35f) else MutedColor)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(notification.message)
            Spacer(Modifier.height(8.dp))
            // createdAt must be an ISO-8601 timestamp with an offset, as OffsetDateTime.parse
            // requires; it is shifted to UTC before formatting, so 10:15 at offset +02:00 shows as
            // 08:15.
            Text(java.time.OffsetDateTime.parse(notification.createdAt).toInstant().atOffset(ZoneOffset.UTC).format(NotificationDateFormatter), color = MutedColor, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/**
 * Stateless apart from its dropdown: the switch, channel and save only report through callbacks,
 * and the caller owns the values and the saving flag.
 */
@Composable
internal fun NotificationPreferenceCard(
    preference: NotificationPreferenceDto,
    enabled: Boolean,
    channel: String,
    saving: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    onChannelChange: (String) -> Unit,
    onSave: () -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth(), border = BorderStroke(1.dp, HighlightColor.copy(alpha = 0.7f))) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Upozornění", Modifier.weight(1f), fontWeight = FontWeight.Bold)
                Switch(checked = enabled, onCheckedChange = onEnabledChange, enabled = !saving)
            }
            Spacer(Modifier.height(8.dp))
            Box {
                // The channel picker is locked while notifications are switched off or a save
                // runs; the save button below stays enabled whenever nothing is saving.
                OutlinedButton(onClick = { expanded = true }, enabled = enabled && !saving) {
                    // Shows the label for the current code, or the raw code if it is not in
                    // NotificationOptions.
                    Text(NotificationOptions.firstOrNull { it.first == channel }?.second ?: channel)
                }
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    NotificationOptions.forEach { (value, label) ->
                        DropdownMenuItem(text = { Text(label) }, onClick = { expanded = false; onChannelChange(value) })
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            Button(onClick = onSave, enabled = !saving) { Text("Uložit") }
        }
    }
}

/** Members of this file under the name their Java callers use. */
object NotificationScreens {
    /** DtoActionLambda 7: a member notification; 'Otevřít' runs [onOpen]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun memberNotificationItem(notification: cz.valrator.kontrola.data.MemberNotificationEntity, enabled: Boolean, onOpen: Any) =
        ItemActionCard(listOf(notification.title, notification.message, notification.organizationName, notification.createdAt), "Otevřít", enabled) { onOpen.run0() }

    /** [NotificationScreen] in the explicit-composer form DispatchFunction (kind 2) restarts it by. */
    @JvmStatic
    fun notificationScreen(
        application: M131Application, onBack: () -> Unit, cacheOnly: Boolean, onLoad: (String) -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = composeIn(composer) { NotificationScreen(application, onBack, cacheOnly, onLoad) }

    /**
     * An organisation's notification delivery card (NotificationPreferenceAction mode 2): the built
     * NotificationDeliveryContent, whose arguments these are in another order ([label] the delivery's
     * label, [circulars] the circulars switch, [onDeliveryChange] the chosen delivery, [onSave] the save).
     */
    @JvmStatic
    fun preferenceOption(
        preference: cz.valrator.kontrola.data.NotificationPreferenceDto, enabled: Boolean, label: String, circulars: Boolean,
        onCircularsChange: (Boolean) -> Any?, onDeliveryChange: (String) -> Any?, onSave: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        // The dropdown's open flag is created in this composition and passed in as a MutableState,
        // so the content can both read and change it.
        val expanded = remember { mutableStateOf(false) }
        Card {
            // Each callback is wrapped in a new lambda that forwards its argument to the
            // Any?-returning callback it receives.
            NotificationDeliveryContent({ onSave() }, enabled, circulars, { onCircularsChange(it) }, expanded, label, preference, { onDeliveryChange(it) })
        }
    }

    /** Date and time of a notification (its callers read it as a class-initialisation read). */
    @JvmField
    val dateTimeFormatter: DateTimeFormatter = NotificationDateFormatter
}
