/*
 * Draws three fundraising tabs and runs the handlers their buttons lead to. PublicSupportTab and
 * ManagementTab only lay out what they are given and report taps through callbacks, which carry
 * list positions as Long, whole DTOs or id strings. The handle* functions that launch a coroutine
 * set their busy or loading flags, call app.api() or app.repository inside runCatching, and write
 * the result or an errorMessage text into MutableState fields the caller owns. They clear the
 * flags after both outcomes. ReviewQueueTab and MailSettingsForm compute nothing and pass their
 * arguments on to renderReviewQueue and PassedPanel.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingReviewItemDto
import cz.valrator.kontrola.data.FundraisingReviewQueueDto
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import cz.valrator.kontrola.data.SystemMailSettingsDto
import cz.valrator.kontrola.data.TicketProductRevisionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// OrganizationContent's three tabs and its handlers: the public event support, the organisation's
// fundraising management and the platform's review queue.

/** The events an organisation's fundraising supports: a card per event (a tap selects it by index), its support and detail buttons. */
@Composable
fun PublicSupportTab(
    events: List<FundraisingEventSupportDto>,
    selected: FundraisingEventSupportDto?,
    onSelect: (Long?) -> Unit,
    onSupport: (FundraisingEventSupportDto) -> Unit,
    onDetail: (Long?) -> Unit,
) {
    // No item key is given, so the cards are keyed by position; the list has 16dp padding and 10dp
    // between cards.
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Selection and detail report the card's position, not an event id. Tapping the third card
        // sends 2L, so the caller must resolve it against the same events list the tab was drawn
        // from.
        itemsIndexed(events) { index, event ->
            Card(Modifier.fillMaxWidth().clickable { onSelect(index.toLong()) }) {
                Column(Modifier.padding(12.dp)) {
                    Text(event.eventTitle, style = MaterialTheme.typography.titleMedium)
                    Text(event.organization.name)
                    // The marker relies on the DTO's equals. After handleSupportEvent swaps in a
                    // freshly loaded copy, it appears only if that copy still equals selected.
                    if (event == selected) Text("Vybráno", color = MaterialTheme.colorScheme.primary)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Support hands on the whole event, which handleSupportEvent needs for its
                        // slug and occurrence id.
                        TextButton(onClick = { onSupport(event) }) { Text("Podpořit") }
                        // Detail sends the same position value as a card tap.
                        TextButton(onClick = { onDetail(index.toLong()) }) { Text("Detail") }
                    }
                }
            }
        }
    }
}

/** An event's support loaded again and put in place of the listed one; a failure is shown as the headline. */
fun handleSupportEvent(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    headline: MutableState<String?>,
    app: M131Application,
    events: MutableState<List<FundraisingEventSupportDto>>,
    event: FundraisingEventSupportDto,
) {
    // The loading flag is set inside the launched coroutine, so it turns true when the coroutine
    // starts rather than at the click.
    scope.launch {
        loading.value = true
        // On success, every listed entry with the fresh DTO's eventId is replaced by it and the
        // others are kept. If no entry matches, the list stays as it was and the fresh data is
        // dropped.
        runCatching { app.api().publicFundraisingEventSupport(event.eventSlug, event.occurrenceId) }
            .onSuccess { fresh -> events.value = events.value.map { if (it.eventId == fresh.eventId) fresh else it } }
            .onFailure { headline.value = errorMessage("Načtení se nezdařilo.", it) }
        // This line is reached after either outcome, because runCatching keeps the failure from
        // leaving the coroutine early.
        loading.value = false
    }
}

/** The organisation's fundraising overview: its campaigns (each with its detail and save buttons), the photo count, the export. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ManagementTab(
    app: M131Application,
    photos: List<GalleryPhotoDto>,
    organizationId: String?,
    onAudience: (Audience) -> Unit,
    overview: OrganizationFundraisingOverviewDto?,
    onRetry: (Long, Long) -> Unit,
    onClearDetail: () -> Unit,
    onClearApproval: () -> Unit,
    onRevision: (TicketProductRevisionDto?) -> Unit,
    onSelectReview: (Long?) -> Unit,
    onDetail: (Long?) -> Unit,
    onDismiss: (TicketProductRevisionDto?) -> Unit,
    onAction: (Boolean) -> Unit,
    onConfirm: (String, String) -> Unit,
    onSave: (String, String) -> Unit,
    onExport: (Boolean) -> Unit,
    access: String?,
) {
    // While overview is null, the header shows an empty name and no campaign cards follow.
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            Text(overview?.organization?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
            // The count comes from the photos list passed in, not from the overview.
            Text("Fotografie: ${photos.size}")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Refresh always sends two zeros and no campaign-specific values.
                TextButton(onClick = { onRetry(0L, 0L) }) { Text("Obnovit") }
                TextButton(onClick = { onExport(true) }) { Text("Export") }
                // Going back clears the detail, then the approval, then switches the audience to
                // PUBLIC, in that order.
                TextButton(onClick = { onClearDetail(); onClearApproval(); onAudience(Audience.PUBLIC) }) { Text("Zpět") }
            }
        }
        // The index here is the campaign's position in overview.campaigns; the Detail button
        // passes it on.
        itemsIndexed(overview?.campaigns.orEmpty()) { index, campaign ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    // A campaign with no revision shows an empty title.
                    Text(campaign.revision?.title.orEmpty(), style = MaterialTheme.typography.titleSmall)
                    Text(campaign.statusLabel)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Both callbacks get the same position, for example 1L for the second
                        // card: detail first, then the review selection.
                        TextButton(onClick = { onDetail(index.toLong()); onSelectReview(index.toLong()) }) { Text("Detail") }
                        // A null organizationId is passed on as an empty string, here and in
                        // Confirm.
                        TextButton(onClick = { onSave(organizationId.orEmpty(), campaign.id) }) { Text("Uložit") }
                        // Confirm calls onConfirm before onAction(true).
                        TextButton(onClick = { onConfirm(organizationId.orEmpty(), campaign.id); onAction(true) }) { Text("Potvrdit") }
                    }
                }
            }
        }
    }
}

/** After a management save the organisation's overview is loaded again; the headline carries a failure, the subheadline the title. */
fun handleManagementSave(
    title: String?,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    app: M131Application,
    subheadline: MutableState<String?>,
    loading: MutableState<Boolean>,
    headline: MutableState<String?>,
    reason: String?,
    overview: MutableState<OrganizationFundraisingOverviewDto?>,
    note: MutableState<String?>,
    sourceName: String,
    detail: MutableState<Long?>,
    organizationId: String,
    campaignId: String,
) {
    // Both busy and loading are raised for the whole reload.
    scope.launch {
        busy.value = true
        loading.value = true
        // Whatever was saved, this only loads the organisation's overview again. On success it
        // replaces overview, sets subheadline to title (which may be null), and clears note and
        // detail. On failure the headline uses reason if it is non-null, else sourceName and
        // campaignId, for example "X: c1". A headline from an earlier failure is not cleared on
        // success.
        runCatching { app.api().organizationFundraising(organizationId) }
            .onSuccess { overview.value = it; subheadline.value = title; note.value = null; detail.value = null }
            .onFailure { headline.value = errorMessage(reason ?: "$sourceName: $campaignId", it) }
        // The flags are cleared after either outcome, in the reverse order of setting them.
        loading.value = false
        busy.value = false
    }
}

/** The platform's review queue (renderReviewQueue's list); the access token is the caller's. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ReviewQueueTab(
    queue: FundraisingReviewQueueDto?,
    access: String?,
    saving: Boolean,
    filter: String,
    organizationFilter: String,
    onFilter: (String) -> Unit,
    onOrganization: (String) -> Unit,
    onCampaign: (FundraisingCampaignDto, String) -> Unit,
    onReview: (FundraisingReviewItemDto, String) -> Unit,
    onBankProfile: (FundraisingBankProfileDto, String) -> Unit,
    onReport: (FundraisingReportDto, String) -> Unit,
) = renderReviewQueue(queue, filter, saving, filter, organizationFilter, onFilter, onOrganization, onCampaign, onReview, onBankProfile, onReport)

/** A review queue's filter choice shown as the headline. */
@Suppress("UNUSED_PARAMETER")
fun handleReviewMessage(context: Context, headline: MutableState<String?>, message: String) {
    // The headline is set at once, without a coroutine; context is not read.
    headline.value = message
}

/** A review queue's organisation choice: the queue is checked again and the choice (or the failure) shown as the headline. */
@Suppress("UNUSED_PARAMETER")
fun handleReviewItem(scope: CoroutineScope, busy: MutableState<Boolean>, headline: MutableState<String?>, app: M131Application, context: Context, choice: String) {
    // busy covers only the queue request.
    scope.launch {
        busy.value = true
        // The loaded queue is discarded: success only puts choice into the headline, and failure
        // puts a load-error message there instead.
        runCatching { app.repository.fundraisingReviewQueue() }
            .onSuccess { headline.value = choice }
            .onFailure { headline.value = errorMessage("Načtení se nezdařilo.", it) }
        // Cleared whether the request succeeded or failed.
        busy.value = false
    }
}

/**
 * The platform's site, mail and SMS settings (DialogActionLambda mode 1): the passed fields as
 * lines, the mail's test recipient and profiles, a button per save, the test mail and close.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MailSettingsForm(
    site: JsonObject, mail: SystemMailSettingsDto, sms: JsonObject, other: JsonObject,
    onSaveSite: () -> Unit, onSaveMail: () -> Unit, onPick: (Long?) -> Unit, onToggle: (Boolean, Boolean) -> Unit,
    onSaveSms: () -> Unit, onField: (Any?, Any?, Any?) -> Unit, onTest: () -> Unit, onClose: () -> Unit,
) = PassedPanel(
    "Pošta",
    site.entrySet().map { "${it.key}: ${it.value}" } + listOf("Zkušební příjemce: ${mail.testRecipient}", "Profily: ${mail.profiles.size}") +
        sms.entrySet().map { "${it.key}: ${it.value}" },
    "Uložit nastavení webu" to onSaveSite, "Uložit poštu" to onSaveMail, "Uložit SMS bránu" to onSaveSms,
    "Zkušební e-mail" to onTest, "Zavřít" to onClose,
)
