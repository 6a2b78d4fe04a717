/*
 * Builds the rows of a lazy list for an event collaboration dashboard from one dashboard DTO and
 * many Compose states that the caller owns. invoke appends items in a fixed order. First come an
 * optional banner, event info, a partner-publications panel and a map colour item. Then a
 * collaboration panel that is always present, organizer management when access allows it, and
 * preflight issues when there are any. Last come three sections that are always added. Several
 * sections receive the same banner, sort, organizer, filter, tab and search states, so a write
 * made by one section is seen by the others.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import kotlinx.coroutines.CoroutineScope

internal class EventDashboardContent(private val dashboard: EventCollaborationDashboardDto, private val bannerState: MutableState<String?>, private val selectedTabState: MutableState<Any?>, private val organizerState: MutableState<Any?>, private val scope: CoroutineScope, private val application: M131Application, private val clubName: String, private val filterState: MutableState<Any?>, private val searchState: MutableState<Any?>, private val sortState: MutableState<Any?>, private val pageState: MutableState<Any?>, private val refreshState: MutableState<Any?>, private val errorState: MutableState<Any?>, private val dialogState: MutableState<Any?>, private val menuState: MutableState<Any?>, private val actionState: MutableState<Any?>, private val managerState: MutableState<Any?>, private val inviteState: MutableState<Any?>, private val copyState: MutableState<Any?>, private val linkState: MutableState<Any?>, private val shareState: MutableState<Any?>, private val exportState: MutableState<Any?>, private val statusState: MutableState<Any?>, private val statusText: String, private val draftState: MutableState<Any?>, private val validState: MutableState<Any?>, private val hintState: MutableState<Any?>, private val notesState: MutableState<Any?>) : Function1<LazyListScope, Unit> {
    /**
     * Each item call appends one row, so the order of the blocks below is the order on screen, and
     * a row whose condition fails is simply left out.
     */
    override operator fun invoke(lazyListScope: LazyListScope) {
        // Touches the shared list so its holder gets initialized.
        EventComposables.categories
        // The banner row exists only while bannerState holds text, so setting the state to null is
        // how the banner is removed; the text is fixed into the row content when the item is
        // built.
        val banner = bannerState.value
        if (banner != null) {
            lazyListScope.item(content = composableLambdaInstance(-1187413784, true, TextItemContent(banner, 22)))
        }
        // A null eventInfo skips this section entirely, along with its use of the tab, organizer,
        // filter, search and sort states.
        val eventInfo = dashboard.eventInfo
        if (eventInfo != null) {
            lazyListScope.item(content = composableLambdaInstance(420172557, true, EventInfoSection(eventInfo, selectedTabState, organizerState, bannerState, scope, application, clubName, filterState, searchState, sortState)))
        }
        if (!dashboard.partnerPublications.isEmpty()) {
            // This CollaborationPanel is added only when partner publications exist, and it
            // takes the club name in another position than the one added unconditionally below.
            lazyListScope.item(content = { CollaborationPanel(dashboard, clubName, v0.V_2.of(sortState), v0.V_2.of<Any?>(bannerState), scope, v0.V_2.of(organizerState), application, filterState, v0.V_2.of<Any?>(selectedTabState), searchState, 1).Content() })
        }
        // With no map branding there is no colour row; a fresh mutableStateOf(null) is created on
        // each invoke for the branding slot, so that slot starts empty every time this list is
        // rebuilt.
        val mapBranding = dashboard.mapBranding
        if (mapBranding != null) {
            // The colour's save takes the busy flag twice (the control's busy and saving), the dashboard and its own branding state, the message twice (error and notice).
            lazyListScope.eventMapColorItem(clubName, dashboard, mapBranding, v0.V_2.of(sortState), v0.V_2.of(organizerState), scope, v0.V_2.of(sortState), application, v0.V_2.of(mutableStateOf<Any?>(null)), v0.V_2.of(bannerState), v0.V_2.of(bannerState))
        }
        // Added whether or not partner publications exist, so with publications present the list
        // holds two CollaborationPanel rows.
        lazyListScope.item(content = { CollaborationPanel(dashboard, v0.V_2.of(sortState), v0.V_2.of<Any?>(bannerState), scope, v0.V_2.of(organizerState), application, clubName, filterState, v0.V_2.of<Any?>(selectedTabState), searchState).Content() })
        // Page, refresh, dialog, menu, action, manager and invite states are passed only to this
        // section, so without canManageOrganizers they take part in no row.
        if (dashboard.access.canManageOrganizers) {
            lazyListScope.item(content = { CollaborationSectionLambda2(pageState, refreshState, dashboard, errorState, dialogState, menuState, actionState, managerState, inviteState, sortState, v0.V_2.of(bannerState), scope, organizerState, application, clubName, filterState, selectedTabState, searchState, 1).invokeItem(this) })
        }
        // An empty preflightIssues list adds no row rather than an empty section.
        if (!dashboard.preflightIssues.isEmpty()) {
            lazyListScope.item(content = composableLambdaInstance(68038741, true, PreflightIssuesSection(dashboard, 1)))
        }
        // Copy, link, share, export and status states plus statusText go only to this section.
        lazyListScope.item(content = composableLambdaInstance(-1238702223, true, CollaborationSection(dashboard, v0.V_2.of(copyState), v0.V_2.of(linkState), v0.V_2.of(shareState), v0.V_2.of(exportState), v0.V_2.of(sortState), v0.V_2.of(bannerState), scope, v0.V_2.of(organizerState), application, clubName, v0.V_2.of(filterState), v0.V_2.of(selectedTabState), v0.V_2.of(searchState), v0.V_2.of(statusState), statusText, 1)))
        // proposalsItem is called with the CollaborationContent as its receiver; the draft, valid
        // and hint states are used nowhere else in this list.
        lazyListScope.item(content = { with(CollaborationContent(dashboard, v0.V_2.of(draftState), v0.V_2.of(validState), v0.V_2.of(hintState), v0.V_2.of(sortState), v0.V_2.of(bannerState), scope, v0.V_2.of(organizerState), application, clubName, v0.V_2.of(filterState), v0.V_2.of(selectedTabState), v0.V_2.of(searchState))) { proposalsItem() } })
        // The CollaborationMessages instance is built and invoked right inside the item content,
        // and notesState appears only here.
        lazyListScope.item(content = { CollaborationMessages(dashboard, v0.V_2.of(notesState), v0.V_2.of(sortState), v0.V_2.of(bannerState), scope, organizerState, application, clubName, filterState, selectedTabState, searchState, 1)() })
    }
}
