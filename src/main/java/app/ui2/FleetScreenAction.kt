package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 loads the brake calculator defaults, kind 1 deletes the selected vehicle seat layout.
internal class FleetScreenAction private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val states: List<MutableState<Any?>>,
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val dto: Any,
) : () -> Unit {

    /**
     * The states list is positional, and each kind reads its own slots; the delete path uses
     * indices 0 through 14, so a shorter list throws.
     */
    override fun invoke() {
        if (kind == 0) AiSettingsScreens.loadDefaults(
            scope, states[0], states[1], states[2],
            application, entity, dto as FleetConsistDto,
            states[3], states[4], states[5], states[6], states[7], states[8],
            states[9], states[10], states[11], states[12], states[13], states[14],
        ) else {
            // Returns without touching any state when nothing is selected in slot 0.
            val value = states[0].value as String? ?: return
            // Slots 1 to 3 are set before launching, so the busy/error/confirm state is visible
            // before the coroutine runs.
            states[1].value = true
            states[2].value = null
            states[3].value = false
            val capacity = dto as FleetVehicleDto
            scope.launch {
                SeatLayoutDeleter(
                    scope, application, capacity, entity, value,
                    states[4], states[0], states[1], states[2], states[5], states[6], states[7],
                    states[8], states[9], states[10], states[11], states[12], states[13], states[14],
                ).run()
            }
        }
    }

    /**
     * The factories pin kind to the matching dto type, so the casts in invoke hold.
     */
    companion object {
        fun forLoadDefaults(
            scope: CoroutineScope, application: M131Application, entity: OrganizationEntity, dto: FleetConsistDto,
            states: List<MutableState<Any?>>,
        ): FleetScreenAction = FleetScreenAction(0, scope, states, application, entity, dto)

        fun forDelete(
            scope: CoroutineScope, application: M131Application, entity: OrganizationEntity, dto: FleetVehicleDto,
            states: List<MutableState<Any?>>,
        ): FleetScreenAction = FleetScreenAction(1, scope, states, application, entity, dto)
    }
}
