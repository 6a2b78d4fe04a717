/*
 * Builds the Compose cards and headers of a managed route's detail list from the data objects
 * handed in. Most cards wrap their content in RouteCard, a full-width Card with 4dp vertical
 * spacing and 12dp inner padding, and section titles go through RouteHeader. Distances are
 * formatted by metres, so the summary and technical cards show them in one style. The cards keep
 * no state of their own: buttons only invoke the passed callbacks, enabled by isEditable and, on
 * the sharing card, also by isLoading.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteAttentionDto
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteSegmentDto
import cz.valrator.kontrola.data.ManagedRouteStopDto
import cz.valrator.kontrola.data.ManagedRouteTechnicalDto
import cz.valrator.kontrola.data.ManagedRouteTechnicalSummaryDto

/*
 * The cards of a managed route's detail list (ManagedRouteContent), written from its calls: each
 * shows what it is passed, its buttons run the callbacks they are handed while editable. Guess: the
 * titles and button labels.
 */

@Composable
private fun RouteCard(content: @Composable () -> Any?) =
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { Column(Modifier.padding(12.dp)) { content() } }

@Composable
private fun RouteHeader(title: String) = Text(title, Modifier.padding(top = 8.dp), fontWeight = FontWeight.SemiBold)

/**
 * Divides by 1000.0 and keeps one decimal under the default locale, so 12345 gives "12.3 km" (a
 * comma under a comma locale) and null gives "-".
 */
private fun metres(value: Int?) = value?.let { "%.1f km".format(it / 1000.0) } ?: "-"

@Composable
internal fun RouteDetailSummaryCard(route: ManagedRouteDto) = RouteCard {
    Text(route.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    Text("${route.startName} → ${route.endName}")
    // The line name is shown only when it is not blank, so an empty value adds no empty row.
    if (route.lineName.isNotBlank()) Text(route.lineName, color = neutralColor)
}

@Composable
internal fun RouteCalculationStatusCard() = RouteCard {
    Text("Trasu je třeba přepočítat nad aktuálními daty.", color = RouteDetailContent.warningColor)
}

@Composable
internal fun RouteDetailMetricsCard(route: ManagedRouteDto) = RouteCard {
    // A null distanceM goes through metres and shows as "-", while the counts are printed as they
    // stand.
    Text("${metres(route.distanceM)} · zastávky ${route.stopCount} · úseky ${route.segmentCount}")
    if (route.regionNames.isNotEmpty()) Text(route.regionNames.joinToString(", "), color = neutralColor)
}

@Composable
internal fun RouteDetailMapCard(
    detail: ManagedRouteDetailDto, isEditable: Boolean, onEdit: () -> Any?, route: ManagedRouteDto, onRename: () -> Any?,
    onShare: () -> Any?, onDelete: () -> Any?, onExport: () -> Any?, onRefresh: () -> Any?,
) = RouteCard {
    Text("Mapa trasy", fontWeight = FontWeight.SemiBold)
    Text("${route.startName} → ${route.endName} · ${RouteDetailContent.datasetLabel(route.dataset)}", color = neutralColor)
    Row {
        TextButton(onClick = { onEdit() }, enabled = isEditable) { Text("Upravit") }
        TextButton(onClick = { onRename() }, enabled = isEditable) { Text("Přejmenovat") }
        TextButton(onClick = { onShare() }, enabled = isEditable) { Text("Sdílet") }
    }
    // Export and refresh take no enabled flag, so they stay usable on a route that cannot be
    // edited.
    Row {
        TextButton(onClick = { onExport() }) { Text("Export") }
        TextButton(onClick = { onRefresh() }) { Text("Obnovit") }
        // The delete button is hidden only when deletePreviewAvailable is exactly false; a null
        // value still shows it, though it stays disabled unless isEditable.
        if (detail.deletePreviewAvailable != false) TextButton(onClick = { onDelete() }, enabled = isEditable) { Text("Smazat") }
    }
}

@Composable
internal fun RouteReadOnlyCard(route: ManagedRouteDetailDto, isEditable: Boolean, onEdit: () -> Any?) = RouteCard {
    // With no sharing data or no owner, the owner name falls back to an empty string and the
    // sentence is still shown.
    Text("Trasa je sdílená organizací ${route.sharing?.owner?.name.orEmpty()} a lze ji jen číst.")
    TextButton(onClick = { onEdit() }, enabled = isEditable) { Text("Vytvořit vlastní kopii") }
}

@Composable
internal fun RouteTechnicalSummaryCard(summary: ManagedRouteTechnicalSummaryDto) = RouteCard {
    Text("Technický souhrn", fontWeight = FontWeight.SemiBold)
    // A missing coverage percent prints "-", and both distances fall back to "-" through metres.
    Text("Délka ${metres(summary.distanceM)} · načteno ${metres(summary.loadedDistanceM)} · pokrytí ${summary.technicalCoveragePercent ?: "-"} %")
    // Missing speeds and gradient print "-", while a missing attention count prints 0.
    Text("Rychlost ${summary.infrastructureMinKmh ?: "-"}–${summary.infrastructureMaxKmh ?: "-"} km/h · stoupání ${summary.maxClimbPermille ?: "-"} ‰ · upozornění ${summary.attentionCount ?: 0}")
}

@Composable
internal fun ManagedRouteSharingCard(
    detail: ManagedRouteDetailDto, isEditable: Boolean, isLoading: Boolean, onOpen: () -> Any?, onRelease: () -> Any?,
) = RouteCard {
    val sharing = detail.sharing
    Text("Sdílení", fontWeight = FontWeight.SemiBold)
    // With no sharing object, the card reads that the route is not shared.
    Text(sharing?.label ?: "Trasa není sdílená.")
    // The help text is shown only when it is neither null nor blank, and the !! is reached only
    // after that check has passed.
    if (!sharing?.help.isNullOrBlank()) Text(sharing!!.help, color = neutralColor)
    Row {
        TextButton(onClick = { onOpen() }, enabled = isEditable && !isLoading) { Text("Sdílet") }
        // The release button appears only while sharing.enabled is true, and it also needs
        // canToggle besides being editable and not loading.
        if (sharing?.enabled == true) TextButton(onClick = { onRelease() }, enabled = isEditable && !isLoading && sharing.canToggle) { Text("Zrušit sdílení") }
    }
}

@Composable
internal fun RouteTechnicalCard(route: ManagedRouteDto, technical: ManagedRouteTechnicalDto) = RouteCard {
    Text("Technický podklad: ${route.dataset.sourceName}", fontWeight = FontWeight.SemiBold)
    Text(technical.notice)
    // The 3D notice is added only when it is not blank, under the main notice.
    if (technical.d3Notice.isNotBlank()) Text(technical.d3Notice, color = neutralColor)
}

@Composable
internal fun RouteAttentionHeader() = RouteHeader("Upozornění")

@Composable
internal fun RouteAttentionEmptyCard() = RouteCard { Text("Trasa nemá žádná upozornění.") }

@Composable
internal fun RouteAttentionCard(attention: ManagedRouteAttentionDto) = RouteCard { attentionBadge(attention) }

@Composable
internal fun RouteStopsHeader() = RouteHeader("Zastávky a dopravní body")

@Composable
internal fun RouteStopCard(stop: ManagedRouteStopDto) = RouteCard { routeStopRow(stop) }

@Composable
internal fun RouteTechnicalDetailHeader() = RouteHeader("Úseky trasy")

@Composable
internal fun RouteSegmentCard(segment: ManagedRouteSegmentDto) = RouteCard { segmentStatusBadge(segment) }

/**
 * take(12) shows the first twelve characters of the analysis hash, or the whole hash when it is
 * shorter.
 */
@Composable
internal fun RouteTechnicalContent(technical: ManagedRouteTechnicalDto) =
    Text("Vygenerováno ${ReservationManagementScreen.formatDateTime(technical.generatedAt)} · ${technical.analysisHash.take(12)}", color = neutralColor)
