package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.TicketInventoryItemDto

/**
 * Card body of one ticket of the workshop inventory (kind 11): type, ride, reservation and status,
 * the backup code, and the PDF, copy-code and revoke buttons. The PDF and revoke buttons are
 * disabled while [enabled] is false; the copy button only writes to the clipboard and stays usable.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda12(
    val kind: Int,
    val item: Any?,
    val onRevoke: Any?,
    val clipboard: Any?,
    val onPdf: Any?,
    val enabled: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = s0.callComposable(composer) {
        val ticket = item as TicketInventoryItemDto
        Column(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(ticket.ticketTypeName, Modifier.weight(1f), fontWeight = FontWeight.Bold)
                Text(ticket.statusLabel, color = if (ticket.status == "revoked") SecondaryColor else PrimaryColor)
            }
            Text(ticket.rideLabel)
            // A ticket without a reservation has an empty name; no line is drawn for it.
            if (ticket.reservationName.isNotBlank()) {
                Text(ticket.reservationName)
            }
            ListItemContent2(3, ticket).invoke(androidx.compose.runtime.currentComposer, 0)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { (onPdf as (Any?) -> Unit)(ticket) }, enabled = enabled) {
                    Icon(Icons.Filled.PictureAsPdf, contentDescription = null)
                    Text("PDF")
                }
                OutlinedButton(onClick = { (clipboard as ClipboardManager).setText(AnnotatedString(ticket.backupCode)) }) {
                    Icon(Icons.Filled.ContentCopy, contentDescription = null)
                    Text("Kopírovat kód")
                }
            }
            // Only a ticket the server marks as revocable offers the revoke button.
            if (ticket.canRevoke) {
                TextButton(onClick = { (onRevoke as (Any?) -> Unit)(ticket) }, enabled = enabled) {
                    Icon(Icons.Filled.ShoppingCart, contentDescription = null)
                    Text("Zneplatnit jízdenku")
                }
            }
        }
    }
}
