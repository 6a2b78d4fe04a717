/*
 * Builds the list content for a managed route's detail screen and emits cards in a fixed order:
 * summary, an optional status card, metrics, an optional map, an optional read-only notice, the
 * technical summary, sharing, the technical overview, attention items, stops, segments and the
 * full technical content. Editing permission comes in as the single isEditingLocked flag, which is
 * inverted into isEditable for every card that offers editing.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteTechnicalDto
import cz.valrator.kontrola.data.ManagedRouteTechnicalSummaryDto

/**
 * Returns a lambda instead of emitting items directly, so nothing is added until the caller
 * applies it inside a lazy list's LazyListScope.
 */
internal fun routeDetailContent(
    route: ManagedRouteDto,
    showMap: Boolean,
    routeMapDetail: ManagedRouteDetailDto,
    isEditingLocked: Boolean,
    onEditRoute: () -> Any?,
    onRenameRoute: () -> Any?,
    onShareRoute: () -> Any?,
    onDeleteRoute: () -> Any?,
    onExportRoute: () -> Any?,
    onRefreshRoute: () -> Any?,
    technicalSummary: ManagedRouteTechnicalSummaryDto,
    technical: ManagedRouteTechnicalDto,
    isSharing: Boolean,
    onOpenSharing: () -> Any?,
    onReleaseSharing: () -> Any?,
): LazyListScope.() -> Unit = {
    item {
        RouteDetailSummaryCard(route)
    }
    if (route.needsRecalculation || !route.dataset.isActive) {
        // Shown when the route needs recalculation or its dataset is inactive, and either
        // condition alone is enough.
        item { RouteCalculationStatusCard() }
    }
    item {
        RouteDetailMetricsCard(route)
    }
    if (showMap) {
        item {
            RouteDetailMapCard(
                detail = routeMapDetail,
                isEditable = !isEditingLocked,
                onEdit = onEditRoute,
                route = route,
                onRename = onRenameRoute,
                onShare = onShareRoute,
                onDelete = onDeleteRoute,
                onExport = onExportRoute,
                onRefresh = onRefreshRoute,
            )
        }
    }
    routeMapDetail.sharing?.readOnly?.let { routeIsReadOnly ->
        if (routeIsReadOnly) {
            // Added only when sharing and readOnly are both non-null and readOnly is true. A null
            // at either level hides the card, the same as false.
            item {
                RouteReadOnlyCard(
                    route = routeMapDetail,
                    isEditable = !isEditingLocked,
                    onEdit = onEditRoute,
                )
            }
        }
    }
    item {
        RouteTechnicalSummaryCard(technicalSummary)
    }
    item {
        ManagedRouteSharingCard(
            detail = routeMapDetail,
            isEditable = !isEditingLocked,
            isLoading = isSharing,
            onOpen = onOpenSharing,
            onRelease = onReleaseSharing,
        )
    }
    item {
        RouteTechnicalCard(route, technical)
    }
    item {
        RouteAttentionHeader()
    }

    if (technical.attentionItems.isEmpty()) {
        item {
            RouteAttentionEmptyCard()
        }
    } else {
        // Each key joins the attention code with its index, so items that share a code still get
        // distinct keys. For example, codes A and A become "A-0" and "A-1".
        items(
            technical.attentionItems.size,
            key = { index -> "${technical.attentionItems[index].code}-$index" },
        ) {
            index ->
            RouteAttentionCard(technical.attentionItems[index])
        }
    }
    item {
        RouteStopsHeader()
    }

    items(
        route.stops.size,
        key = { index -> route.stops[index].id },
    ) {
        // Stops are keyed by their id, so a stop's item state follows the stop when the list order
        // changes.
        index ->
        RouteStopCard(route.stops[index])
    }
    item {
        RouteTechnicalDetailHeader()
    }

    items(
        technical.segments.size,
        key = { index -> technical.segments[index].position },
    ) {
        // Segments are keyed by position, so positions must be unique within technical.segments
        // for the lazy list keys to be valid.
        index ->
        RouteSegmentCard(technical.segments[index])
    }
    item {
        RouteTechnicalContent(technical)
    }
    item {
        // Leaves 12 dp of empty space after the last card.
        Spacer(Modifier.height(12.dp))
    }
}
