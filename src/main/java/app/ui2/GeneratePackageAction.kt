/*
 * Starts ticket package generation for a workshop event when it is called with the event and a
 * create request. If no organization is present, invoke returns and no state changes. Otherwise it
 * turns the generating flag on and clears the error. It then launches a TicketPackageIssuer in the
 * given scope and hands it the same Compose state objects, so the issuer's writes show directly in
 * any UI that reads them.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketPackageCreateRequest
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GeneratePackageAction(
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val organization: OrganizationEntity?,
    private val reference: String,
    private val generatingState: MutableState<Boolean?>,
    private val errorState: MutableState<String?>,
    private val selectedState: MutableState<String?>,
    private val eventsState: MutableState<String?>,
    private val ticketsState: MutableState<String?>,
    private val packageState: MutableState<String?>,
    private val resultState: MutableState<String?>,
) : Function2<TicketWorkshopEventDto, TicketPackageCreateRequest, Unit> {
    override fun invoke(eventDto: TicketWorkshopEventDto, request: TicketPackageCreateRequest) {
        val organizationDto = organization
        // With no organization the call does nothing, so generating keeps its previous value.
        if (organizationDto == null) {
            return
        }
        // Both are set before the launch, so progress shows and any old error disappears before
        // the coroutine runs.
        generatingState.value = true
        errorState.value = null

        scope.launch(
            block = TicketPackageIssuer(
                application,
                organizationDto,
                eventDto,
                request,
                organizationDto,
                scope,
                selectedState as MutableState<Any?>,
                errorState as MutableState<Any?>,
                reference,
                eventsState as MutableState<Any?>,
                ticketsState as MutableState<Any?>,
                packageState as MutableState<Any?>,
                resultState as MutableState<Any?>,
                generatingState as MutableState<Any?>,
            )
        )
    }
}
