/*
 * Fills a lazy list for the route screen in a fixed order: a header item, then the loaded list's
 * networks or its active dataset, management actions, a loading or empty placeholder, the supplied
 * networks, an optional collapsible section of selected routes, and a closing item. Instances are
 * functions over LazyListScope, so a caller can pass one wherever a list builder is expected.
 * Items appear on screen in the order the scope calls are made. Whether the selected section is
 * expanded is read from shared mutable state while the list is built.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ManagedRouteListDto
import cz.valrator.kontrola.data.OrganizationEntity

internal class RouteListContent2(
    private val routeList: ManagedRouteListDto?,
    private val loading: Boolean,
    private val organization: OrganizationEntity?,
    private val networks: List<RoutesNetworksDto>,
    private val selectedRoutes: List<RoutesDto?>,
    private val expandedItems: ArrayList<LineRouteDto?>,
    private val editable: Boolean,
    private val expandedState: MutableState<LineRouteDto?>,
    private val onAction: (LineRouteDto) -> Unit,
    private val onRefresh: () -> Unit,
    private val onSelect: (RoutesDto) -> Unit,
    private val sectionExpanded: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope
    ) {
        // The header item is added on every call, even before the route list has loaded.
        scope.item(
            content = EventListItemController(
                listState = expandedItems,
                canManage = editable,
                editState = expandedState,
                organization = organization,
                onAction = onAction
            )
        )
        val prepared = routeList
        val routeNetworks = prepared?.networks
        // Networks take precedence. The active dataset item is shown only when the loaded list has
        // null or empty networks.
        if (prepared != null && !routeNetworks.isNullOrEmpty()) {
            scope.items(
                count = routeNetworks.size,
                key = IndexedItemKey(7, ItemKeys(10), routeNetworks),
                contentType = IndexedContentType(false, 1, routeNetworks),
                itemContent = RouteSelectionScreen(23, routeNetworks)
            )
        } else if (prepared != null) {
            val activeDataset = prepared.activeDataset
            if (activeDataset != null) {
                scope.item(content = AppContact(18, activeDataset))
            }
        }
        // Management actions need an available network or an active dataset.
        if (prepared != null && prepared.canManage &&
            (prepared.networks.any { it.available } || prepared.activeDataset != null)
        ) {
            scope.item(content = RouteManagementActions(editable, loading, onRefresh))
        }
        // The loading placeholder appears only while loading with no list yet. Once a list exists,
        // the empty placeholder needs an organization and a routes list that is non-null but
        // empty, so null routes show neither placeholder.
        if (loading && prepared == null) {
            scope.item(content = ListPlaceholders.loading)
        } else if (organization != null && prepared != null) {
            val routes = prepared.routes
            if (routes != null && routes.isEmpty()) {
                scope.item(content = ListPlaceholders.empty)
            }
        }
        // The supplied networks are listed apart from the loaded route list. An empty list adds
        // zero rows.
        val day = networks
        scope.items(
            count = day.size,
            key = IndexedItemKey(8, ItemKeys(11), day),
            contentType = IndexedContentType(false, 2, day),
            itemContent = SeedClipboardText6(12, onSelect, day)
        )
        // The header appears whenever any selected route exists, and its rows follow only while
        // sectionExpanded is true. Null entries still count toward the row count.
        if (selectedRoutes.isNotEmpty()) {
            val selectedBundlesList = selectedRoutes
            val renderItems = sectionExpanded
            scope.item(content = SectionToggleHeader(renderItems, selectedBundlesList))
            if (renderItems.value) {
                scope.items(
                    count = selectedBundlesList.size,
                    key = IndexedItemKey(6, ItemKeys(12), selectedBundlesList),
                    contentType = e0.e(2, selectedBundlesList),
                    itemContent = D0.i(I0.b_2(5, selectedBundlesList, onSelect), true, 0)
                )
            }
        }
        // The closing item is added on every call, so the list always ends with it.
        scope.item(content = routeListEnd)
    }
}
