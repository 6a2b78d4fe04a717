package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.StudioProjectDto
import cz.valrator.kontrola.data.VolunteerModerationDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope

/*
 * The list bodies StudioScreenContent2 and ModerationContent2 build under the names
 * ListScreenContent and ModerationListContent, in the forms they call (the first-commit classes of
 * those names have other constructors).
 * Written from those calls; plain: what they pass is shown, a pick is written to the state.
 */

/** Kind 0's body: [subtitle] over [first], [subtitle2] over [second]; a pick is stored in [selectedState]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ListScreenContent(
    scope: CoroutineScope, context: Context, application: M131Application, subtitle: String, subtitle2: String,
    first: List<*>, second: List<*>, searchState: MutableState<*>, selectedState: MutableState<*>,
    filterState: MutableState<*>, sortState: MutableState<*>, refreshState: MutableState<*>, pageState: MutableState<*>,
): LazyListScope.() -> Unit = {
    for ((title, entries) in listOf(subtitle to first, subtitle2 to second)) {
        item { Text(title) }
        items(entries) { entry ->
            TextButton(onClick = { (selectedState as MutableState<Any?>).value = entry }) {
                Text((entry as? StudioProjectDto)?.title ?: entry.toString())
            }
        }
    }
}

/**
 * Kind 1's body, the ticket layout's image library (TicketLayoutComposable variant 3): the layout's
 * images, each opened in the media dialog ([mediaDialogState]) or the preview ([previewState]),
 * an upload through [launcher], and the error held in [errorState].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun ListScreenContent(
    context: Context, launcher: ActivityLauncher, viewModel: TicketLayoutViewModel, session: TicketLayoutViewModel2,
    expanded: MutableState<*>, errorState: MutableState<*>, statusState: MutableState<*>, eventState: MutableState<*>,
    filterState: MutableState<*>, detailState: MutableState<*>, pickedState: MutableState<*>,
    mediaDialogState: MutableState<*>, previewState: MutableState<*>,
): LazyListScope.() -> Unit = {
    item {
        val state = session.uiState.collectAsState().value
        (errorState.value ?: state.error)?.let { Text(it.toString()) }
        OutlinedButton(onClick = { launcher.launch("image/*") }, enabled = state.editable) { Text("Nahrát obrázek") }
        for (media in state.document?.media.orEmpty()) {
            Row {
                Text(media.caption.ifBlank { media.id })
                TextButton(onClick = { (mediaDialogState as MutableState<Any?>).value = media }) { Text("Upravit") }
                TextButton(onClick = { (previewState as MutableState<Any?>).value = media }) { Text("Náhled") }
            }
        }
    }
}

/**
 * ModerationContent2's kind 0 body, in the 14-value form it calls: an opportunity's moderation
 * ([moderation], else [reloaded]) with the texts the states hold (see [opportunityModeration]).
 */
@Suppress("UNUSED_PARAMETER")
fun ListScreenContent(
    scope: CoroutineScope, application: M131Application, organization: VolunteerOrganizationDto,
    opportunity: VolunteerOpportunityDto, onHide: (String?) -> Unit, onResolve: (String?) -> Unit,
    loading: MutableState<Boolean>, error: MutableState<String?>, notice: MutableState<String?>,
    moderation: MutableState<VolunteerModerationDto?>, reason: MutableState<String?>, reloading: MutableState<Boolean>,
    reloaded: MutableState<VolunteerModerationDto?>, reloadError: MutableState<String?>,
): LazyListScope.() -> Unit = {
    opportunityModeration(organization, opportunity, moderation.value ?: reloaded.value,
        listOf(error.value, notice.value, reason.value, reloadError.value), onHide, onResolve)
}

/** ModerationContent2's kind 1 body, in the 13-value form it calls: the same moderation list. */
@Suppress("UNUSED_PARAMETER")
fun ModerationListContent(
    notice: MutableState<String?>, error: MutableState<String?>, scope: CoroutineScope,
    moderation: MutableState<VolunteerModerationDto?>, loading: MutableState<Boolean>, reason: MutableState<String?>,
    application: M131Application, organization: VolunteerOrganizationDto, opportunity: VolunteerOpportunityDto,
    onHide: (String?) -> Unit, onResolve: (String?) -> Unit,
    reloaded: MutableState<VolunteerModerationDto?>, reloadError: MutableState<String?>,
): LazyListScope.() -> Unit = {
    opportunityModeration(organization, opportunity, moderation.value ?: reloaded.value,
        listOf(error.value, notice.value, reason.value, reloadError.value), onHide, onResolve)
}

/**
 * The opportunity and its organisation, the texts given, then the moderation's messages (the
 * message's id to [onHide]) and reports (the report's id to [onResolve]). Guess: which callback
 * takes which id.
 */
private fun LazyListScope.opportunityModeration(
    organization: VolunteerOrganizationDto, opportunity: VolunteerOpportunityDto, moderation: VolunteerModerationDto?,
    texts: List<String?>, onHide: (String?) -> Unit, onResolve: (String?) -> Unit,
) {
    item { Text("${organization.name}: ${opportunity.title}") }
    items(texts.filterNotNull()) { Text(it) }
    items(moderation?.messages.orEmpty()) { message ->
        Text("${message.authorName}: ${message.body}")
        TextButton(onClick = { onHide(message.id) }) { Text(if (message.hidden) "Obnovit" else "Skrýt") }
    }
    items(moderation?.reports.orEmpty()) { report ->
        Text("${report.reporterName}: ${report.reason}")
        TextButton(onClick = { onResolve(report.id) }) { Text("Vyřídit") }
    }
}
