/*
 * Builds the rows of a lazy list for one of two screens, with the screen fixed by the constructor
 * used and checked on every call to invoke. Both constructors fill the same fields, and the five
 * slots typed Any (source, items, items2, overview, organization) hold different kinds of values
 * in each branch, so invoke casts them back according to branch. Branch 0 appends a fixed sequence
 * of fleet consist rows: headers, optional labels, keyed and unkeyed lists, and settings rows that
 * each pair one state with status. Branch 1 appends optional title rows, then a section picked by
 * the Mode held in status. The MutableState fields belong to the caller, so each invoke reads
 * their current values.
 */
package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.PublicOplSummaryDto
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.PublicRequestsDto
import kotlinx.coroutines.CoroutineScope

// LazyColumn content for two screens; branch selects which list is built
class FleetListBuilder : Function1<LazyListScope, Unit> {
    /**
     * Set only by the constructors to 0 or 1; invoke treats any value other than 0 as branch 1.
     */
    private val branch: Int

    // these slots hold different types depending on branch
    private val source: Any
    /**
     * Branch 0: the route ArrayList shown by RouteListContent. Branch 1: the
     * ActivityResultLauncher, cast back only under Mode.PROFILE.
     */
    private val items: Any
    /**
     * Branch 0: the extra ArrayList given to the first ScreenContentLambda15 row. Branch 1:
     * firstAction.
     */
    private val items2: Any
    /**
     * Branch 0: the FleetOverviewDto reused by many rows. Branch 1: secondAction.
     */
    private val overview: Any
    /**
     * Branch 0: the OrganizationEntity. Branch 1: extraState, a MutableState, read back only under
     * Mode.PROFILE.
     */
    private val organization: Any

    /**
     * Read as a nullable String in both branches; a null value drops its label row, but the state
     * is still passed on to FleetContentLambda or IntegrationLazyContent.
     */
    private val title: MutableState<*>
    private val subtitle: MutableState<*>
    /**
     * Passed to nearly every branch-0 row; branch 1 casts its value instead.
     */
    private val status: MutableState<*>
    /**
     * Branch 1 under RESERVATIONS reads it as a List of EntryDataViewModel.
     */
    private val entries: MutableState<*>
    private val filterA: MutableState<*>
    private val filterB: MutableState<*>
    private val navigator: CoroutineScope
    private val application: M131Application
    private val flagA: MutableState<*>
    private val flagB: MutableState<*>
    /**
     * Branch 1 under REQUESTS casts its value to a non-null PublicRequestsDto, so it must not be
     * null in that mode.
     */
    private val requestsState: MutableState<*>
    private val interestsState: MutableState<*>
    /**
     * Nullable PublicProfileDto; a null value leaves the PROFILE section empty.
     */
    private val profileState: MutableState<*>
    private val sectionState: MutableState<*>
    private val detailState: MutableState<*>
    private val flagC: MutableState<*>
    private val noteState: MutableState<*>
    /**
     * Branch 0 reads its value as a List and adds one ListIndexAction row per element.
     */
    private val listState: MutableState<*>
    /**
     * Branch 0 reads its value as a List of OccupancyRowDto, keyed by id.
     */
    private val participants: MutableState<*>
    private val actionF: MutableState<*>
    private val actionG: MutableState<*>
    private val actionH: MutableState<*>

    // branch=0 secondary constructor
    constructor(
        source: FleetConsistDto,
        title: MutableState<*>,
        items: ArrayList<*>,
        subtitle: MutableState<*>,
        status: MutableState<*>,
        entries: MutableState<*>,
        overview: FleetOverviewDto,
        filterA: MutableState<*>,
        filterB: MutableState<*>,
        navigator: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity,
        flagA: MutableState<*>,
        flagB: MutableState<*>,
        requestsState: MutableState<*>,
        interestsState: MutableState<*>,
        profileState: MutableState<*>,
        sectionState: MutableState<*>,
        detailState: MutableState<*>,
        flagC: MutableState<*>,
        noteState: MutableState<*>,
        listState: MutableState<*>,
        items2: ArrayList<*>,
        participants: MutableState<*>,
        actionF: MutableState<*>,
        actionG: MutableState<*>,
        actionH: MutableState<*>
    ) {
        // Every branch-0 argument goes to the field of the same name, so the Any slots hold
        // exactly the types that branch 0 casts to.
        branch = 0
        this.source = source
        this.title = title
        this.items = items
        this.subtitle = subtitle
        this.status = status
        this.entries = entries
        this.overview = overview
        this.filterA = filterA
        this.filterB = filterB
        this.navigator = navigator
        this.application = application
        this.organization = organization
        this.flagA = flagA
        this.flagB = flagB
        this.requestsState = requestsState
        this.interestsState = interestsState
        this.profileState = profileState
        this.sectionState = sectionState
        this.detailState = detailState
        this.flagC = flagC
        this.noteState = noteState
        this.listState = listState
        this.items2 = items2
        this.participants = participants
        this.actionF = actionF
        this.actionG = actionG
        this.actionH = actionH
    }

    // branch=1 secondary constructor
    constructor(
        title: MutableState<*>,
        subtitle: MutableState<*>,
        status: MutableState<*>,
        entries: MutableState<*>,
        navigator: CoroutineScope,
        application: M131Application,
        context: Context,
        filterA: MutableState<*>,
        filterB: MutableState<*>,
        flagA: MutableState<*>,
        flagB: MutableState<*>,
        requestsState: MutableState<*>,
        interestsState: MutableState<*>,
        profileState: MutableState<*>,
        launcher: ActivityResultLauncher<Any?>,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        sectionState: MutableState<*>,
        detailState: MutableState<*>,
        flagC: MutableState<*>,
        noteState: MutableState<*>,
        listState: MutableState<*>,
        participants: MutableState<*>,
        actionF: MutableState<*>,
        actionG: MutableState<*>,
        actionH: MutableState<*>,
        extraState: MutableState<*>
    ) {
        // Branch 1 reuses the untyped slots for unrelated values, so invoke must cast each one
        // back by branch; swapping these assignments breaks the casts silently until the
        // PROFILE tab renders.
        branch = 1
        this.title = title
        this.subtitle = subtitle
        this.status = status
        this.entries = entries
        this.navigator = navigator
        this.application = application
        // The Context sits in source and is cast back under both RESERVATIONS and PROFILE.
        this.source = context
        this.filterA = filterA
        this.filterB = filterB
        this.flagA = flagA
        this.flagB = flagB
        this.requestsState = requestsState
        this.interestsState = interestsState
        this.profileState = profileState
        this.items = launcher
        this.items2 = firstAction
        this.overview = secondAction
        this.sectionState = sectionState
        this.detailState = detailState
        this.flagC = flagC
        this.noteState = noteState
        this.listState = listState
        this.participants = participants
        this.actionF = actionF
        this.actionG = actionG
        this.actionH = actionH
        this.organization = extraState
    }

    /**
     * Each scope.item or scope.items call appends to the list, so list order is call order. The
     * casts run in invoke itself, so a slot or state of the wrong type throws while the list is
     * being built, before any row is composed.
     */
    override fun invoke(scope: LazyListScope) {
        if (branch == 0) {
            val consist = source as FleetConsistDto
            scope.item { FleetConsistCard(consist, 1)(Unit) }
            // The title value is read once, here, so the label shows the value from this call to
            // invoke.
            val a = title.value as String?; if (a != null) scope.item { LabelContent3(a, 1)(Unit) }
            scope.item { OverviewDivider() }
            val routes = items as ArrayList<*>
            scope.item { RouteListContent(routes, subtitle, status, entries) }
            val fleetOverview = overview as FleetOverviewDto
            scope.item { ComposeContentLambda3(fleetOverview, filterA, filterB, status) }
            val org = organization as OrganizationEntity
            // Alongside the shared states, this row gets the cast consist and org.
            scope.item { FleetContentLambda(subtitle, navigator, application, org, consist, filterA, filterB, flagA, flagB, requestsState, interestsState, profileState, sectionState, detailState, flagC, entries, status, title, noteState, listState) }
            val b = noteState.value as String?; if (b != null) scope.item { NoteLabelContent(b) }
            // No key is given, so these rows are identified by their position.
            scope.items(listState.value as List<*>) { item -> ListIndexAction(item) }
            scope.item { ChecklistHeader() }
            val extraList = items2 as ArrayList<*>
            // Rows 1 and 2 pair the extra list with flagA and the overview with flagB. Rows 3 to
            // 10 below each pair one state with status, and the trailing numbers follow that
            // order.
            scope.item(content = D0.i(ScreenContentLambda15(extraList, v0.V_2.of<Any?>(flagA), v0.V_2.of<Any?>(status), 1), true, 0))
            scope.item(content = D0.i(ScreenContentLambda15(fleetOverview, v0.V_2.of<Any?>(flagB), v0.V_2.of<Any?>(status), 2), true, 0))
            scope.item(content = D0.i(SettingsListContent(v0.V_2.of(requestsState), v0.V_2.of(status), 3), true, 0))
            scope.item(content = D0.i(SettingsListContent(v0.V_2.of(interestsState), v0.V_2.of(status), 4), true, 0))
            scope.item(content = D0.i(SettingsListContent(v0.V_2.of(profileState), v0.V_2.of(status), 5), true, 0))
            scope.item(content = D0.i(SettingsListContent(v0.V_2.of(sectionState), v0.V_2.of(status), 6), true, 0))
            scope.item { ParticipantsHeader() }
            val rows = participants.value as List<OccupancyRowDto>
            // Keys come from id, so ids must be unique within rows, because a lazy list rejects
            // duplicate keys.
            scope.items(rows, key = { it.id }) { row ->
                FleetListItemContent(listOf(row), fleetOverview, participants, status, 0)(this, 0, currentComposer, 0)
            }
            scope.item { ActionsHeader() }
            scope.item(content = D0.i(SettingsListContent(v0.V_2.of(detailState), v0.V_2.of(status), 7), true, 0))
            scope.item(content = D0.i(SettingsListContent(v0.V_2.of(flagC), v0.V_2.of(status), 8), true, 0))
            scope.item(content = D0.i(SettingsListContent(v0.V_2.of(actionF), v0.V_2.of(status), 9), true, 0))
            scope.item(content = D0.i(SettingsListContent(v0.V_2.of(actionG), v0.V_2.of(status), 10), true, 0))
            // This slot receives nearly every state together with the overview.
            scope.item(content = D0.i(
                ScreenSlotLambda(v0.V_2.of<Any?>(subtitle), v0.V_2.of<Any?>(flagA), fleetOverview, v0.V_2.of<Any?>(flagB), v0.V_2.of<Any?>(requestsState), v0.V_2.of<Any?>(interestsState), v0.V_2.of<Any?>(profileState), v0.V_2.of<Any?>(filterA), v0.V_2.of<Any?>(filterB), v0.V_2.of<Any?>(participants), v0.V_2.of<Any?>(sectionState), v0.V_2.of<Any?>(detailState), v0.V_2.of<Any?>(flagC), v0.V_2.of<Any?>(actionF), v0.V_2.of<Any?>(actionG), v0.V_2.of<Any?>(status), v0.V_2.of<Any?>(entries), v0.V_2.of<Any?>(title), v0.V_2.of<Any?>(actionH)),
                true, 0,
            ))
            // Always the last row of branch 0.
            scope.item { BottomSpacer() }
        } else {
            // Each of title and subtitle adds one RowContent when its value is not null, so with
            // both null the list starts straight with the mode section.
            val a = title.value as String?; if (a != null) scope.item { RowContent(a, 2)(null) }
            val b = subtitle.value as String?; if (b != null) scope.item { RowContent(b, 2)(null) }
            // status must hold a Mode in this branch; GALLERY and RIDES (shown outside the list) add
            // nothing beyond the optional title rows, giving an almost empty list.
            when (status.value as Mode) {
                Mode.GALLERY -> {}
                Mode.RIDES -> {}
                Mode.RESERVATIONS -> {
                    val context = source as Context
                    scope.item { OverseersHeader() }
                    // An empty list gives one EmptyOverseersText row. Otherwise the value is read
                    // again and cast to typed entries.
                    if ((entries.value as List<*>).isEmpty()) { scope.item { EmptyOverseersText() } }
                    else {
                        val entryList = entries.value as List<EntryDataViewModel>
                        // Keyed by entry id, so ids must be unique.
                        scope.items(entryList, key = { it.id }) { entry ->
                            ItemContentLambda2(listOf(entry), navigator, application, context, filterA, filterB, subtitle, flagA)(this, 0, currentComposer, 0)
                        }
                    }
                }
                Mode.REQUESTS -> {
                    scope.item { RequestsHeader() }
                    scope.item { MainScreenContent(flagB) }
                    // Each check re-reads and re-casts the state. For example, with 2 interests
                    // and no opl the rows are RequestsHeader, MainScreenContent, InterestsHeader
                    // and two interest rows, and NoRequestsText is skipped.
                    if ((requestsState.value as PublicRequestsDto).interests.isNotEmpty()) {
                        scope.item { InterestsHeader() }
                        val interests: List<PublicInterestSummaryDto> = (requestsState.value as PublicRequestsDto).interests
                        scope.items(interests, key = { it.id }) { interest -> LazyItemContent(listOf(interest), interestsState, 3)(this, 0) }
                    }
                    if ((requestsState.value as PublicRequestsDto).opl.isNotEmpty()) {
                        scope.item { OplHeader() }
                        val opl: List<PublicOplSummaryDto> = (requestsState.value as PublicRequestsDto).opl
                        scope.items(opl, key = { it.id }) { entry -> LazyItemRenderer2(13, listOf(entry))(this, 0) }
                    }
                    // Appears only when both lists are empty, so each mode state ends with at
                    // least RequestsHeader, MainScreenContent and one more row.
                    if ((requestsState.value as PublicRequestsDto).interests.isEmpty() && (requestsState.value as PublicRequestsDto).opl.isEmpty()) { scope.item { NoRequestsText() } }
                }
                Mode.PROFILE -> {
                    val a2 = profileState.value as PublicProfileDto?
                    if (a2 != null) {
                        val context = source as Context
                        // Because of erasure, these casts check only the raw types
                        // ActivityResultLauncher and Function0, not their type arguments.
                        val launcher = items as ActivityResultLauncher<Any?>
                        val firstAction = items2 as () -> Unit
                        val secondAction = overview as () -> Unit
                        val extraState = organization as MutableState<*>
                        // The whole profile screen is one item, which also receives title.
                        scope.item { IntegrationLazyContent(a2, context, launcher, firstAction, secondAction, navigator, application, sectionState, detailState, flagC, noteState, listState, participants, actionF, actionG, actionH, extraState, title) }
                    }
                }
            }
        }
    }
}
