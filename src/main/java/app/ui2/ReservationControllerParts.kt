package app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.ReservationSearchDto
import cz.valrator.kontrola.data.ReservationWriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The reservation screen's controller layer (ReservationScreen, OpenQueueReservationAction), written
// from their calls: the names below exist nowhere else. Guess: every word, the list periods (the
// server's active/past/all) and which of the screen's states each call reads or resets.

/** A reservation found by its code (OpenQueueReservationAction's state): the managed reservation. */
typealias ReservationEntity = ManagedReservationDto

/** The reservation detail's tab (ReservationScreen): the built tabs of the event detail. */
typealias ReservationDetailTab = ReservationTab

/** The action waiting on a reservation (OpenQueueReservationAction's state). */
typealias ReservationPendingAction = PendingReservationAction

/** The order of a reservation list; opening a queue's reservation resets it to the first. */
enum class ReservationSortOrder { NEWEST, OLDEST }

/** The dialog open over the reservation list; opening a queue's reservation opens its detail. */
enum class ReservationDialog { DETAIL }

/** The period of the reservation events listed (the `period` the server filters by). */
enum class ReservationFilter(val period: String, val label: String) {
    ACTIVE("active", "Nadcházející"),
    PAST("past", "Proběhlé"),
    ALL("all", "Vše"),
}

/**
 * Opens the reservation of a capacity queue's entry: each of the organisation's events searched for
 * [token] (cancelled included) until one holds the reservation whose id is the token. The search's
 * fields, page, order and selection are reset and the detail dialog opened; an error message when
 * nothing matches or the search fails. The latest search wins ([requests]).
 */
fun openQueueReservation(
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity,
    token: String,
    requests: PublicGalleryJobLauncher,
    searchDate: MutableState<String>,
    ticketCount: MutableState<String>,
    routeName: MutableState<String>,
    reservation: MutableState<ReservationEntity?>,
    stateFilter: MutableState<String>,
    page: MutableState<Int>,
    sortOrder: MutableState<ReservationSortOrder>,
    selection: MutableState<LinkedHashSet<String>>,
    errorMessage: MutableState<String?>,
    dialog: MutableState<ReservationDialog?>,
    pendingAction: MutableState<ReservationPendingAction?>,
) {
    errorMessage.value = null
    pendingAction.value = null
    requests.launch(scope) { isCurrent ->
        try {
            val repository = application.repository
            val found = repository.reservationEvents(organization.id, ReservationFilter.ALL.period, "", true).events
                .firstNotNullOfOrNull { event ->
                    repository.reservationEvent(organization.id, event.id, true, ReservationFilter.ALL.period, token)
                        .reservations.firstOrNull { it.id == token }
                }
            if (!isCurrent()) return@launch
            if (found == null) {
                errorMessage.value = "Rezervace nebyla nalezena."
                return@launch
            }
            searchDate.value = ""
            ticketCount.value = ""
            routeName.value = ""
            stateFilter.value = ""
            page.value = 0
            sortOrder.value = ReservationSortOrder.NEWEST
            selection.value = LinkedHashSet()
            reservation.value = found
            dialog.value = ReservationDialog.DETAIL
        } catch (error: kotlinx.coroutines.CancellationException) {
            throw error
        } catch (error: Exception) {
            if (isCurrent()) errorMessage.value = extractErrorMessage(error, "Rezervaci se nepodařilo otevřít.")
        }
    }
}

/**
 * What ReservationScreen's controls do: a change of the query, the period or the cancelled flag is
 * stored, the busy flag raised and [reload] asked to search again; an event opened or selected is stored
 * and [reload] asked to load its detail; a confirmation marks the reservation paid, an edit saves it, each
 * then asking [reload] for the detail again.
 * [title] carries the last notice, [subtitle] the last error.
 */
class ReservationController(
    private val application: M131Application,
    private val scope: CoroutineScope,
    private val reload: () -> Unit,
) {
    fun onQueryChange(value: String, query: MutableState<String>, isLoading: MutableState<Boolean>) {
        query.value = value
        isLoading.value = true
        reload()
    }

    fun onIncludeCancelledChange(value: Boolean, includeCancelled: MutableState<Boolean>, isLoading: MutableState<Boolean>) {
        includeCancelled.value = value
        isLoading.value = true
        reload()
    }

    fun onFilterChange(
        filter: ReservationFilter,
        title: MutableState<String?>,
        filterState: MutableState<ReservationFilter>,
        isLoading: MutableState<Boolean>,
        subtitle: MutableState<String?>,
    ) {
        filterState.value = filter
        title.value = null
        subtitle.value = null
        isLoading.value = true
        reload()
    }

    /** Opens [event]: as [selectEvent] (the syncer's load of it cancels an earlier one). */
    @Suppress("UNUSED_PARAMETER")
    fun openEvent(
        event: ReservationEventSummaryDto,
        organization: OrganizationEntity?,
        isLoading: MutableState<Boolean>,
        eventJob: MutableState<Job?>,
        availableItems: MutableState<List<ReservationEventSummaryDto>>,
        eventDetail: MutableState<ReservationEventDetailDto?>,
        eventSummary: MutableState<ReservationEventSummaryDto?>,
    ) = selectEvent(event, eventSummary, isLoading, eventDetail)

    /** Selects [event]: its detail emptied, the busy flag raised and [reload] asked to load it. */
    fun selectEvent(
        event: ReservationEventSummaryDto,
        eventSummary: MutableState<ReservationEventSummaryDto?>,
        isLoading: MutableState<Boolean>,
        eventDetail: MutableState<ReservationEventDetailDto?>,
    ) {
        eventSummary.value = event
        eventDetail.value = null
        isLoading.value = true
        reload()
    }

    /** Marks [reservation] paid; the notice in [title], the confirmation, scan and selection cleared, the detail reloaded. */
    fun confirmReservation(
        reservation: Any?,
        organization: OrganizationEntity?,
        scope: CoroutineScope,
        eventSummary: MutableState<ReservationEventSummaryDto?>,
        isRefreshing: MutableState<Boolean>,
        title: MutableState<String?>,
        application: M131Application,
        subtitle: MutableState<String?>,
        reservationToConfirm: MutableState<Any?>,
        filterState: MutableState<ReservationFilter>,
        includeCancelled: MutableState<Boolean>,
        query: MutableState<String>,
        isLoading: MutableState<Boolean>,
        eventDetail: MutableState<ReservationEventDetailDto?>,
        scanResult: MutableState<Any?>,
        deviceId: String,
        selectedReservation: MutableState<Any?>,
    ) {
        val managed = reservation as? ManagedReservationDto ?: return
        val event = eventSummary.value ?: return
        val organizationId = organization?.id ?: event.organizationId
        reservationToConfirm.value = null
        write(scope, isRefreshing, title, subtitle, "Platbu se nepodařilo potvrdit.", {
            application.repository.setReservationPayment(organizationId, event.id, managed.id, true).message
        }) {
            scanResult.value = null
            selectedReservation.value = null
            reload()
        }
    }

    /** Saves [changes] to [reservation]; [saveError] on failure, else the notice, the edit and selection closed, the detail reloaded. */
    fun updateReservation(
        reservation: Any?,
        changes: Any?,
        scope: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity?,
        deviceId: String,
        isRefreshing: MutableState<Boolean>,
        eventSummary: MutableState<ReservationEventSummaryDto?>,
        isSaving: MutableState<Boolean>,
        saveError: MutableState<String?>,
        editedReservation: MutableState<Any?>,
        title: MutableState<String?>,
        subtitle: MutableState<String?>,
        selectedReservation: MutableState<Any?>,
        eventDetail: MutableState<ReservationEventDetailDto?>,
        filterState: MutableState<ReservationFilter>,
        includeCancelled: MutableState<Boolean>,
        query: MutableState<String>,
        isLoading: MutableState<Boolean>,
        scanResult: MutableState<Any?>,
    ) {
        val managed = reservation as? ManagedReservationDto ?: return
        val request = changes as? ReservationWriteRequest ?: return
        val event = eventSummary.value ?: return
        val organizationId = organization?.id ?: event.organizationId
        saveError.value = null
        write(scope, isSaving, title, saveError, "Rezervaci se nepodařilo uložit.", {
            application.repository.updateReservation(organizationId, event.id, managed.id, request).message
        }) {
            editedReservation.value = null
            selectedReservation.value = null
            reload()
        }
    }

    /** Runs [call] with [busy] raised: its message in [notice] and [then] on success, the error in [error] on failure. */
    private fun write(
        scope: CoroutineScope,
        busy: MutableState<Boolean>,
        notice: MutableState<String?>,
        error: MutableState<String?>,
        fallback: String,
        call: suspend () -> String,
        then: suspend () -> Unit,
    ) {
        busy.value = true
        scope.launch {
            try {
                notice.value = call()
                then()
            } catch (failure: kotlinx.coroutines.CancellationException) {
                throw failure
            } catch (failure: Exception) {
                error.value = extractErrorMessage(failure, fallback)
            } finally {
                busy.value = false
            }
        }
    }
}

/** Reloads the open event through [scope]: its summary replaced, a toast when done, the error in [subtitle]. */
fun refreshEventDetail(
    organization: OrganizationEntity?,
    scope: CoroutineScope,
    eventSummary: MutableState<ReservationEventSummaryDto?>,
    isRefreshing: MutableState<Boolean>,
    title: MutableState<String?>,
    application: M131Application,
    includeCancelled: MutableState<Boolean>,
    context: Context,
    subtitle: MutableState<String?>,
) {
    val event = eventSummary.value ?: return
    isRefreshing.value = true
    scope.launch {
        try {
            val detail = application.repository.reservationEvent(organization?.id ?: event.organizationId, event.id, includeCancelled.value, ReservationFilter.ALL.period, null)
            eventSummary.value = detail.event
            title.value = null
            Toast.makeText(context, "Rezervace obnoveny", Toast.LENGTH_SHORT).show()
        } catch (error: kotlinx.coroutines.CancellationException) {
            throw error
        } catch (error: Exception) {
            subtitle.value = extractErrorMessage(error, "Rezervace se nepodařilo načíst.")
        } finally {
            isRefreshing.value = false
        }
    }
}

/** The search field over the reservation events: the ReservationSearchLambda (variant 1) draws it. */
@Composable
fun ReservationSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    refreshing: Boolean,
    search: ReservationSearchDto?,
    hasEventAccess: Boolean,
    loading: Boolean,
) {
    ReservationSearchLambda(query, { text: Any? -> onQueryChange(text as String) }, refreshing, search, hasEventAccess, loading, 0)
        .invoke(v0.n_2.of(currentComposer), 0)
}

/**
 * The reservation events: a chip per period ([filter] chosen), then each event with its date and counts;
 * a tap opens it, "Vybrat" selects it. Off while [busy].
 */
@Composable
fun showSeatSection(
    organizations: List<OrganizationEntity>,
    organization: OrganizationEntity?,
    events: List<ReservationEventSummaryDto>,
    filter: ReservationFilter,
    busy: Boolean,
    onFilterChange: (ReservationFilter) -> Unit,
    onOpen: (ReservationEventSummaryDto) -> Unit,
    onSelect: (ReservationEventSummaryDto) -> Unit,
) {
    Column {
        Text(organization?.name ?: organizations.firstOrNull()?.name ?: "Rezervace")
        Row {
            ReservationFilter.entries.forEach { each ->
                FilterChip(each == filter, { onFilterChange(each) }, { Text(each.label) }, enabled = !busy)
            }
        }
        if (events.isEmpty()) Text("Žádné rezervace.")
        events.forEach { event ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onOpen(event) }, modifier = Modifier.weight(1f), enabled = !busy) { Text(event.title) }
                TextButton(onClick = { onSelect(event) }, enabled = !busy) { Text("Vybrat") }
            }
            Text(ReservationManagementScreen.formatDateTime(event.startsAt) + " · rezervací: ${event.reservationCount} · nezaplaceno: ${event.unpaidCount}")
        }
    }
}

/** The button that opens the bulk dialog in check-in mode; off while [busy]. */
@Composable
fun ConfirmActionButton(busy: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = !busy) { Text("Odbavit") }
}

/**
 * The open event's detail: on the reservations tab first its reservations (the cancelled ones on [includeCancelled]),
 * each id opening the reservation ([onSelect]) and, where it may be marked paid, "Zaplaceno" ([onConfirmClick]) asking
 * in a dialog whose "Potvrdit" runs [onConfirm]; then the summary, the tab chips, "Obnovit" and the cancelled toggle;
 * the totals tab the ticket totals, the reminders tab the reminder settings. Actions are off while [busy]. The other
 * callbacks have nothing here to open (their dialogs are not in the decompiled code).
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun showReservationDetail(
    detail: ReservationEventDetailDto,
    tab: ReservationDetailTab,
    includeCancelled: Boolean,
    busy: Boolean,
    onTab: (ReservationDetailTab) -> Unit,
    onIncludeCancelledChange: (Boolean) -> Unit,
    onSelect: (ManagedReservationDto) -> Unit,
    onShareAll: () -> Unit,
    isManager: Boolean,
    onShow: (ManagedReservationDto) -> Unit,
    onRefresh: () -> Unit,
    onSeatChange: (ManagedReservationDto, ReservationRideSummaryDto?, List<String>) -> Unit,
    onPay: (ManagedReservationDto) -> Unit,
    onConfirmClick: (ManagedReservationDto) -> Unit,
    onConfirm: (ManagedReservationDto) -> Unit,
    onUpdate: (ManagedReservationDto, ReservationWriteRequest) -> Unit,
    onMove: (ManagedReservationDto) -> Unit,
    onClose: () -> Unit,
) {
    var confirming by remember(detail.event.id) { mutableStateOf<ManagedReservationDto?>(null) }
    Column {
        if (tab == ReservationTab.RESERVATIONS) detail.reservations.forEach { reservation ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(reservation.id, Modifier.weight(1f).clickable { onSelect(reservation) }.padding(vertical = 12.dp))
                if (reservation.canMarkPaid) {
                    TextButton(onClick = { onConfirmClick(reservation); confirming = reservation }, enabled = !busy) { Text("Zaplaceno") }
                }
            }
        }
        ReservationManagementScreen.showEventSummary(detail, currentComposer, 0)
        Row {
            ReservationTab.entries.forEach { each ->
                FilterChip(each == tab, { onTab(each) }, { Text(when (each) { ReservationTab.RESERVATIONS -> "Rezervace"; ReservationTab.TOTALS -> "Součty"; else -> "Připomínky" }) })
            }
        }
        TextButton(onClick = onRefresh, enabled = !busy) { Text("Obnovit") }
        when (tab) {
            ReservationTab.RESERVATIONS -> Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(includeCancelled, onIncludeCancelledChange, enabled = !busy)
                Text("Zobrazit zrušené")
            }
            ReservationTab.TOTALS -> detail.ticketTypeTotals.forEach { Text(it.toString()) }
            else -> Text(detail.reminder.toString())
        }
    }
    confirming?.let { reservation ->
        AlertDialog(
            onDismissRequest = { confirming = null },
            confirmButton = { TextButton(onClick = { confirming = null; onConfirm(reservation) }) { Text("Potvrdit") } },
            dismissButton = { TextButton(onClick = { confirming = null }) { Text("Zrušit") } },
            title = { Text(reservation.id) },
            text = { Text(reservation.surname + " · " + reservation.statusLabel) },
        )
    }
}
