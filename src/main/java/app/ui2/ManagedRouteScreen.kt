package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteDatasetDto
import cz.valrator.kontrola.data.ManagedRouteTechnicalSummaryDto

/**
 * Signals of the managed route screen (each bumps a counter that the screen keys its reload on), its
 * colours and its summary cards.
 */
object ManagedRouteScreen {
    val warningColor = Color(0xFFDCA842)
    val mutedColor = Color(0xFF9EB2C4)

    /** The route's technical totals: length, coverage, speeds, gradient and open items. */
    @Composable
    fun TechnicalSummaryCard(summary: ManagedRouteTechnicalSummaryDto) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("Technický souhrn", fontWeight = FontWeight.SemiBold)
                Text("Délka ${summary.loadedDistanceM ?: 0} / ${summary.distanceM ?: 0} m · úseky ${summary.loadedSegmentCount ?: 0} / ${summary.segmentCount ?: 0}")
                summary.technicalCoveragePercent?.let { Text("Technické pokrytí ${"%.0f".format(it)} %") }
                if (summary.infrastructureMinKmh != null || summary.infrastructureMaxKmh != null) {
                    Text("Rychlost ${summary.infrastructureMinKmh ?: "?"}–${summary.infrastructureMaxKmh ?: "?"} km/h")
                }
                Text(
                    "Stoupání max. ${summary.maxClimbPermille?.let { "%.1f ‰".format(it) } ?: "neuvedeno"}",
                    color = if (summary.gradientComplete == true) Color.Unspecified else warningColor
                )
                if ((summary.incompleteSegmentCount ?: 0) > 0) {
                    Text("Neúplné úseky: ${summary.incompleteSegmentCount}", color = warningColor)
                }
                if ((summary.attentionCount ?: 0) > 0) {
                    Text("K prověření: ${summary.attentionCount}", color = warningColor)
                }
            }
        }
    }

    /** The imported RailML dataset: source, version, validity and status. */
    @Composable
    fun DatasetCard(dataset: ManagedRouteDatasetDto) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("${dataset.sourceName} ${dataset.versionLabel.ifBlank { dataset.railmlVersion }}", fontWeight = FontWeight.SemiBold)
                dataset.network?.let { Text(it.name, color = mutedColor) }
                Text(dataset.validityLabel)
                Text(dataset.statusLabel, color = if (dataset.isActive) Color.Unspecified else warningColor)
                dataset.importedAt?.let { Text("Importováno ${ConfigValues.formatDateTime(it)}", color = mutedColor) }
            }
        }
    }

    /** Asks the route list to reload after a save; a null counter counts as 0. */
    fun signalRefresh(refreshSignal: MutableState<Int?>) {
        refreshSignal.value = (refreshSignal.value ?: 0) + 1
    }

    /** Tells the screen that the opened route was deleted. */
    fun markRouteDeleted(deletedSignal: MutableState<Int>) {
        deletedSignal.value = deletedSignal.value + 1
    }
}
