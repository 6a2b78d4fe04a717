/*
 * Renders one lazy-list item's vehicle action button in Compose. The class is built with a
 * navigator, a coroutine scope, the vehicle, its organization and many state holders. Invoking it
 * during composition wraps these in a remembered VehicleDetailItemClick handler and hands that
 * handler, a full-width modifier and the inverted expanded flag to ActionButton. The handler and
 * the ActionCallback share one expandedState holder.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Obsah položky `item` s akčním tlačítkem vozidla.
 */
internal class VehicleDetailItem(
    private val navigator: (String) -> Unit,
    private val itemScope: CoroutineScope,
    private val application: M131Application,
    private val vehicle: FleetVehicleDto,
    private val organization: OrganizationEntity,
    private val itemStateL: MutableState<Boolean>,
    private val itemStateM: MutableState<String?>,
    private val itemStateN: MutableState<String?>,
    private val itemStateO: MutableState<String>,
    private val itemStateP: MutableState<Boolean>,
    private val itemStateQ: MutableState<String?>,
    private val itemStateR: MutableState<Boolean>,
    private val itemStateS: MutableState<Boolean>,
    private val itemStateT: MutableState<Boolean>,
    private val itemStateU: MutableState<Boolean>,
    private val itemStateV: MutableState<Boolean>,
    private val itemStateW: MutableState<Boolean>,
    private val itemStateX: MutableState<Boolean>,
    private val itemStateY: MutableState<Boolean>,
    private val itemStateZ: MutableState<Boolean>,
    private val itemStateA: MutableState<Boolean>,
    private val itemStateB: MutableState<Boolean>,
    private val itemStateC: MutableState<Boolean>,
    private val itemStateD: MutableState<Boolean>,
    private val itemStateE: MutableState<Boolean>,
    private val itemStateF: MutableState<Boolean>,
    private val itemStateG: MutableState<Boolean>,
    private val itemStateH: MutableState<Boolean>,
    private val itemStateI: MutableState<List<String>>,
    private val itemStateJ: MutableState<String?>,
    private val itemStateK: MutableState<Boolean>,
    private val itemStateLo: MutableState<Boolean>,
    private val itemStateM2: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val actionState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading the value during composition subscribes this call to expandedState, so a change
        // to it recomposes the button with the flipped flag; for example, true gives false.
        val valueA = expandedState.value
        val notA = !valueA

        // A fraction of 1.0 makes the button take the full available width.
        val fillMaxWidth = Modifier.fillMaxWidth(1.0f)

        // The click handler is recreated only when one of its inputs changes.
        val cachedHandler = remember(
            itemStateL, itemStateM, itemStateN, itemStateO, itemStateP, itemStateQ, itemStateR, itemStateS,
            itemStateT, itemStateU, itemStateV, itemStateW, itemStateX, itemStateY, itemStateZ,
            itemStateA, itemStateB, itemStateC, itemStateD, itemStateE, itemStateF, itemStateG, itemStateH,
            itemStateI, itemStateJ, itemStateK, itemStateLo, itemStateM2,
            itemScope, vehicle, application, organization, navigator,
        ) {
            // The remember keys are the state holders themselves, not their values, so setting a
            // held value does not rebuild this handler; actionState and expandedState are passed
            // in but are not keys.
            VehicleDetailItemClick(
                navigator,
                itemScope, application, vehicle, organization, actionState,
                itemStateL, itemStateM, itemStateN, itemStateO, itemStateP, itemStateQ, itemStateR,
                itemStateS, itemStateT, itemStateU, itemStateV, itemStateW, itemStateX, itemStateY,
                itemStateZ, itemStateA, itemStateB, itemStateC, itemStateD, itemStateE, itemStateF,
                itemStateG, itemStateH, itemStateI, itemStateJ, itemStateK, itemStateLo, itemStateM2,
                expandedState,
            )
        }

        // The five nulls fill ActionButton's positional parameters between the flag and the
        // callback; ActionCallback receives the constant 22 and the same expandedState holder as
        // the handler.
        ActionButton(
            cachedHandler,
            fillMaxWidth,
            notA,
            null, null, null, null, null,
            ActionCallback(22, expandedState),
        )
    }
}
