package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.SegmentEdgeAvailabilityDto

/** The free seats of each segment of a ride, one line per segment in route order. */
@Composable
fun SeatSegmentList(edges: List<SegmentEdgeAvailabilityDto>) {
    Column {
        edges.forEach { edge ->
            Text("${edge.fromName} → ${edge.toName}: ${edge.free} volných", style = MaterialTheme.typography.bodySmall)
        }
    }
}
