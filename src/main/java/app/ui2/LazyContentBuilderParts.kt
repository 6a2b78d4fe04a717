package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MailMessageDetailDto
import cz.valrator.kontrola.data.SystemMailboxAssignmentOptionDto
import cz.valrator.kontrola.data.SystemMailboxConversationDto
import cz.valrator.kontrola.data.SystemMailboxMessageDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto
import kotlinx.coroutines.CoroutineScope

// The names LazyContentBuilder's mail variants call, written from its calls. Guesses: the texts.

/** The unmatched mail's section headers. */
object MailboxSingletons {
    @JvmField val assignmentsHeader: @Composable LazyItemScope.() -> Unit = { Text("Přiřadit k", fontWeight = FontWeight.SemiBold) }
    @JvmField val conversationsHeader: @Composable LazyItemScope.() -> Unit = { Text("Konverzace", fontWeight = FontWeight.SemiBold) }
}

/** The rows' keys: 1 an assignment option (its kind and target), 2 a conversation (its id). */
class MailboxSelectors(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? =
        if (kind == 1) (item as SystemMailboxAssignmentOptionDto).let { "${it.kind}:${it.target}" } else (item as SystemMailboxConversationDto).id
}

@Composable
internal fun MailMessage(message: SystemMailboxMessageDto) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(message.subject, fontWeight = FontWeight.SemiBold)
        Text("${message.sender} · ${message.receivedAt ?: message.sentAt ?: message.createdAt}", style = MaterialTheme.typography.bodySmall)
        Text(message.bodyText)
    }
}

/** A mail's detail (one list item): its message. The scope, application, context and the two states are taken and not read. */
class MailMessageContent(
    private val detail: MailMessageDetailDto, private val busy: Boolean, scope: CoroutineScope, application: M131Application, context: Context,
    first: v0.V_2<Any?>, second: v0.V_2<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) { MailMessage(detail.message) }
        return Unit
    }
}

/** An unmatched mail's head: its brand and message, then the two slots its caller hands in ([action] in a row, [content] under it). */
class DetailHeaderContent(
    private val detail: SystemMailboxUnmatchedDetailDto, private val action: M5.f_2, private val content: M5.e, private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            Text(detail.brandLabel, style = MaterialTheme.typography.bodySmall)
            MailMessage(detail.message)
            Row { action.invoke(this, currentComposer, 0) }
            content.invoke(currentComposer, 0)
        }
        return Unit
    }
}

/** A switch over [state] handing the new value to [onToggle], locked unless [enabled] (the list's flag, as MailboxItemContent reads it). */
class ToggleSectionContent(
    private val enabled: Boolean, private val state: v0.V_2<Any?>, private val onToggle: (Any?) -> Any?, private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Zobrazit vše", Modifier.weight(1f))
                Switch(checked = state.value == true, onCheckedChange = { onToggle(it) }, enabled = enabled)
            }
        }
        return Unit
    }
}
