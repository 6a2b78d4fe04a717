package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIProfileHistoryDto
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.GovernanceDashboardDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.OsmNetworkVersionDto
import cz.valrator.kontrola.data.RegularFareListDto
import cz.valrator.kontrola.data.StudioPublishedDataDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names AdminContentLambda2's twelve bodies call, written from its calls: the buttons' labels
// (slot holders), the clicks (each handing on to the built job of its screen) and small fields.

private fun text(label: String): @Composable RowScope.() -> Unit = { Text(label) }

/** The AI profile card's buttons. */
object AiAdminSlots {
    val profileButtonContent = text("Upravit profil")
    val historyButtonContent = text("Obnovit")
}

/** The governance card's and header's buttons. */
object GovernanceSlots {
    val memberButtonContent = ComposableButtonContent.removeMembershipText
    val headerIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
    val headerButtonContent = text("Pozvat člena")
}

/** The fare revision cards' buttons (MileageRevisionAction / RouteRevisionAction kind 0 publishes, kind 1 clones). */
object FareRevisionSlots {
    val mileageEditContent = text("Upravit")
    val mileageDraftActionContent = text("Publikovat")
    val mileagePublishedActionContent = text("Nový koncept")
    val routeEditContent = text("Upravit")
    val routeDraftActionContent = text("Publikovat")
    val routePublishedActionContent = text("Nový koncept")
}

/** The rail network card's buttons. */
object OsmNetworkSlots {
    val outlinedActionContent = text("Obnovit")
    val selectButtonContent = text("Nastavení")
    val primaryActionContent = text("Připravit aktualizaci")
}

/** The regular fare form's buttons. */
object RegularFareSlots {
    val primaryContent = text("Uložit cenu")
    val deactivateContent = text("Deaktivovat")
    val dismissContent = text("Zavřít")
}

/** The governance header's status line colour. */
object AdminColors {
    val notice = Color(0xFF2E7D32)
}

/** An AI profile's history entry restored (systemAIAction "profile-restore"), as the profile editor's saves are sent. Guess: the action's name. */
@Suppress("UNCHECKED_CAST")
class AiProfileAction(
    private val kind: Int, private val scope: CoroutineScope, private val application: M131Application, private val item: AIProfileHistoryDto,
    private val busy: MutableState<*>, private val error: MutableState<*>, private val notice: MutableState<*>, private val data: MutableState<*>,
) : () -> Unit {
    override fun invoke() = AiSettingsScreens.launchProfileLoad(scope, application, busy as MutableState<Any?>, error as MutableState<Any?>,
        data as MutableState<Any?>, notice as MutableState<Any?>, "Revize ${item.revision} byla obnovena.",
        mapOf("action" to "profile-restore", "history_id" to item.id))
}

/** A governance role: its key, label and whether [member] holds it. */
class GovernanceRole(val key: String, val label: String) {
    fun isGranted(member: GovernanceMemberDto): Boolean = when (key) {
        "is_manager" -> member.isManager
        "is_dispatcher" -> member.isDispatcher
        "is_inspector" -> member.isInspector
        "is_driver" -> member.isDriver
        "is_treasurer" -> member.isTreasurer
        "can_manage_volunteers" -> member.canManageVolunteers
        else -> member.canEditProfile
    }
}

/** The roles a member card toggles, as the members pane lists them. */
val roleActions = listOf(
    GovernanceRole("is_manager", "Vedoucí"), GovernanceRole("is_dispatcher", "Dispečer"), GovernanceRole("is_inspector", "Revizor"),
    GovernanceRole("is_driver", "Strojvedoucí"), GovernanceRole("is_treasurer", "Pokladník"),
    GovernanceRole("can_manage_volunteers", "Dobrovolníci"), GovernanceRole("can_edit_profile", "Profil a weby"),
)

/** A role switched for a member and saved (updateGovernanceMembership); [saving] holds the member's id meanwhile. */
@Suppress("UNCHECKED_CAST")
class RoleToggleAction(
    private val member: GovernanceMemberDto, private val scope: CoroutineScope, private val saving: MutableState<Long?>,
    private val application: M131Application, private val organization: OrganizationEntity, private val role: GovernanceRole,
    private val dashboard: MutableState<GovernanceDashboardDto?>, private val error: MutableState<*>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        saving.value = member.id
        (error as MutableState<String?>).value = null
        scope.launch {
            updateGovernanceMembership(application, organization, member, RoleControl(role.key, role.label) { true }, checked, dashboard, error, saving)
        }
    }
}

/** A role's row: its label and help, and the switch. */
@Composable
fun RoleActionRow(label: String, help: String, checked: Boolean, enabled: Boolean, onToggle: (Boolean) -> Unit) {
    Row {
        Column(androidx.compose.ui.Modifier.weight(1f)) {
            Text(label)
            if (help.isNotEmpty()) Text(help, style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = checked, onCheckedChange = onToggle, enabled = enabled)
    }
}

/** The governance header's reload (GovernanceDashboardLoader), with [loading] raised meanwhile. */
@Suppress("UNCHECKED_CAST")
class GovernanceAction(
    private val scope: CoroutineScope, private val loading: MutableState<*>, private val application: M131Application,
    private val organization: OrganizationEntity, private val dashboard: MutableState<*>, private val error: MutableState<*>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (loading as MutableState<Boolean>).value = true
        scope.launch {
            GovernanceDashboardLoader(application, organization, dashboard as MutableState<GovernanceDashboardDto?>,
                error as MutableState<String?>, loading).load()
        }
    }
}

/** Opens a dialog: [open] set, [target] cleared (the governance header's invitation, kind 3). Guess: the states' roles. */
@Suppress("UNCHECKED_CAST")
class DialogStateAction(private val open: MutableState<*>, private val target: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as MutableState<Any?>).value = null
        (open as MutableState<Any?>).value = true
    }
}

/** The studio's published data loaded for [studioId] (LoadPublishedDataSuspend). */
@Suppress("UNCHECKED_CAST")
class StudioLoadAction(
    private val scope: CoroutineScope, private val repository: CreativeStudioRepository, private val studioId: String,
    private val published: MutableState<StudioPublishedDataDto?>, private val query: MutableState<String>, private val error: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            LoadPublishedDataSuspend(repository, studioId, published, query as MutableState<String?>, error as MutableState<String?>).invoke(this)
        }
    }
}

/** An event of the published data chosen: its id into [query], the data kept, [target] set to it. Guess: the states' roles. */
@Suppress("UNCHECKED_CAST")
class StudioStateAction(private val query: MutableState<String>, private val published: MutableState<*>, private val target: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        query.value = value as String
        (target as MutableState<Any?>).value = value
    }
}

/** The studio's published data: the event query, the load button and the events to choose. */
@Composable
fun StudioPublishedSection(
    data: StudioPublishedDataDto?, query: String?, studioId: String, title: String, onQueryChange: (Any?) -> Unit,
    hasEvents: Boolean, onLoad: () -> Unit, onSelect: (Any?) -> Unit,
) {
    Column {
        Text(title, style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(value = query.orEmpty(), onValueChange = onQueryChange, label = { Text("Akce") })
        TextButton(onClick = onLoad) { Text("Načíst zveřejněná data") }
        data?.let { Text("${it.organizationName} · ${it.freshness}") }
        if (hasEvents) data?.events?.forEach { event -> TextButton(onClick = { onSelect(event.eventId) }) { Text(event.title) } }
    }
}

/** A fare revision opened in its editor: the revision into [editing], [open] raised (kind 1 mileage, 2 route). Guess: the states' roles. */
@Suppress("UNCHECKED_CAST")
class FareRevisionEditAction(private val revision: Any, private val editing: MutableState<*>, private val open: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (editing as MutableState<Any?>).value = revision
        (open as MutableState<Any?>).value = true
    }
}

/** The rail networks reloaded into [target] (kind 0, loadNetworks) or a network's update prepared and the networks reloaded (kind 1, NetworkAdministrationPrepareTask). */
@Suppress("UNCHECKED_CAST")
class OsmNetworkAction(
    private val application: M131Application, private val network: OsmNetworkAdministrationDto, private val target: MutableState<*>,
    private val scope: CoroutineScope, private val busy: MutableState<Boolean>, private val error: MutableState<*>, private val kind: Int,
) : () -> Unit {
    override fun invoke() = AdPreviewKt.launchUpdates(scope, busy, error) {
        if (kind == 0) loadNetworks(application, target)
        else NetworkAdministrationPrepareTask(application, network, target as MutableState<Any?>).run()
    }
}

/** A network version's review preview loaded into [target] (NetworkReviewPreviewLoader). */
@Suppress("UNCHECKED_CAST")
class OsmVersionAction(
    private val application: M131Application, private val network: OsmNetworkAdministrationDto, private val version: OsmNetworkVersionDto,
    private val target: MutableState<*>, private val scope: CoroutineScope, private val busy: MutableState<Boolean>, private val error: MutableState<*>,
) : () -> Unit {
    override fun invoke() = AdPreviewKt.launchUpdates(scope, busy, error) {
        NetworkReviewPreviewLoader(application, network, version, target as MutableState<String>).invoke()
    }
}


/** A network version's button label. */
@Composable
fun OsmVersionLabel(version: OsmNetworkVersionDto) = Text("${version.label} · ${version.statusLabel}")

/** The event form's model as the native form is handed it: the form's fields by key. */
class EventFormModel(val fields: Map<String, String>)

/** The regular fare form's edits: name, price, train service, template, active. */
class RegularFareFormCallbacks(
    val onName: (String) -> Unit, val onPrice: (String) -> Unit, val onTrainService: (String?) -> Unit,
    val onTemplate: (String?) -> Unit, val onActive: (Boolean) -> Unit,
)

/** One field's edit handed to [callbacks] by [field] (0 name, 1 price, 2 train service, 3 template, 4 active). */
class FareFormFieldAction(private val callbacks: RegularFareFormCallbacks, private val field: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = when (field) {
        0 -> callbacks.onName(value as String)
        1 -> callbacks.onPrice(value as String)
        2 -> callbacks.onTrainService(value as String?)
        3 -> callbacks.onTemplate(value as String?)
        else -> callbacks.onActive(value as Boolean)
    }
}

private val FARE_FIELDS = listOf("name" to "Název ceny", "price" to "Cena Kč")

/** A fare form field's label from the list's field descriptions, else [default]. */
fun fieldLabel(fares: RegularFareListDto, key: String, default: String): String = fares.fields?.get(key)?.label ?: default

/** A field's error, else its help text. */
fun fieldSupportText(form: FareFormState, fares: RegularFareListDto, key: String): String = form.errors[key] ?: fares.fields?.get(key)?.helpText.orEmpty()

@Composable
fun RegularFareFieldLabel(fares: RegularFareListDto, field: Int) = Text(FARE_FIELDS[field].let { fieldLabel(fares, it.first, it.second) })

@Composable
fun RegularFareFieldSupport(form: FareFormState, fares: RegularFareListDto, field: Int) = Text(fieldSupportText(form, fares, FARE_FIELDS[field].first))

/** A choice among [options] (pairs of value and label, or plain values): the chosen one marked. */
@Composable
fun OptionPicker(label: String, selected: String?, options: List<*>, enabled: Boolean, onChange: (Any?) -> Unit) {
    Column {
        Text(label)
        options.forEach { option ->
            val (value, text) = (option as? Pair<*, *>)?.let { it.first?.toString() to it.second.toString() } ?: (option.toString() to option.toString())
            TextButton(onClick = { onChange(value) }, enabled = enabled) { Text(if (value == selected) "✓ $text" else text) }
        }
    }
}

/** The fare workspace defaults' controller and state, as the defaults list is handed them (no member is read). */
class FareDefaultsController
class FareDefaultsState

/** The state's value as a line, when it holds one. */
private fun LazyListScope.valueItem(state: MutableState<*>) {
    state.value?.let { value -> item { Text(value.toString()) } }
}

/** The event's native form: its title and note, each field of [model] by key, then the states' values. */
fun ScreenListContent(
    state: MutableState<*>, model: EventFormModel, title: String, note: String, onEvent: Function1<*, *>,
    s2: MutableState<*>, s3: MutableState<*>, s4: MutableState<*>, s5: MutableState<*>,
): LazyListScope.() -> Unit = {
    item { Text(title, style = MaterialTheme.typography.titleLarge) }
    item { Text(note) }
    model.fields.forEach { (key, value) -> item { Text("$key: $value") } }
    listOf(state, s2, s3, s4, s5).forEach { valueItem(it) }
}

/** A list of [items], each a line that hands itself to [onEvent]; then the states' values. */
@Suppress("UNCHECKED_CAST")
fun ScreenListContent(
    onEvent: Function1<*, *>, scope: CoroutineScope, application: M131Application, items: ArrayList<*>,
    s3: MutableState<*>, s1: MutableState<*>, s4: MutableState<*>, s2: MutableState<*>, s5: MutableState<*>,
): LazyListScope.() -> Unit = {
    items.forEach { entry -> item { TextButton(onClick = { (onEvent as (Any?) -> Any?)(entry) }) { Text(entry.toString()) } } }
    listOf(s1, s2, s3, s4, s5).forEach { valueItem(it) }
}

/** The fare workspace defaults: the states' values (the controller and state carry nothing read here). */
fun ScreenListContent(
    onEvent: Function1<*, *>, onNavigate: Function2<*, *, *>, scope: CoroutineScope, listState: LazyListState,
    controller: FareDefaultsController, defaults: FareDefaultsState, s1: MutableState<*>, s2: MutableState<*>, s3: MutableState<*>,
): LazyListScope.() -> Unit = {
    listOf(s1, s2, s3).forEach { valueItem(it) }
}

/**
 * A top bar's reload (kind 0): the route editor loaded again for [id] with [loading], [error] and [result]
 * as LoadTask 1 takes them (guess: the screen's states' roles); the other states are kept.
 */
@Suppress("UNUSED_PARAMETER")
internal fun TopBarAction(
    scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<*>, application: M131Application, id: String,
    result: MutableState<*>, s6: MutableState<*>, s7: MutableState<*>, kind: Int,
): () -> Unit {
    val task = LoadTask(1, scope, application, id, v0.V_2.of<Any?>(loading), v0.V_2.of<Any?>(error), v0.V_2.of<Any?>(result))
    return { task.a() }
}
