/*
 * Shows a summary of a candidate fare revision: a heading with the revision, then either a note
 * that nothing differs or the added, changed and removed counts followed by the current page of
 * changes. Each change is listed with its journey, a line of operation, category and channel
 * labels, and before and after FareSnapshot blocks. Paging is left to the caller through
 * onPageChange, while pagination and showPager only decide which arrows are shown and enabled.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject

@Composable
private fun FareChangesSummary(
    title: String,
    candidateRevision: JsonObject,
    changes: List<JsonObject>,
    changeCounts: JsonObject,
    pagination: SegmentPriceReview,
    showPager: Boolean,
    onPageChange: (Int) -> Unit,
    pagerDisabled: Boolean
) {
    val candidate = candidateRevision.text("candidate_revision", "")
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("$title Navržená revize $candidate.")
        if (changes.isEmpty()) {
            Text("Prodejní ceny a nabízené kombinace jsou shodné.")
        } else {
            // Counts missing from changeCounts are shown as 0.
            val added = changeCounts.text("added", "0")
            val changed = changeCounts.text("changed", "0")
            val removed = changeCounts.text("removed", "0")
            Text("Přidáno $added · změněno $changed · odebráno $removed")
            // The pager row appears only when there is a previous page (page() above 1) or
            // showPager says more pages follow, so a lone first page shows no arrows.
            if (pagination.page() > 1 || showPager) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onPageChange receives a direction, 0 for back and 1 for forward, not a page
                    // number, and both arrows are disabled while pagerDisabled is true.
                    TextButton(
                        onClick = { onPageChange(0) },
                        enabled = !pagerDisabled && pagination.page() > 1
                    ) {
                        Text("‹")
                    }
                    Text("Strana ${pagination.page()}")
                    TextButton(
                        onClick = { onPageChange(1) },
                        enabled = !pagerDisabled && showPager
                    ) {
                        Text("›")
                    }
                }
            }
            // Scroll position is reset whenever the page changes.
            key(pagination.page()) {
                // The list is capped at 300 dp and scrolls within that height.
                Column(
                    modifier = Modifier.heightIn(max = 300.dp).verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    changes.forEach { change ->
                        HorizontalDivider()
                        Text(change.text("journey", ""), style = MaterialTheme.typography.titleSmall)
                        // Any change value other than added, removed or legacy, including a
                        // missing one, is shown as changed.
                        val operation = when (change.text("change", "")) {
                            "added" -> "Nová"
                            "removed" -> "Zrušená"
                            "legacy" -> "Dřívější tarif"
                            else -> "Změněná"
                        }
                        val channel = when (change.text("channel", "")) {
                            "presale" -> "Předprodej"
                            "onboard" -> "Ve vlaku"
                            else -> ""
                        }
                        // Blank parts are dropped before joining: operation Nová, an empty
                        // category and channel Ve vlaku give "Nová · Ve vlaku".
                        Text(listOf(operation, change.text("category", ""), channel).filter(String::isNotBlank).joinToString(" · "))
                        FareSnapshot(change.objectField("before"), "Dosud")
                        FareSnapshot(change.objectField("after"), "Nově")
                    }
                }
            }
        }
    }
}
