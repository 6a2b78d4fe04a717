/*
 * Draws one mailbox conversation as a full-width padded column: its subject, a summary line, the
 * linked object's label when there is one, and a button that reports the conversation to the
 * caller.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SystemMailboxConversationDto

/** One mailbox conversation a mail can join; the button hands ("conversation", id) to [onClick]. */
@Composable
fun SystemMailboxConversationCard(
    conversation: SystemMailboxConversationDto,
    onClick: (Any?, Any?) -> Unit,
    enabled: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(conversation.subject, style = MaterialTheme.typography.titleSmall)
        // The time is the last message's, or the creation time when lastMessageAt is null, passed
        // through toLocalDisplayTime.
        Text(
            "${conversation.brandLabel} · ${conversation.messageCount} zpráv · ${(conversation.lastMessageAt ?: conversation.createdAt).toLocalDisplayTime()}",
            style = MaterialTheme.typography.labelMedium,
        )
        // With no linked object, no line is drawn at all.
        conversation.linkedObject?.let { Text(it.label, style = MaterialTheme.typography.bodySmall) }
        // The kind is always the literal "conversation" and the target the conversation's id, the
        // same (kind, target) shape the assignment option card hands on.
        TextButton(onClick = { onClick("conversation", conversation.id) }, enabled = enabled) {
            Text("Připojit ke konverzaci")
        }
    }
}
