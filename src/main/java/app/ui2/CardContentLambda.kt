package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OplCommentDto
import cz.valrator.kontrola.data.PublicOplSummaryDto
import cz.valrator.kontrola.data.PublicOrganizationMemberDto
import cz.valrator.kontrola.data.ReservationTicketTypeTotalDto
import cz.valrator.kontrola.data.RideNoticeDto

/**
 * Body of a list card for one item, chosen by the item's type: a ride notice, a comment, a public
 * request summary, an organization member or a ticket type total. [kind] is the list's variant.
 */
fun CardContentLambda(kind: Int, item: Any?): @Composable ColumnScope.() -> Unit = {
    val padding = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
    when (item) {
        is RideNoticeDto -> {
            Text(item.kindLabel, modifier = padding, color = Color.White, fontWeight = FontWeight.Bold)
            Text(item.message, modifier = padding, color = Color.White)
            val place = listOf(item.stationName, item.platform).filter { it.isNotBlank() }.joinToString(" · ")
            if (place.isNotBlank()) Text(place, modifier = padding, color = Color.White, style = MaterialTheme.typography.bodySmall)
            item.delayMinutes?.let { Text("Zpoždění $it min", modifier = padding, color = Color.White) }
        }
        is OplCommentDto -> {
            Text("${item.author} · ${formatDateTime(item.createdAt)}", modifier = padding, style = MaterialTheme.typography.labelMedium)
            Text(item.body, modifier = padding)
        }
        is PublicOplSummaryDto -> {
            Text(item.title, modifier = padding, fontWeight = FontWeight.Bold)
            Text("${item.category} · ${item.statusLabel}", modifier = padding, style = MaterialTheme.typography.bodySmall)
            if (item.description.isNotBlank()) Text(item.description, modifier = padding, maxLines = 3)
        }
        is PublicOrganizationMemberDto -> {
            Text(item.displayName.ifBlank { item.name }, modifier = padding, fontWeight = FontWeight.Bold)
            if (item.roles.isNotEmpty()) Text(item.roles.joinToString(", "), modifier = padding, style = MaterialTheme.typography.bodySmall)
            if (item.bio.isNotBlank()) Text(item.bio, modifier = padding)
        }
        is ReservationTicketTypeTotalDto -> {
            Text(item.name, modifier = padding, fontWeight = FontWeight.Bold)
            Text("${item.quantity} ks · ${item.reservationCount} rezervací · ${item.totalAmountCzk} Kč", modifier = padding)
        }
        else -> Text(item.toString(), modifier = padding)
    }
}
