package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineCalendarRequest
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.RegularLineSummaryDto
import cz.valrator.kontrola.data.TrashItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The names RegularLineActions uses, written from its calls: the organisation's bin list (kind 0),
 * the integrations reloaded after a client was saved (kind 1) and the open regular line's changes
 * (kinds 2-5 and the calendar), each through the built screens and repository calls that do that
 * work. The states are handed on in the order the calls give them.
 */

/** The bin list's header: the organisation's bin section ([OrganizationSectionItems] of [kind]) over the given states. */
@Suppress("UNCHECKED_CAST")
fun TrashListHeader(
    kind: Int, scope: CoroutineScope, application: M131Application, organization: OrganizationEntity?, loading: MutableState<Any?>,
    data: MutableState<Any?>, error: MutableState<Any?>, message: MutableState<Any?>, refreshing: MutableState<Any?>,
): @Composable LazyItemScope.() -> Unit = {
    if (organization != null) {
        OrganizationSectionItems(kind, scope, application, organization, loading as MutableState<Boolean>, data,
            error as MutableState<String?>, message as MutableState<String?>, refreshing as MutableState<Boolean>)
    }
}

/** A bin item's list key: its id. */
@Suppress("UNUSED_PARAMETER")
fun TrashItemKey(kind: Int): (TrashItemDto) -> Any = { it.id }

/** A bin item's row: its card ([TrashCardContent]) over the given states. */
@Suppress("UNUSED_PARAMETER")
fun TrashListRow(
    items: List<TrashItemDto>, scope: CoroutineScope, application: M131Application, organization: OrganizationEntity?,
    selected: MutableState<Any?>, busy: MutableState<Any?>, message: MutableState<Any?>, restoring: MutableState<Any?>,
): @Composable LazyItemScope.(TrashItemDto) -> Unit = { item ->
    if (organization != null) {
        Card(Modifier.fillMaxWidth()) { TrashCardContent(item, scope, application, organization, selected, busy, message, restoring) }
    }
}

/** The organisation's integrations loaded again after the client [clientId] was saved ([IntegrationsLoader]). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ReloadIntegrationClient(
    application: M131Application, organization: OrganizationEntity?, clientId: String, integrations: MutableState<Any?>,
    error: MutableState<Any?>, loading: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit = {
    if (organization != null) {
        IntegrationsLoader(application, organization, integrations as MutableState<cz.valrator.kontrola.data.IntegrationListDto?>,
            error as MutableState<String?>, loading as MutableState<Boolean>)
    } else {
        loading.value = false
    }
}

/** The open line [summary] loaded into [detail]; a failure's text in [error] and no line open. */
@Suppress("UNUSED_PARAMETER")
fun LoadRegularLineDetail(
    application: M131Application, organization: OrganizationEntity, summary: RegularLineSummaryDto, saving: MutableState<Any?>,
    status: MutableState<Any?>, trash: MutableState<Any?>, error: MutableState<Any?>, detail: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit = {
    try {
        detail.value = application.repository.regularLines.detail(organization.id, summary.id)
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        detail.value = null
        error.value = BookingScreenUtils.messageOf(e, "Linku se nepodařilo otevřít.")
    }
}

/** The train [trainId] of the line moved to the bin ([deleteTrain], the line's edit token with it). */
class TrashRegularLineTrain(
    private val application: M131Application, private val organization: OrganizationEntity, private val line: RegularLineDetailDto, private val trainId: String,
) : suspend () -> RegularLineDetailDto {
    override suspend fun invoke() = deleteTrain(application, organization, line, trainId)
}

/** The line's state changed by [action] ([RegularLineStateChanger]). */
class ChangeRegularLineState(
    private val application: M131Application, private val organization: OrganizationEntity, private val line: RegularLineDetailDto, private val action: String,
) : suspend () -> RegularLineDetailDto {
    override suspend fun invoke() = RegularLineStateChanger(application, organization, line, action).change()
}

/** The line's presentation [fields] saved ([updateRegularLinePresentation]). */
class SaveRegularLinePresentation(
    private val application: M131Application, private val organization: OrganizationEntity, private val line: RegularLineDetailDto, private val fields: Map<String, Any?>,
) : suspend () -> RegularLineDetailDto {
    override suspend fun invoke() = updateRegularLinePresentation(application, organization, line, fields)
}

/** The line's calendar saved ([regularLineCalendarUpdate]). */
class SaveRegularLineCalendar(
    private val application: M131Application, private val organization: OrganizationEntity, private val line: RegularLineDetailDto, private val request: RegularLineCalendarRequest,
) : suspend () -> RegularLineDetailDto {
    override suspend fun invoke() = regularLineCalendarUpdate(application, organization, line, request)
}

/**
 * One change of the open line: [saving] while [update] runs, its answer the line in [detail] with
 * [success] in [status], else [failure] (or the server's text) in [error].
 */
@Suppress("UNUSED_PARAMETER")
fun runRegularLineUpdate(
    scope: CoroutineScope, trash: MutableState<Any?>, saving: MutableState<Any?>, status: MutableState<Any?>, error: MutableState<Any?>,
    detail: MutableState<Any?>, success: String, failure: String, update: suspend () -> RegularLineDetailDto,
) {
    saving.value = true
    error.value = null
    status.value = null
    scope.launch {
        try {
            detail.value = update()
            status.value = success
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = BookingScreenUtils.messageOf(e, failure)
        } finally {
            saving.value = false
        }
    }
}
