package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationSearchDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Helpers of the reservation management screens: date and price texts, colours, flag writes. */
object ReservationManagementScreen {
    /** ScreenContent2 variant 4: an event's notification form ([EventNotificationForm]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showEventNotificationForm(detail: cz.valrator.kontrola.data.ReservationEventDetailDto, sending: Boolean, onSend: functions.HandlerAction, onChange: (Any?) -> Any?, onClose: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { EventNotificationForm(detail, sending, { a, b -> onSend.invoke(a, b) }, onChange, onClose) }

    /** The reservation's state lines under its contacts (ReservationDetailContent2): [ReservationExtraDetails]. */
    @JvmStatic
    fun reservationExtraDetails(reservation: cz.valrator.kontrola.data.ManagedReservationDto, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { ReservationExtraDetails(reservation) }

    /** DispatchCall's default: an organisation's reservations with their choice ([OrganizationReservations]). */
    @JvmStatic
    fun renderOrganizationReservations(organizations: java.util.ArrayList<*>, organization: cz.valrator.kontrola.data.OrganizationEntity, reservations: List<*>, selection: ReservationSelection, enabled: Boolean, onSelection: Functions.Function1, onOpen: Functions.Function1, onOrganization: Functions.Function1, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { OrganizationReservations(organizations, organization, reservations, selection, enabled, onSelection, onOpen, onOrganization) }

    /** BackgroundTaskInvoker variant 3: the reservation's name, state, e-mail and [mode]; 'Obnovit' runs [onRefresh] (the other callbacks and the flag are not read). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showReservationSheet(
        reservation: ManagedReservationDto, preview: Boolean, onRefresh: () -> Any?, first: (Any?) -> Any?, second: (Any?) -> Any?,
        mode: String?, third: () -> Any?, fourth: () -> Any?, fifth: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { PassedPanel(reservation.surname, listOf(reservation.statusLabel, reservation.email, mode), "Obnovit" to onRefresh) }

    /** The event as a button (DetailContentLambda's other kinds): its title; a tap runs [onOpen] while [enabled]. */
    @JvmStatic
    fun showReservationEventButton(detail: ReservationEventDetailDto, enabled: Boolean, onOpen: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { androidx.compose.material3.OutlinedButton({ onOpen() }, enabled = enabled) { androidx.compose.material3.Text(detail.event.title) } }

    const val ZERO = 0
    const val stable = 0

    val titleColor = Color(0xFF18242B)
    val dateColor = Color(0xFF5B6770)
    val mutedTextColor = Color(0xFF5B6770)
    @JvmField val MAX_REFRESH_INTERVAL: Long = Color(0xFF5B6770).value.toLong()

    private val dateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm")

    /** An ISO date-time in the device's zone as "d. M. yyyy HH:mm"; other text is shown as it is. */
    @JvmStatic
    fun formatDateTime(value: String): String =
        runCatching { OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).format(dateTimeFormatter) }
            .getOrDefault(value)

    /** [app.ui2.showReminderBatch] for callers that hand in the composer (LazyListItemContent2). */
    @JvmStatic
    fun showReminderBatch(batch: ReservationReminderBatchDto, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { app.ui2.showReminderBatch(batch) }

    @JvmStatic
    fun formatCzkAmount(value: String): String = BookingScreenUtils.formatCzk(value)

    @JvmStatic
    fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun getBooleanState(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun isFilled(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun `access$booleanAtEnabled`(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showRiskAlertCard(alert: cz.valrator.kontrola.data.CustomerRiskAlertDto, enabled: Boolean, onEdit: () -> Unit, onDelete: () -> Unit) =
        app.ui2.showRiskAlertCard(alert, enabled, onEdit, onDelete)

    /**
     * Loads the organization's reservation events between the two dates while no event is selected;
     * a newer load cancels the pending one. [selectedEventId] is picked once when it is in the list.
     */
    @JvmStatic
    fun submitReservation(
        organization: OrganizationEntity,
        launcher: PublicGalleryJobLauncher,
        scope: CoroutineScope,
        fromDate: MutableState<String>,
        toDate: MutableState<String>,
        includeCancelled: MutableState<Boolean>,
        busy: MutableState<Boolean>,
        error: MutableState<String?>,
        application: M131Application,
        events: MutableState<List<ReservationEventSummaryDto>?>,
        search: MutableState<ReservationSearchDto?>,
        selectedEvent: MutableState<ReservationEventSummaryDto?>,
        autoSelectPending: MutableState<Boolean>,
        selectedEventId: String?,
    ) {
        busy.value = true
        error.value = null
        launcher.launch(
            scope,
            LoadReservationEvents(
                application, organization, fromDate.value, toDate.value, includeCancelled.value,
                events, search, selectedEvent, autoSelectPending, selectedEventId, error, busy,
            ),
        )
    }

    /**
     * Loads the reservations of the selected event with the same date and cancelled filters; does
     * nothing while no event is selected. [keepSelection] re-picks the selected reservation from
     * the fresh list; on the first load [selectedReservationId] is picked instead.
     */
    @JvmStatic
    fun startSegmentEvent(
        organization: OrganizationEntity,
        launcher: PublicGalleryJobLauncher,
        scope: CoroutineScope,
        selectedEvent: MutableState<ReservationEventSummaryDto?>,
        fromDate: MutableState<String>,
        includeCancelled: MutableState<Boolean>,
        toDate: MutableState<String>,
        busy: MutableState<Boolean>,
        error: MutableState<String?>,
        application: M131Application,
        detail: MutableState<ReservationEventDetailDto?>,
        firstLoad: MutableState<Boolean>,
        selectedReservationId: String,
        selectedReservation: MutableState<ManagedReservationDto?>,
        keepSelection: Boolean,
    ) {
        val event = selectedEvent.value ?: return
        busy.value = true
        error.value = null
        launcher.launch(
            scope,
            ReservationDetailLoader(
                application, organization, event, includeCancelled.value, fromDate.value, toDate.value,
                keepSelection, detail, selectedEvent, firstLoad, selectedReservationId, selectedReservation,
                error, busy,
            ),
        )
    }

    /**
     * A pending reservation action run (ReservationActionHandler2's payment-deadline extension, at once; ServiceSaveHandler,
     * the confirmation's reason, message and flags): [pending] through reservationActionCoroutine for the event in
     * [selectedEvent], [busy] set first; the states in the coroutine's order (guess: which of the caller's states is which,
     * by that order; both callers hand their pending-action state sixth).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startRefundFlow(
        organization: OrganizationEntity, scope: CoroutineScope, proof: MutableState<*>, purpose: MutableState<*>,
        reservation: MutableState<*>, pendingAction: MutableState<*>, detail: MutableState<*>, selectedEvent: MutableState<*>,
        application: M131Application, message: MutableState<*>, busy: MutableState<*>, error: MutableState<*>,
        launcher: PublicGalleryJobLauncher, fromDate: MutableState<*>, includeCancelled: MutableState<*>, toDate: MutableState<*>,
        reloading: MutableState<*>, firstLoad: MutableState<*>, route: String, pending: PendingReservationAction,
        cancelReason: String, cancelMessage: String, sendCancelEmail: Boolean, notifyOperator: Boolean,
    ) {
        val event = selectedEvent.value as? ReservationEventSummaryDto ?: return
        (busy as MutableState<Boolean>).value = true
        scope.launch {
            pending.reservationActionCoroutine(
                application, organization, event, cancelReason, cancelMessage, sendCancelEmail, notifyOperator,
                proof as MutableState<cz.valrator.kontrola.data.SegmentMoneyProof?>, purpose.value as String?, message as MutableState<String?>,
                reservation as MutableState<ManagedReservationDto?>, detail as MutableState<ReservationEventDetailDto?>, organization, launcher,
                scope, selectedEvent as MutableState<ReservationEventSummaryDto?>, fromDate as MutableState<String?>,
                includeCancelled as MutableState<Boolean>, toDate as MutableState<String?>, reloading as MutableState<Boolean>,
                error as MutableState<String?>, firstLoad as MutableState<Boolean>, route,
                pendingAction as MutableState<PendingReservationAction?>, purpose as MutableState<String?>, busy,
            )
        }
    }

    /** The event's title, date, organization and reservation counts. */
    @JvmStatic
    fun showEventSummary(detail: ReservationEventDetailDto, composer: androidx.compose.runtime.Composer, changed: Int) {
        composeIn(composer) {
            val event = detail.event
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(event.title, color = titleColor, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
                androidx.compose.material3.Text(formatDateTime(event.startsAt) + " · " + event.organizationName, color = dateColor)
                androidx.compose.material3.Text("Rezervací: ${event.reservationCount} · nezaplaceno: ${event.unpaidCount}", color = mutedTextColor)
            }
        }
    }

    /**
     * An event's detail with its tabs (ReservationContentLambda kind 1): the event's summary ([showEventSummary]) and a
     * chip per tab, [tab] chosen; a tap hands the tab to [onTab]. The other values are handed in and not read. Guess:
     * the tab words and that the first callback takes the tab.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showDetailTabs(
        detail: ReservationEventDetailDto, tab: ReservationTab, first: Boolean, second: Boolean, onTab: M5.c_2, cb2: M5.c_2,
        cb3: M5.c_2, action1: M5.a_2, third: Boolean, cb4: M5.c_2, action2: M5.a_2, cb5: M5.h_2, cb6: M5.c_2, cb7: M5.c_2,
        cb8: M5.c_2, cb9: M5.e, cb10: M5.c_2, action3: M5.a_2, composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        showEventSummary(detail, composer, changed)
        composeIn(composer) {
            androidx.compose.foundation.layout.Row {
                ReservationTab.entries.forEach { each ->
                    androidx.compose.material3.FilterChip(each == tab, { onTab.invoke(each) }, {
                        androidx.compose.material3.Text(when (each) { ReservationTab.RESERVATIONS -> "Rezervace"; ReservationTab.TOTALS -> "Součty"; else -> "Připomínky" })
                    })
                }
            }
        }
    }

    /** The reservation's latest e-mail: kind, subject and its delivery state; nothing without one. */
    @JvmStatic
    fun showLatestEmailStatus(reservation: ManagedReservationDto, composer: androidx.compose.runtime.Composer, changed: Int) {
        composeIn(composer) {
            val email = reservation.latestEmail
            if (email != null) {
                val state = email.stateLabel
                    ?: email.failedAt?.let { "Selhalo " + formatDateTime(it) }
                    ?: email.readAt?.let { "Přečteno " + formatDateTime(it) }
                    ?: email.openedAt?.let { "Otevřeno " + formatDateTime(it) }
                    ?: email.deliveredAt?.let { "Doručeno " + formatDateTime(it) }
                    ?: email.sentAt?.let { "Odesláno " + formatDateTime(it) }
                androidx.compose.foundation.layout.Column {
                    androidx.compose.material3.Text(email.kindLabel + ": " + email.subject, color = titleColor)
                    if (state != null) {
                        androidx.compose.material3.Text(state, color = mutedTextColor)
                    }
                }
            }
        }
    }

    /** A title with its subtitle below it (muted). */
    @JvmStatic
    fun showTitleAndSubtitle(title: String, subtitle: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        composeIn(composer) { titleAndSubtitle(title, subtitle) }
    }

    @androidx.compose.runtime.Composable
    private fun titleAndSubtitle(title: String, subtitle: String) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(title, color = titleColor, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
            if (subtitle.isNotBlank()) {
                androidx.compose.material3.Text(subtitle, color = mutedTextColor)
            }
        }
    }

    /**
     * A row with a checkbox ([selected], reported to [onSelectedChange]), the [content] slot, the
     * title and the subtitle; the row is off unless [enabled].
     */
    @JvmStatic
    fun showSelectableRow(
        content: D0.i,
        title: String,
        subtitle: String,
        selected: Boolean,
        enabled: Boolean,
        onSelectedChange: (Boolean) -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composeIn(composer) {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.material3.Checkbox(checked = selected, onCheckedChange = { onSelectedChange(it) }, enabled = enabled)
                content.invoke(androidx.compose.runtime.currentComposer, 0)
                titleAndSubtitle(title, subtitle)
            }
        }
    }


    /** [title], then the seat choices as rows; a tap hands the choice to [onPick]. */
    @JvmStatic
    fun showSeatReassignmentPicker(items: List<*>, title: String, enabled: Boolean, onPick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { TitledPickList(title, items, enabled, onPick) }
    /** The button that extends the payment deadline, shown when the server allows it; [onExtend] runs on click, disabled while [busy]. */
    @JvmStatic
    fun showExtendDeadlineButton(reservation: cz.valrator.kontrola.data.ManagedReservationDto, busy: Boolean, onExtend: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            if (reservation.canExtendPaymentDeadline == true) androidx.compose.material3.OutlinedButton(onClick = { onExtend() }, enabled = !busy) { androidx.compose.material3.Text("Prodloužit lhůtu úhrady") }
        }
}
