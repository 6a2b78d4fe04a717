/*
 * Builds screen callbacks that start either a brake-defaults load or a seat layout delete. Each
 * worker gets the same list of MutableState slots, matched by position. The slot order is a
 * contract with loadBrakeDefaults and SeatLayoutDeleter, so the list needs at least 15 entries in
 * that order.
 */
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

    override fun invoke() {
        if (kind == 0) scope.launch { loadBrakeDefaults(
            application, entity, dto as FleetConsistDto,
            s(0), s(1), s(2),
            s(3), s(4), s(5), s(6), s(7), s(8),
            s(9), s(10), s(11), s(12), s(13), s(14),
        ) } else {
            // With no string in slot 0 the call does nothing and no coroutine starts.
            val value = states[0].value as String? ?: return
            // Slots 1 to 3 are set before launching, so the change shows at once rather than when
            // the coroutine runs; slot 3 is not passed on to the deleter.
            states[1].value = true
            states[2].value = null
            states[3].value = false
            val capacity = dto as FleetVehicleDto
            scope.launch {
                SeatLayoutDeleter(
                    scope, application, capacity, entity, value,
                    s(4), states[0], s(1), s(2), s(5), s(6), s(7),
                    s(8), s(9), s(10), s(11), s(12), s(13), states[14],
                )(this)
            }
        }
    }

    /** The state in slot [index], typed as the callee takes it (the same object). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> s(index: Int) = states[index] as MutableState<T>

    /**
     * Because the constructor is private, these factories are the only way to build this class.
     * Each one fixes kind to match its dto type, so the cast in invoke holds.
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
