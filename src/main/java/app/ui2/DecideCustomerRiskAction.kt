/*
 * Runs one customer-risk decision. The repository call is wrapped in runCatching, so a thrown
 * exception becomes a failed Result instead of escaping, and exactly one of the success or failure
 * branches then writes to the shared Compose states. The success branch hands nine of the held
 * states, the application and the segment code to startSegmentEvent, so the refresh it starts
 * shares those states.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CustomerRiskAlertDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the customer-risk decision and, on success, shows the returned message,
 * clears the result state and refreshes the segment screen. On failure the error
 * message goes to errorState; loadingState is cleared afterwards.
 */
internal class DecideCustomerRiskAction(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val reservationEvent: ReservationEventSummaryDto,
    private val riskAlert: CustomerRiskAlertDto,
    private val remark: String,
    private val approved: Boolean,
    private val notify: Boolean,
    private val decisionText: String,
    private val messageState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val segmentOrganization: OrganizationEntity,
    private val actionContext: ActionContext,
    private val scope: CoroutineScope,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val stateD: MutableState<Any?>,
    private val stateE: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val stateG: MutableState<Any?>,
    private val stateH: MutableState<Any?>,
    private val segmentCode: String,
    private val stateJ: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
) {
    /**
     * Suspends while the repository call runs. loadingState is only ever written here as false,
     * after whichever branch ran.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val decision = runCatching {
            // Sends the ids of the organization, reservation event and alert, then the remark, the
            // two flags and the decision text, in this fixed order.
            application.repository.decideCustomerRisk(
                organization.id,
                reservationEvent.id,
                riskAlert.id,
                remark,
                approved,
                notify,
                decisionText,
            )
        }
        decision.onSuccess { response ->
            messageState.value = response.message
            // Clearing resultState before the refresh drops the previous result as soon as the
            // decision is stored.
            resultState.value = null
            // Uses the scope held by the instance, not the invoke parameter, and shares errorState
            // with the refresh.
            startSegmentEvent(
                segmentOrganization,
                actionContext,
                this.scope,
                stateA,
                stateB,
                stateC,
                stateD,
                stateE,
                errorState,
                application,
                stateG,
                stateH,
                segmentCode,
                stateJ,
                true,
            )
        }
        // Runs only when the call threw; the caught exception is passed to extractErrorMessage
        // together with the fixed Czech text.
        decision.exceptionOrNull()?.let { error ->
            errorState.value =
                extractErrorMessage(error as Exception, "Rozhodnutí o zákazníkovi se nepodařilo uložit.", null)
        }
        loadingState.value = false
    }
}
