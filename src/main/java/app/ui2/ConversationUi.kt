/*
 * Builds the internal-conversation screens. Entry points that take an explicit Composer forward
 * their arguments unchanged to private composables, and two action helpers set the progress and
 * error states before launching a loader in the caller's coroutine scope. The list, the
 * new-conversation form and the detail view keep only drafts locally (form fields, reply text,
 * picked images). They report every user action through callbacks, so loading and server changes
 * go through the caller. Paging is driven by states the caller owns: loadNextPage reads the page
 * and page-count states and hands those same states to the loader. A public MessageBubble renders
 * one message with the action buttons its caller decides on.
 */
package app.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.InternalConversationCreateRequest
import cz.valrator.kontrola.data.InternalConversationDto
import cz.valrator.kontrola.data.InternalConversationOptionsDto
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Helpers of the internal conversation screens: the message time format and flag writes. */
object ConversationUi {
    /**
     * The zone attached here lets the formatter print Instant values directly in the device's
     * zone. Day and month have no leading zeros, and the clock is 24-hour.
     */
    @JvmField
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm").withZone(ZoneId.systemDefault())

    /**
     * These setters write straight into the state, so any composable reading it recomposes.
     * isChecked only reads it back.
     */
    @JvmStatic fun setFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setChecked(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun isChecked(state: MutableState<Boolean>): Boolean = state.value

    /**
     * Opens (or reloads) a conversation: shows the detail pane with the progress flag on and the
     * error cleared, and loads the conversation's first page into [detailState] (which also clears
     * its unread count in [conversationsState]).
     */
    @JvmStatic
    fun openDetail(
        paneState: MutableState<*>,
        scope: kotlinx.coroutines.CoroutineScope,
        progressState: MutableState<*>,
        errorState: MutableState<*>,
        application: cz.valrator.kontrola.M131Application,
        conversationId: String,
        detailState: MutableState<*>,
        conversationsState: MutableState<*>,
    ) {
        // All three writes happen synchronously before the launch below. The detail pane therefore
        // shows the progress bar and no stale error for the whole load.
        paneState.set(LoadingKind.DETAIL)
        progressState.set(true)
        errorState.set(null)
        // These casts are not checked at run time. A state holding another type would only fail
        // later, where its value is used as the cast type. The loader is always given page 1, so
        // reopening a conversation starts from its newest page rather than any older pages loaded
        // before.
        @Suppress("UNCHECKED_CAST")
        val loader = ConversationLoader2(
            application, conversationId, 1,
            detailState as MutableState<cz.valrator.kontrola.data.InternalConversationDetailDto?>,
            conversationsState as MutableState<List<cz.valrator.kontrola.data.InternalConversationDto>>,
            errorState as MutableState<String?>, progressState as MutableState<Boolean>,
        )
        // The function returns at once. The load runs in the caller's scope, so cancelling that
        // scope cancels it.
        scope.launch { loader.load() }
    }

    /** A status line of the screen: an error ([isError]) or a notice. */
    @JvmStatic
    fun ConversationCaption(changed: Int, text: String, composer: Composer, isError: Boolean) {
        // StatusMessageView picks the error or the neutral colour pair from isError. The text is
        // shown as given.
        s0.callComposable(composer) { StatusMessageView(text, isError) }
    }

    /** The conversation list with its unread-only switch and the load-more button. */
    @JvmStatic
    fun ConversationList(
        conversations: List<*>?, unreadOnly: Boolean, loading: Boolean, hasMore: Boolean,
        onUnreadOnlyChange: (Any?) -> Any?, onSelect: (Any?) -> Any?, onLoadMore: () -> Any?,
        composer: Composer, changed: Int,
    ) {
        s0.callComposable(composer) {
            // The arguments are passed in the same order. changed is not forwarded.
            ConversationListView(
                conversations, unreadOnly, loading, hasMore, onUnreadOnlyChange, onSelect, onLoadMore,
            )
        }
    }

    /** The form that starts a conversation from the loaded options. */
    @JvmStatic
    fun ConversationOptions(
        options: cz.valrator.kontrola.data.InternalConversationOptionsDto?, loading: Boolean, sending: Boolean,
        onSubmit: (Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        // A null options value shows only a progress bar while loading, and nothing otherwise.
        s0.callComposable(composer) { ConversationOptionsView(options, loading, sending, onSubmit) }
    }

    /** One conversation: its messages (older pages on demand), message actions and the reply field. */
    @JvmStatic
    fun ConversationHeader(
        detail: ConversationThread?, loading: Boolean, sending: Boolean, access: String,
        onLoadOlder: () -> Any?, onReply: (Any?, Any?, Any?) -> Any?, onReport: (Any?) -> Any?,
        onBlock: (Any?) -> Any?, onUnblock: (Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        s0.callComposable(composer) {
            // The access string reaches each message card, which uses it for the message images.
            ConversationDetailView(
                detail, loading, sending, access, onLoadOlder, onReply, onReport, onBlock, onUnblock,
            )
        }
    }

    /** [MessageBubble] for InternalMessageAction2 (its flags and callbacks in the same order). */
    @JvmStatic
    fun MessageBubble(
        message: cz.valrator.kontrola.data.InternalMessageDto, currentUserId: String?,
        canReport: Boolean, canBlock: Boolean, canUnblock: Boolean,
        onReport: () -> Any?, onBlock: () -> Any?, onUnblock: () -> Any?,
        composer: Composer, changed: Int,
    ) = composeIn(composer) {
        // The qualified name selects the top-level composable of the same name below, not this
        // Composer-taking member.
        app.ui2.MessageBubble(message, currentUserId, canReport, canBlock, canUnblock, onReport, onBlock, onUnblock)
    }

    /** The number of unread messages as a badge; nothing when there are none. */
    @JvmStatic
    fun UnreadBadge(count: Int, composer: Composer, changed: Int) = composeIn(composer) {
        // Zero or a negative count draws nothing at all, not an empty badge.
        if (count > 0) Badge { Text(count.toString()) }
    }


    /**
     * Loads the conversation list with [ConversationListLoader]: [refresh] reloads the first page
     * (replacing the list), otherwise the next page is appended while the loaded page is below the
     * page count, as ConversationListLoadMore does. The states come in the order of that class
     * (the same shape as PageLoadAction): progress, error, page, unread-only, conversations, pages.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun loadNextPage(
        scope: kotlinx.coroutines.CoroutineScope,
        application: cz.valrator.kontrola.M131Application,
        progressState: MutableState<*>,
        errorState: MutableState<*>,
        pageState: MutableState<*>,
        unreadOnlyState: MutableState<*>,
        conversationsState: MutableState<*>,
        pagesState: MutableState<*>,
        refresh: Boolean,
    ) {
        // Picks the page to load. For example, a refresh always loads 1; otherwise, with page
        // state 2 and page count 3 it loads 3, and with 3 of 3 it stops.
        val page = if (refresh) {
            1
        } else {
            // A null page or page count counts as 0. Before any page count is known, a non-refresh
            // call therefore returns without loading anything.
            val loaded = (pageState.value as Number?)?.toInt() ?: 0
            val pages = (pagesState.value as Number?)?.toInt() ?: 0
            // This return comes before the progress and error writes, so a call with nothing left
            // to load leaves the screen untouched.
            if (loaded >= pages) return
            loaded + 1
        }
        (progressState as MutableState<Boolean>).value = true
        (errorState as MutableState<String?>).value = null
        // The unread-only filter goes in as a state, not a value, so the loader receives the state
        // itself. The refresh flag travels with it so the loader can tell a reload of page 1 from
        // an appended page.
        val loader = ConversationListLoader(
            application, page, unreadOnlyState as MutableState<Boolean>, refresh,
            conversationsState as MutableState<List<InternalConversationDto>>, pageState as MutableState<Int?>,
            pagesState as MutableState<Int?>, errorState, progressState,
        )
        // The loader is invoked with the launched coroutine's own scope.
        scope.launch { loader.invoke(this) }
    }

    /**
     * A section: [title] with [subtitle] below, then each item (by its label, name or title) as a
     * row; a tap hands the item to [onChange] while [enabled] (ComposeItemLambda's restart form).
     */
    @JvmStatic
    fun SectionList(title: String, subtitle: String, items: List<*>, enabled: Boolean, onChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) {
            // The heading is drawn once by TitleSubtitle above the picker. The list gets the
            // items, enabled flag and callback unchanged.
            androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
                TitleSubtitle(title, subtitle)
                TitledPickList("", items, enabled, onChange)
            }
        }

}

/**
 * Errors use the error container colours and notices the secondary container colours, each with
 * its matching text colour.
 */
@Composable
private fun StatusMessageView(text: String, isError: Boolean) {
    val colors = MaterialTheme.colorScheme
    Surface(
        color = if (isError) colors.errorContainer else colors.secondaryContainer,
        shape = MaterialTheme.shapes.medium,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    ) {
        Text(
            text,
            color = if (isError) colors.onErrorContainer else colors.onSecondaryContainer,
            modifier = Modifier.padding(12.dp),
        )
    }
}

@Composable
private fun ConversationListView(
    conversations: List<*>?, unreadOnly: Boolean, loading: Boolean, hasMore: Boolean,
    onUnreadOnlyChange: (Any?) -> Any?, onSelect: (Any?) -> Any?, onLoadMore: () -> Any?,
) {
    // A null list becomes empty, and any element that is not an InternalConversationDto is dropped
    // silently. A list of another type therefore renders as "no messages".
    val items = conversations.orEmpty().filterIsInstance<InternalConversationDto>()
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Jen nepřečtené", modifier = Modifier.weight(1f))
        // The switch is disabled while a load runs. The filter cannot change until the current
        // page has arrived.
        Switch(checked = unreadOnly, onCheckedChange = { onUnreadOnlyChange(it) }, enabled = !loading)
    }
    if (loading) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
    // The empty notice waits for loading to finish, so it does not appear during the first load
    // before any results exist.
    if (items.isEmpty() && !loading) {
        Text("Žádné zprávy.", modifier = Modifier.padding(vertical = 12.dp))
    }
    LazyColumn(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // LazyColumn requires unique keys. Two conversations with the same id in the list would
        // make it fail.
        items(items, key = { it.id }) { conversation ->
            Card(onClick = { onSelect(conversation) }, modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The subject turns bold, and a badge appears, exactly when unreadCount is
                        // above 0.
                        Text(
                            conversation.subject,
                            fontWeight = if (conversation.unreadCount > 0) FontWeight.Bold else FontWeight.Normal,
                            modifier = Modifier.weight(1f),
                        )
                        if (conversation.unreadCount > 0) {
                            Badge { Text(conversation.unreadCount.toString()) }
                        }
                    }
                    // When the conversation has no counterpart, its label is shown instead.
                    Text(
                        conversation.counterpart ?: conversation.label,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Conversations without a preview simply skip this line. A long preview body
                    // is cut to two lines.
                    conversation.preview?.let { Text(it.body, maxLines = 2, style = MaterialTheme.typography.bodyMedium) }
                    // This timestamp is shown as the raw string, without passing through
                    // dateTimeFormatter, and falls back to createdAt.
                    Text(
                        conversation.lastMessageAt ?: conversation.createdAt,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
        // The load-more item comes after all conversations. It is disabled while loading, so it
        // cannot start a second page request before the first ends.
        if (hasMore) {
            item {
                OutlinedButton(onClick = { onLoadMore() }, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                    Text("Načíst další")
                }
            }
        }
    }
}

@Composable
private fun ConversationOptionsView(
    options: InternalConversationOptionsDto?, loading: Boolean, sending: Boolean, onSubmit: (Any?) -> Any?,
) {
    // Returning here skips every remember below. The form's drafts are created only once the
    // options arrive.
    if (options == null) {
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        return
    }
    // The default is the first kind's value, or empty when the server offers none. Because
    // remember has no key, later option changes do not reset a chosen kind.
    var kind by remember { mutableStateOf(options.kinds.firstOrNull()?.value.orEmpty()) }
    // Each recipient value starts empty. It is filled by the select that ConversationOptionsItems
    // draws for that index.
    val member = remember { v0.V_2.of<String>(mutableStateOf("")) }
    val source = remember { v0.V_2.of<String>(mutableStateOf("")) }
    val target = remember { v0.V_2.of<String>(mutableStateOf("")) }
    val direct = remember { v0.V_2.of<String>(mutableStateOf("")) }
    var subject by remember { mutableStateOf("") }
    var body by remember { mutableStateOf("") }
    val composer = v0.n_2.of(currentComposer)
    // The form scrolls, since up to four recipient selects plus the text fields can exceed the
    // screen.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The kind select is disabled while sending, like every other field.
        ConversationFields.SelectField(
            "Typ zprávy", kind, options.kinds.map { SelectOption(it.value, it.label) }, !sending, { kind = it },
        )
        // The recipient selects of the options the server offers: members (0), source (1) and
        // target organizations (2), direct recipients (3).
        if (options.members.isNotEmpty()) ConversationOptionsItems(options, sending, member, 0).invoke(null, composer, 0)
        if (options.sourceOrganizations.isNotEmpty()) ConversationOptionsItems(options, sending, source, 1).invoke(null, composer, 0)
        if (options.targetOrganizations.isNotEmpty()) ConversationOptionsItems(options, sending, target, 2).invoke(null, composer, 0)
        if (options.directRecipients.isNotEmpty()) ConversationOptionsItems(options, sending, direct, 3).invoke(null, composer, 0)
        OutlinedTextField(subject, { subject = it }, Modifier.fillMaxWidth(), enabled = !sending, label = { Text("Předmět") })
        OutlinedTextField(body, { body = it }, Modifier.fillMaxWidth(), enabled = !sending, label = { Text("Zpráva") }, minLines = 4)
        // The request is built from the drafts. Subject and body are trimmed. Member and direct
        // recipient are parsed as numbers, so "42" becomes 42 while an empty or non-numeric value
        // becomes null. A blank organisation becomes null.
        Button(
            onClick = {
                onSubmit(
                    InternalConversationCreateRequest(
                        kind = kind,
                        subject = subject.trim(),
                        body = body.trim(),
                        recipientMembership = member.value.toLongOrNull(),
                        sourceOrganization = source.value.ifBlank { null },
                        targetOrganization = target.value.ifBlank { null },
                        directRecipient = direct.value.toLongOrNull(),
                    )
                )
            },
            enabled = !sending && kind.isNotBlank() && body.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The button label changes while sending. The enabled check above also needs a
            // non-blank kind and body; the subject may stay empty.
            Text(if (sending) "Odesílám…" else "Odeslat")
        }
    }
}

@Composable
private fun ConversationDetailView(
    detail: ConversationThread?, loading: Boolean, sending: Boolean, access: String,
    onLoadOlder: () -> Any?, onReply: (Any?, Any?, Any?) -> Any?, onReport: (Any?) -> Any?,
    onBlock: (Any?) -> Any?, onUnblock: (Any?) -> Any?,
) {
    // Same early return as the options form: progress only while loading, and no reply draft is
    // created until a detail exists.
    if (detail == null) {
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        return
    }
    // The draft is keyed on the conversation id. Switching conversations clears it, while
    // reloading the same conversation keeps it.
    var reply by remember(detail.conversation.id) { mutableStateOf("") }
    // The reply's images: the attach control (label MainScreenContent 12, "(n/4)") opens the
    // photo picker for several images (MimeTypeLaunchAction 16); the repository checks them as it sends.
    val images = remember(detail.conversation.id) { mutableStateOf<Any?>(emptyList<Uri>()) }
    // Picked images are appended to those already chosen. A cancelled picker returns an empty
    // list, which leaves the selection as it was.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { picked ->
        images.value = (images.value as List<*>) + picked
    }
    val context = LocalContext.current
    Text(detail.conversation.subject, style = MaterialTheme.typography.titleMedium)
    Text(detail.conversation.counterpart ?: detail.conversation.label, style = MaterialTheme.typography.bodySmall)
    if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
    // The message list takes three quarters of the available height, leaving room for the reply
    // field and buttons below.
    LazyColumn(Modifier.fillMaxWidth().fillMaxHeight(0.75f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // For example, page 1 of 3 shows the button and page 3 of 3 hides it.
        if (detail.messages.page < detail.messages.pages) {
            item {
                TextButton(onClick = { onLoadOlder() }, enabled = !loading) { Text("Načíst starší zprávy") }
            }
        }
        items(detail.messages.results, key = { it.id }) { message ->
            val canReport = (detail.conversation.kind == "volunteer" && !message.isMine) || message.canReportAuthor
            // Blocking needs a message from someone else, with a known author id, in a
            // member_direct or volunteer conversation.
            val canBlock = !message.isMine && message.authorId != null &&
                detail.conversation.kind in setOf("member_direct", "volunteer")
            Surface(
                color = if (message.isMine) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                shape = MaterialTheme.shapes.medium,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Column {
                    // The message card (author, time, text, its images with the access token, receipts).
                    MessageCardContent(
                        message, if (message.isMine) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                        false, false, false, context, access, {}, {}, {},
                    ).invoke(this)
                    // The row appears only when at least one action applies. Unblock is driven by
                    // the message's canBlockAuthor flag.
                    if (canReport || canBlock || message.canBlockAuthor) {
                        Row {
                            if (canReport) TextButton(onClick = { onReport(message) }) { Text("Nahlásit") }
                            if (canBlock) TextButton(onClick = { onBlock(message) }) { Text("Zablokovat") }
                            if (message.canBlockAuthor) TextButton(onClick = { onUnblock(message) }) { Text("Odblokovat") }
                        }
                    }
                }
            }
        }
    }
    OutlinedTextField(reply, { reply = it }, Modifier.fillMaxWidth(), enabled = !sending, label = { Text("Odpověď") }, minLines = 2)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The two buttons split the row evenly, and attaching is disabled while a reply is being
        // sent.
        OutlinedButton(onClick = { MimeTypeLaunchAction(picker, 16).a() }, enabled = !sending, modifier = Modifier.weight(1f)) {
            MainScreenContent(12, images)(null)
        }
        // The handler receives the trimmed text, the current image list and a callback that clears
        // both. The draft remains until that callback is run.
        Button(
            onClick = { onReply(reply.trim(), images.value, { reply = ""; images.value = emptyList<Uri>() }) },
            enabled = !sending && reply.isNotBlank(),
            modifier = Modifier.weight(1f),
        ) {
            Text(if (sending) "Odesílám…" else "Odeslat")
        }
    }
}

/**
 * One message of a conversation: the author ("Vy" for the current user's own), the text and the
 * time, with the report, block and unblock buttons the caller allows (as ListItemContent4 passes them).
 */
@Composable
fun MessageBubble(
    message: cz.valrator.kontrola.data.InternalMessageDto,
    currentUserId: String?,
    canReport: Boolean,
    canBlock: Boolean,
    canUnblock: Boolean,
    onReport: () -> Any?,
    onBlock: () -> Any?,
    onUnblock: () -> Any?,
) {
    // A message counts as the user's own if the server marks it so, or if its author id as text
    // equals currentUserId. For example, author 7 and user "7" match. A null currentUserId relies
    // on isMine alone.
    val mine = message.isMine || (currentUserId != null && message.authorId?.toString() == currentUserId)
    Surface(
        color = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        shape = MaterialTheme.shapes.medium,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(10.dp)) {
            // Own messages show "Vy" instead of the author's name and use the primary container
            // colour.
            Text(if (mine) "Vy" else message.authorName, style = MaterialTheme.typography.labelMedium)
            Text(message.body)
            Text(message.createdAt, style = MaterialTheme.typography.labelSmall)
            // Each button appears only when its flag is set, and the row is omitted when none is.
            if (canReport || canBlock || canUnblock) {
                Row {
                    if (canReport) TextButton(onClick = { onReport() }) { Text("Nahlásit") }
                    if (canBlock) TextButton(onClick = { onBlock() }) { Text("Zablokovat") }
                    if (canUnblock) TextButton(onClick = { onUnblock() }) { Text("Odblokovat") }
                }
            }
        }
    }
}
