package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.OsmNetworkAdministrationRequest
import cz.valrator.kontrola.data.OsmNetworkVersionDto
import cz.valrator.kontrola.data.ReservationEmailTemplateDto
import cz.valrator.kontrola.data.ReservationEmailTemplatesWriteRequest
import cz.valrator.kontrola.data.SeoTargetDto
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto
import cz.valrator.kontrola.data.TicketProductRuleCreateRequest
import cz.valrator.kontrola.data.UserSafetyTargetRequest
import kotlinx.coroutines.CoroutineScope

// Written from ActionContinuation2's calls (the names exist nowhere in the tree): each does what its
// case hands it, through the repository calls of the same data that the built screens make.

/** The answer of a gallery consist's submit (case 6): [busy] cleared, a failure's text into [error]. */
class ResultStateCallback(
    private val busy: MutableState<Any?>,
    private val error: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        busy.value = false
        error.value = (result as? Throwable)?.let { extractErrorMessage(it, "Uložení se nepodařilo.") } ?: result as? String
    }
}

/** A rail network's version made the active one (case 7): the server's answer into [administration], a notice into [notice]. */
class ActivateOsmNetworkAction(
    private val application: M131Application,
    private val network: OsmNetworkAdministrationDto,
    private val version: OsmNetworkVersionDto,
    private val administration: MutableState<Any?>,
    private val notice: MutableState<Any?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        administration.value = application.repository.systemRailNetworkAction(
            OsmNetworkAdministrationRequest("activate", network.id, datasetId = version.id),
        )
        notice.value = "Verze ${version.label} je aktivní."
    }
}

/** An organisation moved to the platform's trash (case 8). */
class ArchiveOrganizationAction(private val application: M131Application, private val organizationId: String) : suspend () -> Unit {
    override suspend fun invoke() {
        application.repository.archiveSystemOrganization(organizationId)
    }
}

/**
 * Reported content (case 11): the report of [target] with the reason typed in [reason]; on success
 * the chosen target is dropped from [selected] and [message] tells so, a failure's text goes to
 * [error]; [busy] is cleared after both.
 */
class ReportContentJob(
    private val application: M131Application,
    private val target: UserSafetyTargetRequest,
    private val selected: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val reason: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val busy: MutableState<Any?>,
) {
    suspend fun run() {
        runCatching {
            application.repository.reportUserSafetyContent(target.targetType, target.targetId, (reason.value as String?).orEmpty().trim())
        }.onSuccess {
            selected.value = null
            message.value = "Obsah byl nahlášen."
        }.onFailure { error.value = extractErrorMessage(it, "Obsah se nepodařilo nahlásit.") }
        busy.value = false
    }
}

/** An event's reservation e-mails saved (case 13), as ScopedAction saves them: the server's templates back into [templates]. */
class SaveEmailTemplatesJob(
    private val application: M131Application,
    private val organizationId: String,
    private val eventId: String,
    private val onDone: () -> Any?,
    private val templates: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val busy: MutableState<Any?>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        try {
            templates.value = application.repository.updateReservationEmailTemplates(
                organizationId, eventId, ReservationEmailTemplatesWriteRequest(templates.value as List<ReservationEmailTemplateDto>),
            ).templates
            onDone.invoke()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = extractErrorMessage(e, "E-maily rezervací se nepodařilo uložit.")
        } finally {
            busy.value = false
        }
    }
}

/** An SEO target's draft published (case 15), at the version last read: the published target into [target]. */
class SeoTargetPublisher(
    private val application: M131Application,
    private val seoTarget: SeoTargetDto,
    private val target: MutableState<Any?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        target.value = application.repository.systemSeoTargetAction(seoTarget.id, "publish", seoTarget.editVersion, seoTarget.scope).target
    }
}

/** The open mailbox conversation loaded again (case 16) into [detail]. */
class ConversationDetailLoader2(
    private val application: M131Application,
    private val conversation: SystemMailboxConversationDetailDto,
    private val detail: MutableState<Any?>,
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = loadConversationDetail(application, conversation, detail as MutableState<SystemMailboxConversationDetailDto?>)
}

/** A mailbox task (cases 16 and 17) run as ScreenHelpers.launchWithMessage runs one, with no list to reload. */
fun PreviewMapper.runMailAction(
    scope: CoroutineScope, busy: MutableState<Any?>, message: MutableState<Any?>, error: MutableState<Any?>,
    success: String, task: suspend () -> Unit,
) = ScreenHelpers.launchWithMessage(scope, busy, message, error, null, success, task)

/**
 * A ticket product rule (case 18) added to the chosen revision like [choice]'s rule, under the
 * typed [label]: [busy] while it runs, a notice into [message], a failure's text into [error]
 * ([rules] is handed on by the caller and kept as it is).
 */
@Suppress("UNUSED_PARAMETER")
fun PreviewMapper.submitRule(
    scope: CoroutineScope, busy: MutableState<Any?>, error: MutableState<Any?>, application: M131Application,
    choice: ProductRuleChoice, message: MutableState<Any?>, rules: MutableState<Any?>, label: String, completion: Any?,
) {
    val rule = choice.rule
    val request = TicketProductRuleCreateRequest(rule.key, label.trim().ifEmpty { rule.label }, rule.kind, rule.direction, rule.allowedUses)
    ScreenHelpers.launchWithMessage(scope, busy, message, error, null, "Pravidlo bylo přidáno.") {
        application.repository.createTicketProductRule(choice.product.id, choice.revision.id, request)
    }
}

/** The class-initialisation read of ActionContinuation2's case 19; it holds no data (as OrganizationEditor.editorFlags). */
val TicketScreens.formCode: Int get() = 0
