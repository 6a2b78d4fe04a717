/*
 * Builds the rows of a lazy list in one of two layouts, picked by the option number that each
 * secondary constructor fixes. The primary constructor is private, so every instance comes from
 * the fleet constructor (option 0) or the fundraising constructor (option 1). Both constructors
 * store differently typed arguments in the same untyped fields items, extra, owner, subject and
 * sink. invoke is passed as the LazyColumn content and casts those fields back to the types its
 * constructor put there, so each branch and its constructor must stay paired. The MutableState
 * holders are handed through to the row composables.
 */
package app.ui2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportListDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import java.io.Serializable

// Option 0 fills the fleet consist list, option 1 the fundraising report list.
internal class CampaignListContent private constructor(
    private val option: Int,
    private val canManage: Boolean,
    private val titleState: MutableState<*>,
    private val campaignsState: MutableState<*>,
    private val reportsState: MutableState<*>,
    private val statusState: MutableState<*>,
    private val toggleState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val items: Any?,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val extra: Serializable,
    private val subject: Any?,
    private val listener: (() -> Unit)?,
    private val owner: Any?,
    private val selectionState: MutableState<*>,
    private val refreshState: MutableState<*>,
    private val sink: Any,
) : (LazyListScope) -> Unit {
    /**
     * Fleet variant: vehicles go into items, details into extra, the organisation into owner and
     * the callback into sink. The option 0 branch of invoke casts exactly these slots back, so
     * moving an argument to another slot here means changing that cast too.
     */
    constructor(
        vehicles: ArrayList<VehicleListItemDto>,
        canManage: Boolean,
        details: ArrayList<VehicleListDetailDto>,
        subject: FleetConsistDto?,
        listener: (() -> Unit)?,
        titleState: MutableState<*>,
        campaignsState: MutableState<*>,
        reportsState: MutableState<*>,
        statusState: MutableState<*>,
        toggleState: MutableState<*>,
        loadingState: MutableState<*>,
        selectionState: MutableState<*>,
        scope: CoroutineScope,
        application: M131Application,
        owner: OrganizationEntity,
        sink: Function1<*, Unit>,
        refreshState: MutableState<*>,
    ) : this(
        option = 0,
        canManage = canManage,
        titleState = titleState,
        campaignsState = campaignsState,
        reportsState = reportsState,
        statusState = statusState,
        toggleState = toggleState,
        loadingState = loadingState,
        items = vehicles,
        scope = scope,
        application = application,
        extra = details,
        subject = subject,
        listener = listener,
        owner = owner,
        selectionState = selectionState,
        refreshState = refreshState,
        sink = sink,
    )

    /**
     * This is the fundraising variant (option 1). The launcher goes into items, the organisation's
     * id into extra, the Context into owner, and sink is a MutableState.
     */
    constructor(
        listener: (() -> Unit)?,
        scope: CoroutineScope,
        owner: Context,
        application: M131Application,
        subject: FundraisingCampaignDto,
        items: ManagedActivityResultLauncher<*, *>,
        extra: String,
        titleState: MutableState<*>,
        campaignsState: MutableState<*>,
        reportsState: MutableState<*>,
        statusState: MutableState<*>,
        toggleState: MutableState<*>,
        loadingState: MutableState<*>,
        selectionState: MutableState<*>,
        refreshState: MutableState<*>,
        sink: MutableState<*>,
        canManage: Boolean,
    ) : this(
        option = 1,
        canManage = canManage,
        titleState = titleState,
        campaignsState = campaignsState,
        reportsState = reportsState,
        statusState = statusState,
        toggleState = toggleState,
        loadingState = loadingState,
        items = items,
        scope = scope,
        application = application,
        extra = extra,
        subject = subject,
        listener = listener,
        owner = owner,
        selectionState = selectionState,
        refreshState = refreshState,
        sink = sink,
    )

    /**
     * Only registers items with the LazyListScope, and each item lambda composes later when its
     * row is shown. State values read directly here, such as titleState, toggleState and
     * loadingState, decide which items get registered.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        // Any option other than 0 takes the fundraising branch.
        when (option) {
            0 -> {
                // In the fleet variant subject may be null. The header receives the null, and the
                // listener row further down is skipped.
                val consist = subject as FleetConsistDto?
                LazyColumn.item { FleetConsistHeader(consist, canManage) }
                (titleState.value as String?)?.let { message ->
                    LazyColumn.item { RowContent(message, 2)(null) }
                }
                // The three detail sections share one composable and are told apart by its third
                // argument; each section gets its own state holder.
                LazyColumn.item { FleetDetailItems(campaignsState, canManage, 0)(null, currentComposer, 0) }
                LazyColumn.item { FleetDetailItems(reportsState, canManage, 1)(null, currentComposer, 0) }
                LazyColumn.item { FleetDetailItems(statusState, canManage, 2)(null, currentComposer, 0) }
                LazyColumn.item { FleetVehiclesHeader() }
                // This unchecked cast holds for option 0 because the fleet constructor only
                // accepts ArrayList<VehicleListItemDto>.
                val vehicles = items as ArrayList<VehicleListItemDto>
                // The empty text is added on top of the items call below, which then adds no rows.
                if (vehicles.isEmpty()) {
                    LazyColumn.item { FleetEmptyText() }
                }
                // Keys come from vehicle ids, so ids must be unique within the list, because
                // LazyColumn throws on a duplicate key.
                LazyColumn.items(vehicles, key = { it.id }) { vehicle ->
                    FleetVehicleItem(vehicle, toggleState, canManage, loadingState, selectionState)
                }
                // The details section appears only for managers and only when there are details,
                // so the header is not added for an empty list.
                if (canManage) {
                    val details = extra as ArrayList<VehicleListDetailDto>
                    if (details.isNotEmpty()) {
                        LazyColumn.item { FleetDetailsHeader() }
                        // Each detail is wrapped in a one-element list. toggleState is cast to
                        // MutableState<String?>, which holds only if the caller's toggle state
                        // carries a nullable String.
                        LazyColumn.items(details, key = { it.id }) { detail ->
                            VehicleListItems(arrayListOf<Any?>(detail), toggleState as MutableState<String?>, 0)(this, 0, currentComposer, 0)
                        }
                    }
                }
                // This separate canManage check places the admin rows after the details section.
                // With canManage false, the list goes straight from the vehicles to the bottom
                // spacer.
                if (canManage) {
                    val organization = owner as OrganizationEntity
                    val onOrganizationAction = sink as Function1<*, Unit>
                    LazyColumn.item {
                        AdminContentLambda(
                            onOrganizationAction, scope, application, consist, organization, campaignsState,
                            toggleState, reportsState, statusState, loadingState, refreshState, titleState,
                        )
                    }
                    // The action row needs both a listener and a non-null consist; if either is
                    // missing, the row is skipped.
                    listener?.takeIf { consist != null }?.let { action ->
                        LazyColumn.item {
                            LazyItemLambda(action, refreshState, 3)
                        }
                    }
                }
                // The spacer is always the last row of the fleet layout.
                LazyColumn.item { ListBottomSpacer() }
            }
            else -> {
                LazyColumn.item { SettingsListContent(v0.V_2.of(titleState), v0.V_2.of(campaignsState), 15).invoke(this, v0.n_2.of(currentComposer), 0) }
                // The first settings row is always shown, and the second one only for managers.
                if (canManage) {
                    LazyColumn.item { SettingsListContent(v0.V_2.of(reportsState), v0.V_2.of(statusState), 16).invoke(this, v0.n_2.of(currentComposer), 0) }
                }
                // In this variant toggleState must hold a FundraisingReportListDto, or these casts
                // throw ClassCastException when invoke runs.
                if ((toggleState.value as FundraisingReportListDto).schedule.isNotEmpty()) {
                    LazyColumn.item { ScheduleHeader() }
                    val schedule = (toggleState.value as FundraisingReportListDto).schedule
                    // Schedule entries are keyed by id, so their ids must be unique as well.
                    LazyColumn.items(schedule, key = { it.id }) { entry ->
                        LazyItemRenderer2(4, listOf(entry))(this, 0)
                    }
                }
                val empty = (toggleState.value as FundraisingReportListDto).results.isEmpty()
                // The no-reports text needs both an empty result list and a true loadingState, and
                // loadingState must hold a Boolean for the cast to succeed.
                if (empty && loadingState.value as Boolean) {
                    LazyColumn.item { NoReportsText() }
                }
                val results = (toggleState.value as FundraisingReportListDto).results
                // These casts succeed only for instances built by the fundraising constructor.
                // They run once here, so each report row receives values that are already typed.
                val organizationId = extra as String
                val campaign = subject as FundraisingCampaignDto
                val reportSink = sink as MutableState<*>
                val launcher = items as ManagedActivityResultLauncher<*, *>
                val context = owner as Context
                // One row per report, keyed by report id; each row receives every shared state
                // holder together with the launcher and the context.
                LazyColumn.items(results, key = { it.id }) { report ->
                    FundraisingReportItemContent(
                        report, launcher, scope, application, organizationId, campaign, listener, context,
                        reportsState, titleState, campaignsState, toggleState, loadingState,
                        selectionState, refreshState, reportSink,
                    )
                }
            }
        }
    }
}
