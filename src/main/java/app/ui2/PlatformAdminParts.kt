package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import cz.valrator.kontrola.data.SeoTargetCreateRequest
import cz.valrator.kontrola.data.SystemMailboxConversationDto
import cz.valrator.kontrola.data.SystemMailboxConversationListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto

/** The selected site media option's tint (SiteMediaOptionItem), ScreenThemeUtils' packed secondary colour. */
val secondaryColor: Long = O0.G_2.d(4292651074L)

/** ReviewDialogContent kind 1's button label: [flag] picks it (the texts are guesses). */
class LabelItem(private val flag: Boolean, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) return composer.skipToGroupEnd()
        composeIn(composer) { Text(if (flag) "Zpět" else "Zrušit") }
    }
}

/** A site media option's card body (SiteMediaOptionItem): its label, kind and reference, marked while [selected]. */
class SelectableOptionContent(
    private val option: OrganizationSiteMediaOptionDto,
    private val selected: Boolean,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) return composer.skipToGroupEnd()
        composeIn(composer) {
            Column(Modifier.padding(12.dp)) {
                Text(option.label, style = MaterialTheme.typography.titleSmall)
                Text("${option.kind} · ${option.ref}", style = MaterialTheme.typography.bodySmall)
                if (selected) Text("Vybráno", color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}

/** A category's heading in the site block list (SiteBlockListContent). */
@Composable
fun CategoryHeader(category: String) {
    Text(category, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleSmall)
}

/** A block type of the site block list (SiteBlockListContent): its label and field count; a tap hands it to [onChanged]. */
@Composable
fun SiteBlockItem(onChanged: (Any?) -> Unit, item: OrganizationSiteBlockTypeDto) {
    Column(Modifier.fillMaxWidth().clickable { onChanged(item) }.padding(vertical = 8.dp)) {
        Text(item.label)
        Text("Polí: ${item.fields.size}", style = MaterialTheme.typography.bodySmall)
    }
}

/** The organisation media card's button label (OrganizationCardContent; its click deletes the item): 'Smazat'. */
object OrganizationCardLambdas {
    @JvmField val buttonContent = ComposableSingletons.deleteOutlinedButton
}

/** SystemMailboxScreen kind 0's task: the SEO target created from [request] (POST of system SEO targets), kept in [target]. */
internal class CreateSeoTargetTask(
    private val application: M131Application,
    private val request: SeoTargetCreateRequest,
    private val target: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        target.value = application.repository.createSystemSeoTarget(request)
    }
}

object ScreenHelpers {
    /** Runs [task] on [scope] while [busy]; done, [success] is the message and [reload] (if any) counts up; a failure is the error. */
    fun launchWithMessage(
        scope: CoroutineScope, busy: MutableState<Any?>, message: MutableState<Any?>, error: MutableState<Any?>,
        reload: MutableIntState?, success: String, task: suspend () -> Unit,
    ) = scope.launch {
        busy.value = true
        error.value = null
        try {
            task()
            message.value = success
            reload?.let { it.intValue += 1 }
        } catch (e: Exception) {
            error.value = e.errorMessage()
        } finally {
            busy.value = false
        }
    }
}

/** A mailbox conversation's list key (SystemMailboxScreen): its id. */
class ConversationKey(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as SystemMailboxConversationDto).id
}

/**
 * A conversation row of SystemMailboxScreen's list: its subject, brand, state and last message; a tap loads the
 * conversation into [detail] (ConversationDetailLoader, as the mailbox pane opens one), a failure into [error].
 */
class ConversationItemContent(
    private val items: List<SystemMailboxConversationDto>,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val detail: MutableState<Any?>,
    private val busy: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) {
        val item = items[index]
        Column(Modifier.fillMaxWidth().clickable(enabled = busy.value != true) {
            this.scope.launch {
                runCatching { ConversationDetailLoader(application, item, detail, busy).invoke() }.onFailure { error.value = it.errorMessage() }
            }
        }.padding(vertical = 8.dp)) {
            Text(item.subject, style = MaterialTheme.typography.titleSmall)
            Text("${item.brandLabel} · ${item.state}" + (item.lastMessageAt?.let { " · $it" } ?: ""), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The foot of SystemMailboxScreen's list: the message of the last action, the count of conversations and 'Obnovit' ([reload] up). */
class MailboxFooterContent(
    private val kind: Int,
    private val message: MutableState<Any?>,
    private val list: MutableState<Any?>,
    private val reload: MutableIntState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Column {
            (message.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            Row {
                Text("Konverzací: ${(list.value as? SystemMailboxConversationListDto)?.count ?: 0}", Modifier.padding(top = 12.dp))
                TextButton(onClick = { reload.intValue += 1 }) { Text("Obnovit") }
            }
        }
    }
}
