/*
 * Renders a rail network header in Compose, choosing one of two layouts by the variant index; both
 * layouts read only the network's source name, its name and its availability flag.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import app.ui2.secondaryTextColor as SecondaryTextColor

/**
 * Header content for a rail network: variant 0 shows source and name on separate lines,
 * any other variant a padded one-line summary with the availability of the network's data.
 */
@Composable
fun RailNetworkHeader(network: ManagedRailNetworkDto, i: Int) {
    // Variant 0 is compact, with no padding or width fill, and it shows an availability line only
    // when the data is missing.
    when (i) {
        0 -> {
            Column {
                Text(network.source.name, fontWeight = FontWeight.Bold)
                Text(network.name)
                if (!network.available) {
                    Text("Bez aktivní verze", color = MaterialTheme.colorScheme.error)
                }
            }
        }
        else -> {
            // The summary fills the available width and is padded by 14 dp on every side.
            Column(Modifier.fillMaxWidth().padding(14.dp)) {
                // A source named "A" and a network named "B" give the title "A → B".
                val string = StringBuilder().append(network.source.name)
                string.append(" → ")
                string.append(network.name)
                Text(string.toString(), fontWeight = FontWeight.Bold)
                // Unlike variant 0, this line always appears, in the secondary text colour rather
                // than the error colour.
                Text(
                    if (network.available) "Aktivní podklad je dostupný" else "Bez aktivní verze podkladu",
                    color = SecondaryTextColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
