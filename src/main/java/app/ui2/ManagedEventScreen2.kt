/*
 * Draws the managed-event screen as a vertical column that fills the padded area. The column holds
 * a title and subtitle, an optional preset entry for managers or dispatchers, and the ride editor
 * section, which receives the current list, filter, draft and permission values. Most of the body
 * builds callback objects around the MutableState fields held in the constructor and remembers
 * them in the composition, so the editor gets the same instances across recompositions. Each
 * callback is rebuilt only when the states or organization it depends on change, and some are
 * built only once. The composer calls must run in the same order on every pass, because remembered
 * values are found by their position inside each replace group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventFilterDto
import cz.valrator.kontrola.data.ManagedEventOrganizationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SavedEventDraftPageDto
import handlers.ParentCallbackAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the (PaddingValues, Composer, Int) function type, so the caller passes the padding,
 * the active composer and the change flags directly. All screen state lives in the MutableState
 * constructor fields, which the callbacks built below read and write.
 */
class ManagedEventScreen2(
    val eventClickHandler: ((Any?, Any?) -> Unit)?,
    val organization: OrganizationEntity?,
    val application: M131Application,
    val items: ArrayList<*>,
    val mode: ReservationStatus,
    val query: MutableState<String>,
    val dateFilter: MutableState<Any?>,
    val locationFilter: MutableState<Any?>,
    val organizationFilter: MutableState<Any?>,
    val secondaryFilter: MutableState<Any?>,
    val navigator: CoroutineScope,
    val selectedEventId: MutableState<Any?>,
    val parentCallback: ((Any?, Any?, Any?) -> Unit)?,
    val title: MutableState<String>,
    val subtitle: MutableState<String>,
    val eventList: MutableState<List<*>>,
    val crewList: MutableState<List<*>>,
    val filter: MutableState<ManagedEventFilterDto>,
    val draft: MutableState<SavedEventDraftPageDto?>,
    val isLoading: MutableState<Boolean>,
    val showDetail: MutableState<Boolean>,
    val managedOrganization: MutableState<ManagedEventOrganizationDto?>,
    val selectStart: MutableState<Any?>,
    val selectEnd: MutableState<Any?>,
    val selectStartCallback: MutableState<Any?>,
    val selectEndCallback: MutableState<Any?>,
    val onSelectAll: MutableState<Any?>,
    val onFilterClick: MutableState<Any?>,
    val onSortClick: MutableState<Any?>,
    val crewSelection: MutableState<Any?>,
    val crewCallback: MutableState<Any?>,
    val crewUpdate: MutableState<Any?>,
    val onStatusChange: MutableState<Any?>,
    val searchText: MutableState<Any?>,
    val actionTarget: MutableState<Any?>,
    val editTarget: MutableState<Any?>,
    val crewTarget: MutableState<Any?>,
    val pendingSave: MutableState<Any?>,
    val saveError: MutableState<Any?>,
    val saveResult: MutableState<Any?>,
    val deleteTarget: MutableState<Any?>,
    val footerText: MutableState<String>,
) : (PaddingValues, Composer, Int) -> Unit {
    // Either skips the whole column or rebuilds it, depending on the change flags and on whether
    // padding changed.
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller already reports padding in the bits of changed masked by 6, that report is
        // kept. Otherwise padding is compared here and 4 (changed) or 2 (same) is ORed in.
        // Example: changed 0 with new padding gives dirty 4.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // The body is skipped only when dirty and 19 equals 18 and the composer allows skipping.
        // Example: changed 16 with unchanged padding gives dirty 18, so the body is skipped.
        // Changed 0 gives dirty 2 or 4, which never matches, so the body always runs.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column layout node filling the padded area
            val modifier = Modifier.padding(padding).fillMaxSize()
            // The children stack from the top and align to the start edge.
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The modifier is resolved against this composer before the node starts. It is
            // assigned with SetModifier only after the measure policy, the locals and the key hash
            // are set.
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A new layout node is created only while inserting. On recomposition the existing
            // node is reused, and the endNode at the bottom of the body closes it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in a slot and pushed to the node only on insert or when it
            // differs from the remembered one, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Emitted first, so the title and subtitle sit at the top of the column.
            ManagedEventComposables.TitleSubtitle(title.value, subtitle.value, composer, 0)
            // Wrapping the optional preset entry in its own group keeps its presence or absence
            // from shifting the slots of the remembered values that follow.
            composer.startReplaceGroup(-361270131)
            // The local copy lets the null check smart-cast the organization for the calls below.
            val currentOrganization = organization
            if (eventClickHandler != null && currentOrganization != null && DateUtils.isManagerOrDispatcher(
                    currentOrganization
                )
            ) {
                // Shown only when a click handler exists and the organization passes
                // isManagerOrDispatcher. The entry works on the "event" entity type for this
                // organization's id.
                showPresetEntry(
                    application = application,
                    organizationId = currentOrganization.id,
                    entityType = "event",
                    onDataReady = eventClickHandler,
                    modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 4.dp),
                    composer = composer,
                    changed = 24960,
                    changed1 = 0
                )
            }
            composer.endReplaceGroup()
            // Reading each value here subscribes this scope to those states, so a change to any of
            // them recomposes the column.
            val events = eventList.value
            val crewMembers = crewList.value
            val currentFilter = filter.value
            val currentQuery = query.value
            val currentDraft = draft.value
            val isLoadingValue = isLoading.value
            val showDetailValue = showDetail.value
            val managedOrg = managedOrganization.value
            // A managed organization only counts when it is the one being shown
            val canManage = managedOrg != null && managedOrg.id == currentOrganization?.id
            val canManageEvents =
                if (canManage) managedOrg?.canManageEvents ?: false else currentOrganization != null && DateUtils.isManagerOrDispatcher(
                    currentOrganization
                )
            val isReadOnly = !canManageEvents

            // Callbacks cached in the composition
            composer.startReplaceGroup(-1224400529)
            // Uses the non-short-circuit or, so both changed calls always run. Each call records
            // its value in a slot, and skipping one would shift every later slot.
            var invalid = composer.changed(query) or composer.changed(dateFilter)
            var cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                // Rebuilt when either the query state or the date filter state is replaced.
                // Variants 3 and 1 of this handler share the same inputs but live in separate
                // groups.
                cached = FilterQueryHandler(query, dateFilter, subtitle, title, 3)
                composer.updateRememberedValue(cached)
            }
            val onQueryChange = cached as FilterQueryHandler
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1224400529)
            invalid = composer.changed(query) or composer.changed(dateFilter)
            cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = FilterQueryHandler(query, dateFilter, subtitle, title, 1)
                composer.updateRememberedValue(cached)
            }
            val onQuerySearch = cached as FilterQueryHandler
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            invalid = composer.changed(dateFilter)
            cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                // Rebuilt only when the dateFilter state object itself changes.
                cached = StateSetter(0, dateFilter)
                composer.updateRememberedValue(cached)
            }
            val onDateFilterChange = cached as StateSetter
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1224400529)
            invalid = composer.changed(locationFilter) or composer.changed(dateFilter)
            cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                // Depends on the location and date filter states. The title and subtitle states
                // are captured but are not checked for change.
                cached = FilterQueryHandler(locationFilter, dateFilter, subtitle, title, 2)
                composer.updateRememberedValue(cached)
            }
            val onLocationFilterChange = cached as FilterQueryHandler
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            cached = composer.rememberedValue()
            // Remembered with no inputs, so it keeps the selectStart and selectEnd objects from
            // the first composition even if a later call passes different ones.
            if (cached === Composer.Empty) {
                cached = StateResetAction(selectStart, selectEnd, 29)
                composer.updateRememberedValue(cached)
            }
            val onSelectionReset = cached as StateResetAction
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1224400529)
            // Any change among the organization and the three filter states rebuilds the handler,
            // so it never filters against a stale organization.
            invalid = composer.changed(currentOrganization) or composer.changed(locationFilter) or
                composer.changed(organizationFilter) or composer.changed(secondaryFilter)
            cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = OrganizationFilterHandler(
                    currentOrganization,
                    locationFilter,
                    organizationFilter,
                    secondaryFilter,
                    0
                )
                composer.updateRememberedValue(cached)
            }
            val onOrganizationFilterChange = cached as OrganizationFilterHandler
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            cached = composer.rememberedValue()
            // This setter and the run of setters and pair handlers that follow are also remembered
            // only once. Each one stays bound to the state it was given on first composition.
            if (cached === Composer.Empty) {
                cached = StateSetter(1, selectStartCallback)
                composer.updateRememberedValue(cached)
            }
            val updateSelectStartCallback = cached as StateSetter
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StateSetter(2, selectEndCallback)
                composer.updateRememberedValue(cached)
            }
            val updateSelectEndCallback = cached as StateSetter
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StateSetter(3, onSelectAll)
                composer.updateRememberedValue(cached)
            }
            val updateOnSelectAll = cached as StateSetter
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StateSetter(4, onFilterClick)
                composer.updateRememberedValue(cached)
            }
            val updateOnFilterClick = cached as StateSetter
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StateSetter(5, onSortClick)
                composer.updateRememberedValue(cached)
            }
            val updateOnSortClick = cached as StateSetter
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StateSetter(6, crewSelection)
                composer.updateRememberedValue(cached)
            }
            val updateCrewSelection = cached as StateSetter
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StatePairHandler(crewCallback, crewUpdate, 0)
                composer.updateRememberedValue(cached)
            }
            val crewCallbackHandler = cached as StatePairHandler
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StatePairHandler(onStatusChange, searchText, 1)
                composer.updateRememberedValue(cached)
            }
            val statusSearchHandler = cached as StatePairHandler
            composer.endReplaceGroup()
            // The && binds tighter than the ||, so a superuser session yields true even when the
            // organization is null.
            val isManagerOrSuperuser =
                currentOrganization != null && currentOrganization.isManager || application.session.isSuperuser
            composer.startReplaceGroup(5004770)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StateSetter(7, actionTarget)
                composer.updateRememberedValue(cached)
            }
            val updateActionTarget = cached as StateSetter
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StateSetter(8, editTarget)
                composer.updateRememberedValue(cached)
            }
            val updateEditTarget = cached as StateSetter
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StateValueHandler(1, editTarget)
                composer.updateRememberedValue(cached)
            }
            val editTargetHandler = cached as StateValueHandler
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            cached = composer.rememberedValue()
            if (cached === Composer.Empty) {
                cached = StateValueHandler(2, crewTarget)
                composer.updateRememberedValue(cached)
            }
            val crewTargetHandler = cached as StateValueHandler
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1224400529)
            // The organization is compared with equals, while the navigator and application are
            // compared by identity. A new scope or application instance therefore rebuilds the
            // task even if it is equal to the old one.
            invalid = composer.changed(currentOrganization) or composer.changedInstance(navigator) or
                composer.changedInstance(application)
            cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = ManagedEventTask(
                    currentOrganization,
                    navigator,
                    pendingSave,
                    saveError,
                    saveResult,
                    title,
                    application,
                    0
                )
                composer.updateRememberedValue(cached)
            }
            // The save task writes its progress into pendingSave, saveError and saveResult, and
            // updates title.
            val saveTask = cached as ManagedEventTask
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            invalid = composer.changed(selectedEventId)
            cached = composer.rememberedValue()
            // Unlike the other value handlers, this one is also rebuilt when the selectedEventId
            // state object is replaced.
            if (invalid || cached === Composer.Empty) {
                cached = StateValueHandler(0, selectedEventId)
                composer.updateRememberedValue(cached)
            }
            val selectedEventHandler = cached as StateValueHandler
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            invalid = composer.changed(currentOrganization)
            cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                // Tied to the organization, so deleting always goes through the organization
                // currently shown.
                cached = OrganizationEventHandler(currentOrganization, deleteTarget)
                composer.updateRememberedValue(cached)
            }
            val deleteTargetHandler = cached as OrganizationEventHandler
            composer.endReplaceGroup()
            // The outer group keeps the slots of the null and non-null branches apart. Switching
            // parentCallback between null and non-null therefore does not misalign the remembered
            // values after it.
            composer.startReplaceGroup(-361151547)
            val currentParentCallback = parentCallback
            val parentCallbackHandler: ParentCallbackAdapter?
            if (currentParentCallback == null) {
                parentCallbackHandler = null
            } else {
                composer.startReplaceGroup(-1633490746)
                invalid = composer.changed(currentOrganization) or composer.changed(currentParentCallback)
                cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    // Rebuilt when either the organization or the callback changes. With no parent
                    // callback, the editor receives null.
                    cached = ParentCallbackAdapter(13, currentOrganization, currentParentCallback)
                    composer.updateRememberedValue(cached)
                }
                parentCallbackHandler = cached as ParentCallbackAdapter
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            val footer = footerText.value
            composer.startReplaceGroup(-1224400529)
            invalid = composer.changed(currentOrganization) or composer.changedInstance(navigator) or
                composer.changedInstance(application)
            // The mode is compared by its ordinal, so switching the reservation status rebuilds
            // the submit task with the new mode.
            invalid = composer.changed(mode.ordinal) or invalid
            cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                // Unlike the save task, this task is given footerText, the mode and eventList, so
                // it can update the footer and the event list.
                cached = ManagedEventTask(
                    currentOrganization,
                    navigator,
                    footerText,
                    title,
                    application,
                    mode,
                    eventList
                )
                composer.updateRememberedValue(cached)
            }
            val submitTask = cached as ManagedEventTask
            composer.endReplaceGroup()
            // The editor receives every value and callback in this fixed order. It is emitted
            // inside the column node, so it lays out below the title and the optional preset
            // entry.
            ManagedEventComposables.RideEditorSection(
                items,
                currentOrganization,
                events,
                crewMembers,
                currentFilter,
                currentQuery,
                currentDraft,
                mode,
                isLoadingValue,
                showDetailValue,
                isReadOnly,
                onQueryChange,
                onQuerySearch,
                onDateFilterChange,
                onLocationFilterChange,
                onSelectionReset,
                onOrganizationFilterChange,
                updateSelectStartCallback,
                updateSelectEndCallback,
                updateOnSelectAll,
                updateOnFilterClick,
                updateOnSortClick,
                updateCrewSelection,
                crewCallbackHandler,
                statusSearchHandler,
                isManagerOrSuperuser,
                updateActionTarget,
                updateEditTarget,
                editTargetHandler,
                crewTargetHandler,
                saveTask,
                selectedEventHandler,
                deleteTargetHandler,
                parentCallbackHandler,
                footer,
                submitTask,
                composer,
                0
            )
            // Closes the layout node started by startReusableNode. Every child emitted before this
            // line becomes a child of the column.
            composer.endNode()
        }
    }
}
