package app.ui2

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.StudioProjectDto
import cz.valrator.kontrola.data.VolunteerModerationDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope

/*
 * The list bodies StudioScreenContent2 and ModerationContent2 build under the names
 * ListScreenContent and ModerationListContent, in the forms they call (the classes of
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
 * Kind 1's body, the ticket layout editor's (TicketLayoutComposable variant 3): the template's name
 * and revision, its layers with the buttons (SettingKeysPrimary's Dozadu, Dopředu,
 * Odebrat: StringCallbackAction 21/22/default as TicketLayoutAction 14/15/13; a refused edit, the QR
 * layer's removal, is the session's error), a new text or variable layer (ActionDispatcher 17, its
 * id into [selectedLayer]), the save (ActionLauncher 1), the saved version (ActionLauncher 0), the
 * server preview (TicketLayoutPreviewCoroutine) shown as the PNG it is, and the layout's images,
 * each opened in the media dialog ([mediaDialogState]) or the preview ([previewState]), an upload
 * through [launcher]; [errorState] holds the scaffold's error. Guess: the words not in the first
 * commit's labels.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun ListScreenContent(
    context: Context, launcher: ActivityLauncher, viewModel: TicketLayoutViewModel, session: TicketLayoutViewModel2,
    layoutState: MutableState<*>, errorState: MutableState<*>, selectedLayer: MutableState<*>, eventState: MutableState<*>,
    filterState: MutableState<*>, detailState: MutableState<*>, pickedState: MutableState<*>,
    mediaDialogState: MutableState<*>, previewState: MutableState<*>,
): LazyListScope.() -> Unit = {
    item {
        val state = session.uiState.collectAsState().value
        val edit = remember(session) { layoutEdit(session) }
        val document = state.document
        if (document != null) Text("${document.name} · revize ${document.revision}${if (state.dirty) " · neuloženo" else ""}")
        if (document != null && !document.canWrite) Text(document.readOnlyReason)
        (errorState.value ?: state.error)?.let { Text(it.toString()) }
        state.notice?.let { Text(it) }
        state.layout?.let { BottomSheetDialog.layerList(it) }.orEmpty().sortedBy { it.get("z")?.asInt ?: 0 }.forEach { layer ->
            val id = layer.get("id").asString
            Text("${layer.get("z")?.asInt ?: 0}. ${layer.get("type")?.asString} · ${layer.get("text")?.asString ?: layer.get("variable")?.asString ?: id}")
            Row {
                listOf(21 to SettingKeysPrimary.lambda24, 22 to SettingKeysPrimary.lambda25, 23 to SettingKeysPrimary.lambda26).forEach { (kind, label) ->
                    TextButton(enabled = state.editable, onClick = { StringCallbackAction(edit, id, kind).a() }) { label.invoke(this, currentComposer, 0) }
                }
            }
        }
        Row {
            listOf("text" to "Přidat text", "variable" to "Přidat proměnnou").forEach { (kind, label) ->
                OutlinedButton(enabled = state.editable, onClick = { ActionDispatcher(17, session, selectedLayer)(kind) }) { Text(label) }
            }
        }
        Button(enabled = state.editable && state.dirty, onClick = { ActionLauncher(viewModel, 1).a() }) { SettingKeysPrimary.lambda10.invoke(this, currentComposer, 0) }
        OutlinedButton(enabled = !state.busy, onClick = { ActionLauncher(viewModel, 0).a() }) { SettingKeysPrimary.lambda4.invoke(this, currentComposer, 0) }
        OutlinedButton(enabled = !state.busy && state.layout != null, onClick = {
            viewModel.launchLoad { runGuarded { TicketLayoutPreviewCoroutine(this).run() } }
        }) { SettingKeysPrimary.lambda5.invoke(this, currentComposer, 0) }
        state.preview?.let { png ->
            Text("Náhled rozložení (${png.size} B): ${document?.previewNotice.orEmpty()}")
            BitmapFactory.decodeByteArray(png, 0, png.size)?.let { Image(it.asImageBitmap(), "Náhled rozložení") }
        }
        // The picture's alternative text and author (the TicketAnswerContent, kind 0), which its upload needs.
        TicketAnswerContent(0, filterState as MutableState<Any?>, detailState as MutableState<Any?>)
        OutlinedButton(onClick = { launcher.launch("image/*") }, enabled = state.editable) { Text("Nahrát obrázek") }
        // Each picture opened in the media dialog or the preview by the SetMediaAction.
        for (media in document?.media.orEmpty()) {
            Row {
                Text(media.caption.ifBlank { media.id })
                TextButton(onClick = { SetMediaAction(media, v0.V_2.of<Any?>(mediaDialogState), 0).a() }) { Text("Upravit") }
                TextButton(onClick = { SetMediaAction(media, v0.V_2.of<Any?>(previewState), 1).a() }) { Text("Náhled") }
            }
        }
    }
}

/** The layer edits arrive as functions of the layout JSON; a refused one (the QR layer's removal) becomes the session's error. */
private fun layoutEdit(session: TicketLayoutViewModel2) = object : M5.c_2 {
    override fun invoke(p1: Any?): Any? {
        try {
            @Suppress("UNCHECKED_CAST")
            session.updateLayout { (p1 as (Any?) -> Any?)(this) }
        } catch (refused: IllegalArgumentException) {
            session.updateState { (it as TicketLayoutState).copy(error = refused.message) }
        }
        return Unit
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
