package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/*
 * The vehicle item's action button (VehicleDetailItem) and its click, written from that call (they
 * exist nowhere else). Guesses: the labels; that the click opens or closes the vehicle's actions
 * (expandedState) and marks the item as acted on (actionState), its earlier messages cleared.
 */

/**
 * The vehicle item's click: the item's messages (the text states that may be empty) are cleared, the
 * action state raised and the expanded state flipped. The rest is held for the item and not read.
 */
@Suppress("unused")
internal class VehicleDetailItemClick(
    private val navigator: (String) -> Unit, private val scope: CoroutineScope, private val application: M131Application,
    private val vehicle: FleetVehicleDto, private val organization: OrganizationEntity, private val actionState: MutableState<Boolean>,
    private val stateL: MutableState<Boolean>, private val stateM: MutableState<String?>, private val stateN: MutableState<String?>,
    private val stateO: MutableState<String>, private val stateP: MutableState<Boolean>, private val stateQ: MutableState<String?>,
    private val stateR: MutableState<Boolean>, private val stateS: MutableState<Boolean>, private val stateT: MutableState<Boolean>,
    private val stateU: MutableState<Boolean>, private val stateV: MutableState<Boolean>, private val stateW: MutableState<Boolean>,
    private val stateX: MutableState<Boolean>, private val stateY: MutableState<Boolean>, private val stateZ: MutableState<Boolean>,
    private val stateA: MutableState<Boolean>, private val stateB: MutableState<Boolean>, private val stateC: MutableState<Boolean>,
    private val stateD: MutableState<Boolean>, private val stateE: MutableState<Boolean>, private val stateF: MutableState<Boolean>,
    private val stateG: MutableState<Boolean>, private val stateH: MutableState<Boolean>, private val stateI: MutableState<List<String>>,
    private val stateJ: MutableState<String?>, private val stateK: MutableState<Boolean>, private val stateLo: MutableState<Boolean>,
    private val stateM2: MutableState<Boolean>, private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        listOf(stateM, stateN, stateQ, stateJ).forEach { it.value = null }
        actionState.value = true
        expandedState.value = !expandedState.value
    }
}

/** A full button for [onClick] (enabled by [enabled]) and a 'Zavřít' beside it for [onClose]; the five middle slots are not passed by the caller. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun ActionButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, icon: Any?, label: Any?, colors: Any?, shape: Any?, border: Any?, onClose: () -> Any?) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onClick, enabled = enabled) { Text("Akce vozidla") }
        TextButton(onClick = { onClose() }) { Text("Zavřít") }
    }
}
