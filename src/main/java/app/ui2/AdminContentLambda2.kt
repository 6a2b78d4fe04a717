/*
 * Implements one Compose content lambda shared by many admin screens. Each public constructor
 * packs its arguments into the same ten untyped slots and fixes a variant number, and invoke
 * dispatches on that number to one private render method. Each render method casts the slots back
 * to the types its constructor stored, so a slot's meaning depends on the variant, and pairing
 * values with the wrong variant throws ClassCastException during composition. Click handlers are
 * action objects created inside remember so they outlive recomposition, and buttons read shared
 * MutableState flags such as busy or loading to disable themselves while work is running.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common.IndexedAction
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import cz.valrator.kontrola.data.AIProfileDto
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.GovernanceDashboardDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.MileageFareRevisionDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.RegularFareListDto
import cz.valrator.kontrola.data.RouteFareRevisionDto
import cz.valrator.kontrola.data.StudioPublishedDataDto
import kotlinx.coroutines.CoroutineScope

/**
 * Shared composable content for several admin screens; [variant] selects which content is rendered
 * and how the captured values are interpreted.
 */
@Suppress("UNCHECKED_CAST")
class AdminContentLambda2 private constructor(
    val variant: Int,
    val state: Any?,
    val stateB: Any?,
    val stateC: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val secondary: Any?,
    val session: Any?,
    val application: Any?,
    val payload: Any?,
) : @Composable (Any?) -> Unit {

    /**
     * Variant 6, read by renderFareWorkspaceDefaults. Slots map as follows: state1..state3 go to
     * state, stateB and stateC; controller goes to tertiary; onEvent goes to quaternary; defaults
     * goes to secondary; scope goes to session; onNavigate goes to application; listState goes to
     * payload.
     */
    constructor(
        onEvent: Function1<*, *>,
        onNavigate: Function2<*, *, *>,
        scope: CoroutineScope,
        listState: LazyListState,
        controller: FareDefaultsController,
        defaults: FareDefaultsState,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
    ) : this(6, state1, state2, state3, controller, onEvent, defaults, scope, onNavigate, listState)

    /**
     * Variant 12 has no branch in invoke, so it falls through to renderDefaultPadded. Slots map as
     * follows: state4 goes to tertiary, state5 to quaternary, onEvent to secondary, scope to
     * session, application to application, and items to payload.
     */
    constructor(
        onEvent: Function1<*, *>,
        scope: CoroutineScope,
        application: M131Application,
        items: ArrayList<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
    ) : this(12, state1, state2, state3, state4, state5, onEvent, scope, application, items)

    /**
     * Variant 7, read by renderHeaderItem. state6 goes to secondary, where it is the second state
     * handed to the dialog action, and organization goes to payload.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
    ) : this(7, state1, state2, state3, state4, state5, state6, scope, application, organization)

    /**
     * Variant 3, read by renderTopAppBar. state1 is the loading flag and state6 goes to secondary
     * as a second Boolean flag; either flag being true disables the icon button. text goes to
     * payload.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        text: String,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
    ) : this(3, state1, state2, state3, state4, state5, state6, scope, application, text)

    /**
     * Variant 0, read by renderAiAdminCard. Note the argument order differs from the slot order:
     * administration goes to secondary and profile to payload.
     */
    constructor(
        profile: AIProfileDto,
        administration: AIAdministrationDto,
        state1: MutableState<*>,
        state2: MutableState<*>,
        scope: CoroutineScope,
        application: M131Application,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
    ) : this(0, state1, state2, state3, state4, state5, administration, scope, application, profile)

    /**
     * Variant 9, read by renderOsmNetworkCard. state3 becomes the busy flag in stateC, state4 the
     * shared progress state in tertiary, state6 the version target in secondary, and network goes
     * to payload.
     */
    constructor(
        network: OsmNetworkAdministrationDto,
        scope: CoroutineScope,
        state1: MutableState<*>,
        application: M131Application,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
    ) : this(9, state1, state2, state3, state4, state5, state6, scope, application, network)

    /**
     * The caller supplies the variant, so item and extra must match what that variant casts. For
     * 4, item must be a MileageFareRevisionDto and extra a String key. For 5, item must be a
     * RouteFareRevisionDto with a String key. For 8, item must be a GovernanceMemberDto and extra
     * an OrganizationEntity, and scope and application are cast the same way in all three.
     */
    constructor(
        item: Any,
        scope: CoroutineScope,
        application: M131Application,
        extra: Any,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        variant: Int,
    ) : this(variant, state1, state2, state3, state4, state5, extra, scope, application, item)

    /**
     * Variant 2, read by renderStudioPublished. repository is stored in application, secondaryText
     * in secondary, and primaryText in payload. primaryText is also the String passed to the load
     * action.
     */
    constructor(
        primaryText: String,
        secondaryText: String,
        state1: MutableState<*>,
        scope: CoroutineScope,
        repository: CreativeStudioRepository,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
    ) : this(2, state1, state2, state3, state4, state5, secondaryText, scope, repository, primaryText)

    /**
     * Variant 11, read by renderFareCard. Here the slots hold no MutableState at all: form goes to
     * state, callbacks to stateB, option lists to stateC and tertiary, onSave to quaternary,
     * onDeactivate to session, onClose to application, and draft to payload.
     */
    internal constructor(
        draft: RegularFareDraft,
        fares: RegularFareListDto,
        form: FareFormState,
        callbacks: RegularFareFormCallbacks,
        serviceOptions: List<*>,
        templateOptions: List<*>,
        onSave: () -> Unit,
        onDeactivate: () -> Unit,
        onClose: () -> Unit,
    ) : this(11, form, callbacks, serviceOptions, templateOptions, onSave, fares, onDeactivate, onClose, draft)

    /**
     * Variant 1, read by renderEventNativeForm. text1 and text2 go to secondary and session as
     * Strings, onEvent goes to application, and model goes to payload.
     */
    constructor(
        state1: MutableState<*>,
        model: EventFormModel,
        text1: String,
        text2: String,
        onEvent: Function1<*, *>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
    ) : this(1, state1, state2, state3, state4, state5, text1, text2, onEvent, model)

    /**
     * Variant 10, read by renderAdminEditorDialog. The mapping is not positional: state6 lands in
     * payload (carrier UICs), while state7, state8 and state9 land in secondary, session and
     * application (public fallback, data confirmation, timeout).
     */
    constructor(
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        state7: MutableState<*>,
        state8: MutableState<*>,
        state9: MutableState<*>,
    ) : this(10, state1, state2, state3, state4, state5, state7, state8, state9, state6)

    /**
     * p1 is only read by variants 1, 6 and the fallback, each of which casts it to PaddingValues,
     * so those variants require a PaddingValues argument.
     */
    @Composable
    override fun invoke(p1: Any?) {
        // Any variant with no branch here, including 12, renders the padded list, so the fallback
        // still needs the slot layout of the variant-12 constructor.
        when (variant) {
            0 -> renderAiAdminCard()
            1 -> renderEventNativeForm(p1)
            2 -> renderStudioPublished()
            3 -> renderTopAppBar()
            4 -> renderMileageFareCard()
            5 -> renderRouteFareCard()
            6 -> renderFareWorkspaceDefaults(p1)
            7 -> renderHeaderItem()
            8 -> renderGovernanceMemberCard()
            9 -> renderOsmNetworkCard()
            10 -> renderAdminEditorDialog()
            11 -> renderFareCard()
            else -> renderDefaultPadded(p1)
        }
    }

    /**
     * Shows the profile summary, the model display name looked up in the administration catalog,
     * an edit button, and one restore row per history entry.
     */
    @Composable
    private fun renderAiAdminCard() {
        val draft = payload as AIProfileDto
        Text("${draft.organizationName} · ${draft.taskType} · revize ${draft.revision}")
        val administration = secondary as AIAdministrationDto
        // If no catalog model has the draft's modelCatalogId, currentModel is null and orEmpty
        // renders an empty Text rather than failing.
        val currentModel = administration.models.firstOrNull { it.id == draft.modelCatalogId }
        Text(currentModel?.displayName.orEmpty())
        Text("Kontext ${draft.maxContextTokens} · výstup ${draft.maxOutputTokens} · timeout ${draft.timeoutSeconds} s")
        // The busy flag disables both the edit button and every history button, so only one
        // profile operation can be started from this card at a time.
        val busy = state as MutableState<Boolean>
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The edit action is rebuilt only when draft changes, so it always targets the profile
            // currently shown.
            val onEdit = remember(draft) { IndexedAction(2, draft, stateB as MutableState<*>) }
            Button(onClick = onEdit, enabled = !busy.value, content = AiAdminSlots.profileButtonContent)
        }
        // Produces one row per history item. With an empty history, only the summary and edit
        // button appear.
        draft.history.forEach { item ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("v${item.revision} · ${item.modelLabel}", modifier = Modifier.weight(1f))
                // Keyed on session, application and item, so each history row keeps its own action
                // across recompositions. The action receives busy and three further states to
                // update.
                val onHistory = remember(session, application, item) {
                    AiProfileAction(
                        1,
                        session as CoroutineScope,
                        application as M131Application,
                        item,
                        busy,
                        stateC as MutableState<*>,
                        tertiary as MutableState<*>,
                        quaternary as MutableState<*>,
                    )
                }
                TextButton(onClick = onHistory, enabled = !busy.value, content = AiAdminSlots.historyButtonContent)
            }
        }
    }

    /**
     * Builds the LazyColumn body once per key set and lays it out inside the scaffold padding
     * passed as p1.
     */
    @Composable
    private fun renderEventNativeForm(padding: Any?) {
        val onEvent = application as Function1<*, *>
        // stateB, stateC, tertiary and quaternary are not remember keys, so replacing those
        // MutableState objects keeps the earlier content. Their values can still change, because
        // the states themselves are shared.
        val content = remember(state, payload, secondary, session, onEvent) {
            ScreenListContent(
                state as MutableState<*>,
                payload as EventFormModel,
                secondary as String,
                session as String,
                onEvent,
                stateB as MutableState<*>,
                stateC as MutableState<*>,
                tertiary as MutableState<*>,
                quaternary as MutableState<*>,
            )
        }
        // The outer padding is applied before the extra 16 dp horizontal padding, so the two
        // insets add together.
        LazyColumn(
            modifier = Modifier
                .testTag("event-native-form")
                .fillMaxSize()
                .padding(padding as PaddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }

    /**
     * Renders one member card: name, contact, one toggle row per role action, and a member-level
     * action button.
     */
    @Composable
    private fun renderGovernanceMemberCard() {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            val member = payload as GovernanceMemberDto
            // dashboard can hold null before it loads, in which case every role's help text falls
            // back to an empty string.
            val dashboard = state as MutableState<GovernanceDashboardDto?>
            val memberId = stateB as MutableState<Long?>
            val scope = session as CoroutineScope
            val app = application as M131Application
            val organization = secondary as OrganizationEntity
            Text(
                member.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            val email = member.email
            // A blank email, whether empty or whitespace only, falls back to the username, so the
            // line is never empty unless both values are.
            Text(if (email.isBlank()) member.username else email)
            roleActions.forEach { roleAction ->
                val checked = roleAction.isGranted(member) as Boolean
                val help = dashboard.value?.roleHelp?.get(roleAction.key) ?: ""
                // A role row is disabled while memberId holds this member's id, so toggles lock
                // for the member being changed. can_edit_profile is additionally enabled only for
                // dispatchers. Example: a non-dispatcher with no pending change has every role
                // except can_edit_profile enabled.
                val enabled = memberId.value != member.id &&
                    (roleAction.key != "can_edit_profile" || member.isDispatcher)
                // Keyed per roleAction as well as member, so each row keeps its own toggle action.
                val onToggle = remember(member, scope, app, organization, roleAction) {
                    RoleToggleAction(member, scope, memberId, app, organization, roleAction, dashboard, stateC as MutableState<*>)
                }
                RoleActionRow(roleAction.label, help, checked, enabled, onToggle)
            }
            // The member action wraps each state with v0.V_2.of before passing it on. It is
            // rebuilt only when member, scope, app or organization changes.
            val onMemberAction = remember(member, scope, app, organization) {
                GovernanceMemberAction(
                    member,
                    scope,
                    v0.V_2.of<Any?>(memberId),
                    app,
                    organization,
                    v0.V_2.of<Any?>(tertiary as MutableState<Any?>),
                    v0.V_2.of<Any?>(quaternary as MutableState<Any?>),
                    v0.V_2.of<Any?>(dashboard),
                    v0.V_2.of<Any?>(stateC as MutableState<Any?>),
                )
            }
            // Uses the same lock as the role rows: disabled while this member's id is pending in
            // memberId.
            OutlinedButton(
                onClick = { onMemberAction.invoke() },
                enabled = memberId.value != member.id,
                content = GovernanceSlots.memberButtonContent,
            )
        }
    }

    /**
     * Renders the published studio section with a search query, a load action and a selection
     * action that all share the published state.
     */
    @Composable
    private fun renderStudioPublished() {
        val published = stateB as MutableState<StudioPublishedDataDto?>
        val draft = published.value
        val query = state as MutableState<String>
        val onQueryChange = remember(query) { TextChangeAction(27, query) }
        val busy = stateC as MutableState<Boolean>
        // Events count as present only when not busy and the published list is non-empty. A null
        // published value or a null events list gives false.
        val hasEvents = !busy.value && !published.value?.events.isNullOrEmpty()
        val repository = application as CreativeStudioRepository
        // Keyed on query and payload among others, so a different payload String gives a fresh
        // load action bound to that value.
        val onLoad = remember(session, repository, query, payload) {
            StudioLoadAction(
                session as CoroutineScope,
                repository,
                payload as String,
                published,
                query,
                tertiary as MutableState<*>,
            )
        }
        // Keyed only on query, so the published and quaternary states captured on first
        // composition are reused as long as the query state object stays the same.
        val onSelect = remember(query) { StudioStateAction(query, published, quaternary as MutableState<*>, 4) }
        StudioPublishedSection(
            draft,
            query.value,
            payload as String,
            secondary as String,
            onQueryChange,
            hasEvents,
            onLoad,
            onSelect,
        )
    }

    /**
     * Renders a single icon button whose action starts work tied to the loading flag.
     */
    @Composable
    private fun renderTopAppBar() {
        val loading = state as MutableState<Boolean>
        // Every slot the action reads is a remember key, so replacing any of them rebuilds the
        // action.
        val onAction = remember(state, stateB, session, application, payload, stateC, tertiary, quaternary) {
            TopBarAction(
                session as CoroutineScope,
                loading,
                stateB as MutableState<*>,
                application as M131Application,
                payload as String,
                stateC as MutableState<*>,
                tertiary as MutableState<*>,
                quaternary as MutableState<*>,
                0,
            )
        }
        IconButton(
            onClick = onAction,
            enabled = !loading.value && !(secondary as MutableState<Boolean>).value,
            content = TopBarSlots.actionIconContent,
        )
    }

    /**
     * Renders a mileage fare revision with its rates and the buttons allowed for its status.
     */
    @Composable
    private fun renderMileageFareCard() {
        val imported = payload as MileageFareRevisionDto
        Text("${imported.name} · revize ${imported.revision}", style = MaterialTheme.typography.titleLarge)
        // Only status "published" shows Publikováno, and any other status shows Koncept.
        Text(if (imported.status == "published") "Publikováno" else "Koncept")
        imported.rates.forEach { rate ->
            Text("${rate.categoryName}: ${rate.pricePerKm} Kč/km · min. ${rate.minimumFare} Kč")
        }
        val key = secondary as String
        val app = application as M131Application
        val busy = stateC as MutableState<Boolean>
        val scope = session as CoroutineScope
        // The branch tests for "draft" rather than "published". A status that is neither, for
        // example "archived", shows Koncept but gets the published-side button and mode 1.
        if (imported.status == "draft") {
            val onEdit = remember(imported) {
                // Mode 1 of the edit action is used for mileage revisions. Route revisions use
                // mode 2 with the same two states.
                FareRevisionEditAction(imported, state as MutableState<*>, stateB as MutableState<*>, 1)
            }
            OutlinedButton(onClick = onEdit, enabled = !busy.value, content = FareRevisionSlots.mileageEditContent)
            // Both branches build the same action type with the same keys, differing only in the
            // trailing mode 0 or 1, and both are disabled while busy.
            val onAction = remember(scope, app, key, imported) {
                MileageRevisionAction(imported, scope, busy, tertiary as MutableState<*>, app, key, quaternary as MutableState<*>, 0)
            }
            Button(onClick = { onAction.invoke() }, enabled = !busy.value, content = FareRevisionSlots.mileageDraftActionContent)
        } else {
            val onAction = remember(scope, app, key, imported) {
                MileageRevisionAction(imported, scope, busy, tertiary as MutableState<*>, app, key, quaternary as MutableState<*>, 1)
            }
            Button(onClick = { onAction.invoke() }, enabled = !busy.value, content = FareRevisionSlots.mileagePublishedActionContent)
        }
    }

    /**
     * Route counterpart of the mileage card. It also shows the kind and marks stale revisions
     * whose route has changed.
     */
    @Composable
    private fun renderRouteFareCard() {
        val draft = payload as RouteFareRevisionDto
        Text("${draft.routeName} · revize ${draft.revision}", style = MaterialTheme.typography.titleLarge)
        Text(
            draft.kind + " · " +
                (if (draft.status == "published") "publikováno" else "koncept") +
                (if (draft.isStale) " · trasa změněna" else ""),
        )
        val key = secondary as String
        val app = application as M131Application
        val busy = stateC as MutableState<Boolean>
        val scope = session as CoroutineScope
        // As with mileage, any status other than "draft" takes the published-side branch.
        if (draft.status == "draft") {
            val onEdit = remember(draft) {
                FareRevisionEditAction(draft, state as MutableState<*>, stateB as MutableState<*>, 2)
            }
            OutlinedButton(onClick = onEdit, enabled = !busy.value, content = FareRevisionSlots.routeEditContent)
            // Unlike the mileage card, busy and the two other states are wrapped with v0.V_2.of
            // before being handed to the action.
            val onAction = remember(scope, app, key, draft) {
                RouteRevisionAction(draft, scope, v0.V_2.of<Any?>(busy), v0.V_2.of<Any?>(tertiary as MutableState<*>), app, key, v0.V_2.of<Any?>(quaternary as MutableState<*>), 0)
            }
            Button(
                onClick = { onAction.invoke() },
                enabled = !busy.value && !draft.isStale,
                content = FareRevisionSlots.routeDraftActionContent,
            )
        } else {
            val onAction = remember(scope, app, key, draft) {
                RouteRevisionAction(draft, scope, v0.V_2.of<Any?>(busy), v0.V_2.of<Any?>(tertiary as MutableState<*>), app, key, v0.V_2.of<Any?>(quaternary as MutableState<*>), 1)
            }
            Button(
                onClick = { onAction.invoke() },
                enabled = !busy.value && !draft.isStale,
                content = FareRevisionSlots.routePublishedActionContent,
            )
        }
    }

    /**
     * Renders one OSM network with network-wide actions, a select button, one button per version,
     * and the attribution line.
     */
    @Composable
    private fun renderOsmNetworkCard() {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val network = this@AdminContentLambda2.payload as OsmNetworkAdministrationDto
            Text(
                "${network.name} · ${(network.gaugeMm ?: "?")} mm",
                style = MaterialTheme.typography.titleMedium,
            )
            val busy = stateC as MutableState<Boolean>
            val scope = session as CoroutineScope
            val app = application as M131Application
            // The same progress state is shared by both network actions and every version action,
            // so they all report into one place.
            val progress = tertiary as MutableState<*>
            // Mode 0 writes into state, while the mode 1 action below writes into quaternary. Both
            // share busy and progress.
            val onFirst = remember(scope, state, app, network) {
                OsmNetworkAction(app, network, state as MutableState<*>, scope, busy, progress, 0)
            }
            OutlinedButton(
                onClick = onFirst,
                enabled = !busy.value,
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                content = OsmNetworkSlots.outlinedActionContent,
            )
            // Selecting only stores the network in stateB and starts no work. It is still disabled
            // while busy.
            val onSelect = remember(stateB, network) { { (stateB as MutableState<Any?>).value = network } }
            OutlinedButton(
                onClick = onSelect,
                enabled = !busy.value,
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                content = OsmNetworkSlots.selectButtonContent,
            )
            val onSecond = remember(scope, app, network) {
                OsmNetworkAction(app, network, quaternary as MutableState<*>, scope, busy, progress, 1)
            }
            // The primary action also requires network.isActive, so inactive networks can only use
            // the other buttons.
            Button(
                onClick = onSecond,
                enabled = !busy.value && network.isActive,
                content = OsmNetworkSlots.primaryActionContent,
            )
            // Adds one button per version, keyed on that version, and each writes into the
            // secondary state. With no versions, no buttons appear.
            network.versions.forEach { version ->
                val onVersion = remember(scope, app, network, version, secondary) {
                    OsmVersionAction(app, network, version, secondary as MutableState<*>, scope, busy, progress)
                }
                OutlinedButton(
                    onClick = onVersion,
                    enabled = !busy.value,
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                    content = { OsmVersionLabel(version) },
                )
            }
            Text(network.attribution, style = MaterialTheme.typography.bodySmall)
        }
    }

    /**
     * Renders the regular fare edit form. All edits go through the callbacks object, and the save,
     * deactivate and close lambdas come straight from the constructor.
     */
    @Composable
    private fun renderFareCard() {
        val draft = payload as RegularFareDraft
        // A draft with no original fare is treated as a new price. Otherwise the form edits an
        // existing one.
        Text(
            if (draft.original == null) "Nová cena" else "Úprava ceny",
            style = MaterialTheme.typography.titleLarge,
        )
        val fares = secondary as RegularFareListDto
        // Warns when the draft was opened at a different revision than the current list. Example:
        // a draft from revision 4 while the list is at 5 shows the error text. Editing stays
        // enabled, because only form.canEdit() controls the fields.
        if (draft.revision != fares.revision) {
            Text(
                "Formulář je z revize ${draft.revision}, server už má ${fares.revision}. " +
                    "Nejprve si poznamenejte své změny a obnovte ceník.",
                color = MaterialTheme.colorScheme.error,
            )
        }
        val form = state as FareFormState
        val errors = form.errors
        val callbacks = stateB as RegularFareFormCallbacks
        // Field indexes 0 to 4 select name, price, service, template and active in
        // FareFormFieldAction. Each action is rebuilt only when callbacks changes.
        val onNameChange = remember(callbacks) { FareFormFieldAction(callbacks, 0) }
        OutlinedTextField(
            value = draft.name,
            onValueChange = onNameChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = form.canEdit(),
            label = { RegularFareFieldLabel(fares, 0) },
            supportingText = { RegularFareFieldSupport(form, fares, 0) },
            isError = errors.containsKey("name"),
        )
        val onPriceChange = remember(callbacks) { FareFormFieldAction(callbacks, 1) }
        OutlinedTextField(
            value = draft.price,
            onValueChange = onPriceChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = form.canEdit(),
            label = { RegularFareFieldLabel(fares, 1) },
            supportingText = { RegularFareFieldSupport(form, fares, 1) },
            isError = errors.containsKey("price"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        val serviceLabel = fieldLabel(fares, "train_service", "Platnost pro spoj")
        val onServiceChange = remember(callbacks) { FareFormFieldAction(callbacks, 2) }
        // The service picker gets draft.trainId as its current value, while the template picker
        // converts templateId to a String, giving null when no template is set.
        OptionPicker(serviceLabel, draft.trainId, stateC as List<*>, form.canEdit(), onServiceChange)
        Text(
            fieldSupportText(form, fares, "train_service"),
            color = if (errors.containsKey("train_service")) {
                MaterialTheme.colorScheme.error
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        )
        val templates = tertiary as List<*>
        val templateLabel = fieldLabel(fares, "template", "Šablona jízdenky")
        val onTemplateChange = remember(callbacks) { FareFormFieldAction(callbacks, 3) }
        OptionPicker(templateLabel, draft.templateId?.toString(), templates, form.canEdit(), onTemplateChange)
        Text(
            fieldSupportText(form, fares, "template"),
            color = if (errors.containsKey("template")) {
                MaterialTheme.colorScheme.error
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        )
        // An empty template list only adds an explanatory text, and the picker is still shown with
        // no options.
        if (templates.isEmpty()) {
            Text("Není dostupná žádná šablona. Nejprve ji připravte ve správě jízdenek; žádnou šablonu za vás nevybereme.")
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val onActiveChange = remember(callbacks) { FareFormFieldAction(callbacks, 4) }
            Checkbox(checked = draft.active, onCheckedChange = onActiveChange, enabled = form.canEdit())
            Text(fieldLabel(fares, "is_active", "Cena se nabízí"), modifier = Modifier.weight(1f))
        }
        Text("Stejnojmenná cena konkrétního spoje má přednost před společnou cenou linky. Použité a ručně upravené ceny zůstanou zachované.")
        Button(
            onClick = quaternary as () -> Unit,
            modifier = Modifier.fillMaxWidth(),
            enabled = form.canEdit(),
            content = RegularFareSlots.primaryContent,
        )
        val fare = draft.original
        // Deactivation is offered only for an existing active fare, and it is disabled while the
        // form has unsaved changes, so a dirty form must be saved or discarded first.
        if (fare != null && fare.isActive) {
            OutlinedButton(
                onClick = session as () -> Unit,
                modifier = Modifier.fillMaxWidth(),
                enabled = form.canEdit() && !form.isDirty(),
                content = RegularFareSlots.deactivateContent,
            )
        }
        // Close stays enabled whenever no save is in progress, even when editing is otherwise
        // disabled.
        TextButton(
            onClick = application as () -> Unit,
            enabled = !form.saving,
            content = RegularFareSlots.dismissContent,
        )
    }

    /**
     * Renders the members header with a reload icon, help text, optional error and status lines, a
     * spinner while loading, and a button that opens a dialog.
     */
    @Composable
    private fun renderHeaderItem() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Členové a oprávnění",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge,
            )
            val scope = session as CoroutineScope
            val app = application as M131Application
            val organization = payload as OrganizationEntity
            // The reload action shares the loading flag in state with the spinner below, plus the
            // stateB and stateC states.
            val onReload = remember(scope, app, organization) {
                GovernanceAction(
                    scope,
                    state as MutableState<*>,
                    app,
                    organization,
                    stateB as MutableState<*>,
                    stateC as MutableState<*>,
                    0,
                )
            }
            IconButton(onClick = onReload, content = GovernanceSlots.headerIconContent)
        }
        Text("U každé volby rozbalte nápovědu: přesně popisuje, co daná role smí a nesmí.")
        // A null error or a null status hides its line, so both stay empty until the actions set
        // them.
        val error = (stateC as MutableState<String?>).value
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val statusText = (tertiary as MutableState<String?>).value
        statusText?.let { Text(it, color = AdminColors.notice) }
        val isLoading = (state as MutableState<Boolean>).value
        if (isLoading) {
            CircularProgressIndicator()
        }
        // remember has no keys here, so the dialog action keeps the quaternary and secondary
        // states it captured on first composition for as long as this item stays composed.
        val onOpen = remember { DialogStateAction(quaternary as MutableState<*>, secondary as MutableState<*>, 3) }
        Button(onClick = onOpen, content = GovernanceSlots.headerButtonContent)
    }

    /**
     * Fallback renderer for variant 12 and any unknown variant. It expects the slot layout of the
     * variant-12 constructor and a PaddingValues argument.
     */
    @Composable
    private fun renderDefaultPadded(padding: Any?) {
        val app = application as M131Application
        val items = payload as ArrayList<*>
        val onEvent = secondary as Function1<*, *>
        // Passes the states to ScreenListContent in a different order than they are stored: stateC
        // first, then state, tertiary, stateB and quaternary. Changing either order changes which
        // state each list part uses.
        val content = remember(state, stateB, session, app, items, onEvent) {
            ScreenListContent(
                onEvent,
                session as CoroutineScope,
                app,
                items,
                stateC as MutableState<*>,
                state as MutableState<*>,
                tertiary as MutableState<*>,
                stateB as MutableState<*>,
                quaternary as MutableState<*>,
            )
        }
        // The outer padding is applied before fillMaxSize, and the 16 dp content padding scrolls
        // with the list instead of shrinking it.
        LazyColumn(
            modifier = Modifier.padding(padding as PaddingValues).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }

    /**
     * Lays out the fare defaults list inside the scaffold padding, using the caller's list state
     * so its scroll position is owned outside this lambda.
     */
    @Composable
    private fun renderFareWorkspaceDefaults(padding: Any?) {
        val listState = payload as LazyListState
        // state, stateB and stateC are not remember keys, so replacing those state objects keeps
        // the earlier content.
        val content = remember(secondary, tertiary, session, listState, quaternary, application) {
            ScreenListContent(
                quaternary as Function1<*, *>,
                application as Function2<*, *, *>,
                session as CoroutineScope,
                listState,
                tertiary as FareDefaultsController,
                secondary as FareDefaultsState,
                state as MutableState<*>,
                stateB as MutableState<*>,
                stateC as MutableState<*>,
            )
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding as PaddingValues)
                .padding(horizontal = 16.dp)
                .testTag("fare-workspace-defaults"),
            state = listState,
            contentPadding = PaddingValues(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }

    /**
     * Renders the form fields for the authorized source settings, each bound to its own
     * MutableState through a StateSetter with a distinct index from 11 to 19.
     */
    @Composable
    private fun renderAdminEditorDialog() {
        val enabled = state as MutableState<Boolean>
        // Each setter is remembered without keys, so it stays bound to the state object seen on
        // first composition.
        LabeledToggle("Autorizovaný zdroj je zapnutý", enabled.value, remember { StateSetter(11, enabled) })
        val endpoint = stateB as MutableState<String>
        AdminTextField("Adresa služby", endpoint.value, remember { StateSetter(12, endpoint) })
        val senderUic = stateC as MutableState<String>
        AdminTextField("UIC odesílatele", senderUic.value, remember { StateSetter(13, senderUic) })
        val username = tertiary as MutableState<String>
        AdminTextField("Přihlašovací jméno", username.value, remember { StateSetter(14, username) })
        val password = quaternary as MutableState<String>
        // The password field starts from whatever the state holds, and its label says it only
        // needs filling in when the password is being changed.
        AdminTextField(
            "Nové heslo (jen při změně)",
            password.value,
            remember { StateSetter(15, password) },
            password = true,
        )
        val carrierUics = payload as MutableState<String>
        AdminTextField("UIC dopravců", carrierUics.value, remember { StateSetter(16, carrierUics) })
        val publicFallback = secondary as MutableState<Boolean>
        LabeledToggle("Povolit veřejný záložní zdroj", publicFallback.value, remember { StateSetter(17, publicFallback) })
        val dataConfirmed = session as MutableState<Boolean>
        LabeledToggle("Oprávnění k datům je potvrzené", dataConfirmed.value, remember { StateSetter(18, dataConfirmed) })
        // The timeout is stored as a String state, so any parsing happens wherever this value is
        // read.
        val timeout = application as MutableState<String>
        AdminTextField("Timeout", timeout.value, remember { StateSetter(19, timeout) })
    }
}
