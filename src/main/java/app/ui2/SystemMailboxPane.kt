package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto
import cz.valrator.kontrola.data.SystemMailboxConversationDto
import cz.valrator.kontrola.data.SystemMailboxConversationListDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedListDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedSummaryDto
import kotlinx.coroutines.launch

/**
 * The platform's system mailbox: the conversations or the e-mails no conversation holds
 * ("Nepřiřazené"), one page as the MailboxListLoader loads it. A conversation opens with
 * its messages (ConversationDetailLoader) and is closed or opened again (SystemMailboxStateCoroutine);
 * an unmatched e-mail opens (SystemMailboxUnmatchedDetailLoader) in the LazyContentBuilder's
 * list of the targets and conversations it may join, and a choice runs SystemMailboxAssigner, which opens the conversation it joined. Nothing in the
 * app's code says where the mailbox is opened (guess: a pane of Správa platformy beside AI).
 */
@Composable
internal fun SystemMailboxPane(application: M131Application) {
    val conversation = remember { mutableStateOf<SystemMailboxConversationDetailDto?>(null) }
    val unmatchedDetail = remember { mutableStateOf<SystemMailboxUnmatchedDetailDto?>(null) }
    val opened = remember { mutableStateOf<SystemMailboxUnmatchedSummaryDto?>(null) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val success = remember { mutableStateOf<String?>(null) }
    val showUnmatched = remember { mutableStateOf(false) }
    val unmatched = remember { mutableStateOf<SystemMailboxUnmatchedListDto?>(null) }
    val conversations = remember { mutableStateOf<SystemMailboxConversationListDto?>(null) }
    // MailboxListLoader's query is the conversations' state; blank lists every state.
    val stateFilter = remember { mutableStateOf("") }
    val reload = remember { mutableIntStateOf(0) }
    val unmatchedPage = remember { mutableIntStateOf(1) }
    LaunchedEffect(showUnmatched.value, reload.intValue, unmatchedPage.intValue, conversation.value == null, unmatchedDetail.value == null) {
        MailboxListLoader(application, conversation, unmatchedDetail, loading, error, showUnmatched, unmatchedPage, unmatched,
            stateFilter, mutableIntStateOf(1), conversations)(this)
    }
    LaunchedEffect(opened.value) {
        unmatchedDetail.value = null
        val summary = opened.value ?: return@LaunchedEffect
        runCatching { SystemMailboxUnmatchedDetailLoader(application, summary.id, unmatchedDetail).load() }
            .onFailure {
                if (it is kotlinx.coroutines.CancellationException) throw it
                error.value = extractErrorMessage(it, "E-mail se nepodařilo načíst.", null)
            }
    }
    // The pane's scope runs the saves: the assignment closes the e-mail it was started from before it ends.
    val scope = rememberCoroutineScope()
    success.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    conversation.value?.let { return MailboxConversation(application, it, conversation, reload, error, success) }
    unmatchedDetail.value?.let { return UnmatchedMail(application, scope, it, opened, conversation, reload, error, success) }
    Row {
        FilterChip(selected = !showUnmatched.value, onClick = { showUnmatched.value = false }, label = { Text("Konverzace") })
        FilterChip(selected = showUnmatched.value, onClick = { showUnmatched.value = true }, label = { Text("Nepřiřazené") })
    }
    if (loading.value) CircularProgressIndicator()
    val opening = remember { mutableStateOf<Any?>(null) }
    // The unmatched e-mails: the UnmatchedMailboxContent's rows (a row opens its e-mail) and its pager.
    if (showUnmatched.value) return LazyColumn { UnmatchedMailboxContent(unmatched.value,
        { success.value = null; opened.value = it as SystemMailboxUnmatchedSummaryDto }, { unmatchedPage.intValue = it as Int }, unmatchedPage.intValue, loading.value)(this) }
    @Suppress("UNCHECKED_CAST")
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        conversations.value?.results.orEmpty().forEach { item ->
            Text(conversationLine(item))
            TextButton(enabled = opening.value == null, onClick = {
                opening.value = item.id
                success.value = null
                scope.launch {
                    try {
                        ConversationDetailLoader(application, item, conversation as MutableState<Any?>, opening).invoke()
                    } catch (failure: Exception) {
                        if (failure is kotlinx.coroutines.CancellationException) throw failure
                        opening.value = null
                        error.value = extractErrorMessage(failure, "Konverzaci se nepodařilo načíst.", null)
                    }
                }
            }) { Text("Otevřít") }
        }
    }
}

private fun conversationLine(item: SystemMailboxConversationDto) =
    "${item.subject} · ${if (item.state == "closed") "uzavřená" else "otevřená"} · zpráv: ${item.messageCount}"

/** One conversation with its messages and their attachments; closed or opened again by SystemMailboxStateCoroutine, which loads it again. */
@Composable
private fun MailboxConversation(
    application: M131Application, detail: SystemMailboxConversationDetailDto, holder: MutableState<SystemMailboxConversationDetailDto?>,
    reload: MutableIntState, error: MutableState<String?>, success: MutableState<String?>,
) {
    val scope = rememberCoroutineScope()
    val saving = remember { mutableStateOf(false) }
    val sharing = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val closed = detail.conversation.state == "closed"
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text(conversationLine(detail.conversation), style = MaterialTheme.typography.titleMedium)
        MailboxReadMarks(application, detail, holder)
        detail.messages.forEach { message ->
            Text("${message.sender}: ${message.subject}" + if (message.isUnread) " · nepřečtená" else "", fontWeight = FontWeight.Bold)
            Text(message.bodyText)
            // An attachment is downloaded and handed to the share sheet by the RouteActionHandler kind 0
            // (AttachmentSaveJob), which does nothing while one is on the way.
            message.attachments.forEach { attachment ->
                TextButton(enabled = !sharing.value, onClick = { RouteActionHandler(scope, application, sharing.value, context, sharing, error, 0)(attachment) }) {
                    Text(attachment.name)
                }
            }
        }
        Button(enabled = !saving.value, onClick = {
            launchSave(scope, saving, error, success, reload, if (closed) "Konverzace byla znovu otevřena." else "Konverzace byla uzavřena.") {
                SystemMailboxStateCoroutine(application, detail, if (closed) "active" else "closed", holder)()
            }
        }) { Text(if (closed) "Znovu otevřít" else "Uzavřít") }
        TextButton(onClick = { holder.value = null }) { Text("Zpět na poštu") }
        MailboxReply(application, scope, detail, holder, reload, error, success)
    }
}

/**
 * The opened conversation's unread incoming messages are marked read as the
 * MailboxReadConfirmation confirms them, through MailboxMessageHandler (POST
 * system/mail/messages/{id}/read/); the conversation is then loaded again (ConversationDetailLoader)
 * and the mailbox's unread count shown.
 */
@Composable
private fun MailboxReadMarks(application: M131Application, detail: SystemMailboxConversationDetailDto, holder: MutableState<SystemMailboxConversationDetailDto?>) {
    val busy = remember { mutableStateOf(false) }
    val failure = remember { mutableStateOf<String?>(null) }
    val unread = remember { mutableStateOf(-1) }
    val marked = remember { mutableIntStateOf(0) }
    for (message in detail.messages.filter { it.isUnread }) {
        LaunchedEffect(message.id) {
            val handler = MailboxMessageHandler(application, busy, unread, v0.a0_2.of(marked))
            MailboxReadConfirmation(message, handler::run, mutableStateOf(true), busy, failure).run()
        }
    }
    LaunchedEffect(marked.intValue) {
        @Suppress("UNCHECKED_CAST")
        if (marked.intValue > 0) runCatching { ConversationDetailLoader(application, detail.conversation, holder as MutableState<Any?>, mutableStateOf(null)).invoke() }
    }
    failure.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    if (unread.value >= 0) Text("Nepřečtené zprávy v poště: ${unread.value}")
}

/**
 * "Odpovědět": the ReplyToMailboxAction loads the conversation's newest incoming message
 * with its reply defaults (GET system/mail/messages/{id}/) and queues the draft; the reservation
 * mail's MailForm sends the reply to that message (replyMailboxMessage); sent, the mailbox list is
 * shown again with the conversation's new message count.
 */
@Composable
private fun MailboxReply(
    application: M131Application, scope: kotlinx.coroutines.CoroutineScope, detail: SystemMailboxConversationDetailDto,
    holder: MutableState<SystemMailboxConversationDetailDto?>, reload: MutableIntState, error: MutableState<String?>, success: MutableState<String?>,
) {
    val drafts = remember(detail.conversation.id) { EmailDraftCache(detail.conversation.id) }
    val reply = remember(detail.conversation.id) { mutableStateOf<Any?>(null) }
    val replyError = remember(detail.conversation.id) { mutableStateOf<Any?>(null) }
    (replyError.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    TextButton(onClick = {
        replyError.value = null
        scope.launch {
            try {
                ReplyToMailboxAction(detail, application, drafts, reply, replyError)()
            } catch (failure: Exception) {
                if (failure is kotlinx.coroutines.CancellationException) throw failure
                replyError.value = extractErrorMessage(failure, "Zprávu se nepodařilo načíst.", null)
            }
        }
    }) { Text("Odpovědět") }
    val message = reply.value as? cz.valrator.kontrola.data.MailMessageDetailDto ?: return
    val subject = remember(message.message.id) { mutableStateOf(message.replyDefaults.subject) }
    val body = remember(message.message.id) { mutableStateOf("") }
    MailForm(message.replyDefaults.recipient, subject, body, drafts, { reply.value = null }, {
        reply.value = null
        success.value = "Odpověď byla odeslána."
        holder.value = null
        reload.intValue += 1
    }, SendAdminMailTask(drafts, null, application, mutableStateOf<String?>(message.message.id)), ManualMailSendAction(null, application))
}

/**
 * An e-mail no conversation holds, drawn by the LazyContentBuilder (its unmatched-mail
 * variant): the mail with "Zpět na poštu", the "Zobrazit vše" switch, then MailboxSingletons' headers
 * over the assignment options and the brand's conversations (MailboxItemContent rows); a row's choice
 * (kind, target) joins the e-mail to that target (SystemMailboxAssigner), which opens the conversation.
 * Guess: nothing says what the switch changes, so it only holds its own state.
 */
@Composable
private fun UnmatchedMail(
    application: M131Application, scope: kotlinx.coroutines.CoroutineScope, detail: SystemMailboxUnmatchedDetailDto, opened: MutableState<SystemMailboxUnmatchedSummaryDto?>,
    conversation: MutableState<SystemMailboxConversationDetailDto?>, reload: MutableIntState, error: MutableState<String?>,
    success: MutableState<String?>,
) {
    val saving = remember { mutableStateOf(false) }
    val assigned = remember { mutableStateOf(false) }
    val showAll = remember { mutableStateOf<Any?>(false) }
    val back = object : M5.f_2 {
        override fun e(row: Any?, composer: Any?, changed: Any?): Any? =
            composeIn(composer as Composer) { TextButton(onClick = { opened.value = null }) { Text("Zpět na poštu") } }
    }
    val heading = object : M5.e {
        override fun invoke(composer: Any?, changed: Any?): Any? =
            composeIn(composer as Composer) { Text("Přiřadit ke konverzaci", fontWeight = FontWeight.Bold) }
    }
    val choose = object : M5.e {
        override fun invoke(kind: Any?, target: Any?): Any? = launchSave(scope, saving, error, success, reload, "E-mail byl přiřazen ke konverzaci.") {
            SystemMailboxAssigner(application, detail, target as String, "", opened, assigned, conversation, reload)()
        }
    }
    LazyColumn {
        LazyContentBuilder(detail, back, heading, !saving.value, v0.V_2.of(showAll), { showAll.value = it }, choose).invoke(e0.f_2.Of.of(this))
    }
}
