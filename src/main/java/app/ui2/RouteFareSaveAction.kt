/*
 * Turns a route fare save into a workshop action request and hands it to fareWorkshopAction
 * together with the shared states. Whether it creates or saves depends on whether a route revision
 * is loaded in routeState. The transaction effect passed along copies the result's defaultPrice
 * into priceState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FarePriceReferenceDto
import cz.valrator.kontrola.data.FareWorkshopActionRequest
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.FareWorkshopRouteDto
import cz.valrator.kontrola.data.RouteFarePriceDefinitionInput
import cz.valrator.kontrola.data.RouteFareRevisionDto
import kotlinx.coroutines.CoroutineScope

private class RouteFareSaveAction(
    private val routeState: MutableState<RouteFareRevisionDto?>,
    private val priceState: MutableState<FarePriceReferenceDto?>,
    private val scope: CoroutineScope,
    private val inputState: MutableState<String>,
    private val workshopState: MutableState<FareWorkshopDto?>,
    private val application: M131Application,
    private val label: String,
    private val definitionState: MutableState<RouteFarePriceDefinitionInput?>,
) : (FareWorkshopRouteDto, String, RouteFarePriceDefinitionInput) -> Unit {
    override fun invoke(route: FareWorkshopRouteDto, kind: String, definition: RouteFarePriceDefinitionInput) {
        // With no revision loaded, the create action is sent with revisionId and
        // expectedEditVersion both null. Otherwise both values come from the loaded revision. The
        // route's current edit version is always sent as expectedRouteEditVersion.
        val request = FareWorkshopActionRequest(
            action = if (routeState.value == null) "create_route_revision" else "save_route_revision",
            revisionId = routeState.value?.id,
            expectedEditVersion = routeState.value?.editVersion,
            routeId = route.id,
            expectedRouteEditVersion = route.editVersion,
            kind = kind,
            priceDefinition = definition,
        )
        fareWorkshopAction(
            scope = scope,
            inputState = inputState,
            workshopState = workshopState,
            application = application,
            label = label,
            definitionState = definitionState,
            request = request,
            transactionEffect = { priceState.value = it.defaultPrice },
        )
    }
}
