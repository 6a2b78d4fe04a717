/*
 * Renders a padded column that says capacity for the whole request is unavailable and offers to
 * join a queue. ctaEnabled builds the queue button's click handler from the segment, allocation
 * remote, segment id, selection state and fare request. remember caches that handler, keyed on
 * those inputs. The button is disabled while the booking session reports pending work.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SegmentFareRequest

internal class SegmentAllocationCard(
    private val segmentId: Long,
    private val allocationRemote: SegmentAllocationRemote?,
    private val fareRequest: SegmentFareRequest?,
    private val segment: BookingSession,
    private val selectedState: MutableState<SegmentTimeOption?>
) {
    /**
     * As a ColumnScope extension, this can only be invoked inside a column, where it places its
     * own nested Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(12.0.dp),
            verticalArrangement = Arrangement.spacedBy(8.0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("Pro celý konkrétní požadavek nyní není dostupná kapacita.")
            Text(
                text = "Fronta převezme přesně vybrané cesty, kategorie a počty cestujících. Zařazení " +
                    "cenu ani sedadla nedrží. Konkrétní nabídku obou cest a sedadel potvrdíte " +
                    "samostatně."
            )
            // A change to any of the five keys rebuilds the handler. The key is the selection
            // state object, not its value, so changing only the selected option keeps the cached
            // handler.
            val queueAction = remember(segment, allocationRemote, segmentId, selectedState, fareRequest) {
                ctaEnabled(
                    segment = segment,
                    allocationRemote = allocationRemote,
                    segmentId = segmentId,
                    selectedOption = selectedState,
                    fareRequest = fareRequest
                )
            }
            // The enabled flag is recomputed from hasPendingWork on each composition, separately
            // from the remembered handler.
            s0.Q1.b(
                onClick = queueAction,
                enabled = !segment.hasPendingWork(),
                content = ActionButtons.queueFullRequest
            )
        }
    }
}
