package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CustomerRiskAlertDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The event whose customer-risk alerts are decided, with the states of its reload
 * (startSegmentEvent) that a decision runs afterwards: the event, the period and search filters,
 * the cancelled switch, the busy flag, the loaded detail (whose customer_risk_alerts are shown),
 * the first-load flag and the selected reservation.
 */
class CustomerRiskModel(
    val event: ReservationEventSummaryDto,
    val launcher: ActionContext,
    val selectedEvent: MutableState<ReservationEventSummaryDto?>,
    val period: MutableState<String>,
    val includeCancelled: MutableState<Boolean>,
    val query: MutableState<String>,
    val reloading: MutableState<Boolean>,
    val detail: MutableState<ReservationEventDetailDto?>,
    val firstLoad: MutableState<Boolean>,
    val selectedReservation: MutableState<ManagedReservationDto?>,
)

/** Customer-risk decisions (BlacklistConfirmHandler's and the others) on one alert. */
object CustomerRiskActions {
    /**
     * Closes the decision dialog ([showDialog], [expanded], [sheetVisible]) and runs the
     * DecideCustomerRiskAction on [riskAlert] with [mode] ("blacklist", "dismiss"), [confirmed] and
     * [add] (whether the e-mail and the phone are taken) and [reason]: its message goes to
     * [confirmState], the opened alert ([alertState]) is cleared, a failure goes to [errorMessage],
     * [isLoading] is held meanwhile; the event is reloaded through [action]'s states, keeping the
     * reservation [blacklistReason] names selected. The dialog's other states ([selectedIndex],
     * [searchText], [actions], [dismissed], [pendingAction]) are the caller's to keep.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun submitDecision(
        organization: OrganizationEntity,
        scope: CoroutineScope,
        showDialog: MutableState<*>,
        isLoading: MutableState<*>,
        alertState: MutableState<*>,
        application: M131Application,
        selectedIndex: MutableState<*>,
        searchText: MutableState<*>,
        action: CustomerRiskModel,
        actions: MutableState<*>,
        sheetVisible: MutableState<*>,
        dismissed: MutableState<*>,
        errorMessage: MutableState<*>,
        expanded: MutableState<*>,
        pendingAction: MutableState<*>,
        blacklistReason: String,
        confirmState: MutableState<*>,
        riskAlert: CustomerRiskAlertDto,
        mode: String,
        confirmed: Boolean,
        add: Boolean,
        reason: String,
    ) {
        (showDialog as MutableState<Boolean>).value = false
        (expanded as MutableState<Boolean>).value = false
        (sheetVisible as MutableState<Boolean>).value = false
        (errorMessage as MutableState<Any?>).value = null
        (isLoading as MutableState<Any?>).value = true
        scope.launch {
            DecideCustomerRiskAction(
                application, organization, action.event, riskAlert, mode, confirmed, add, reason,
                confirmState as MutableState<Any?>, alertState as MutableState<Any?>, organization, action.launcher, scope,
                action.selectedEvent as MutableState<Any?>, action.period as MutableState<Any?>,
                action.includeCancelled as MutableState<Any?>, action.query as MutableState<Any?>,
                action.reloading as MutableState<Any?>, errorMessage, action.detail as MutableState<Any?>,
                action.firstLoad as MutableState<Any?>, blacklistReason, action.selectedReservation as MutableState<Any?>,
                isLoading,
            )(this)
        }
    }
}
