/*
 * A one-argument callback whose action is fixed by kind at construction. Kind 0 selects a managed
 * event and launches TimetableLoader. Kind 1 switches to the brake calculation step and launches
 * BrakeCalculationLoader. Any other kind requests the next ride page through
 * LoadManagedEventRides. Each branch does nothing when organization is null. Kinds 0 and 1 reset
 * calculation and reservation and set isLoading before launching. The reservation field is cast
 * differently per branch, so its runtime type must match kind.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventManagementReference(
    private val kind: Int,
    private val organization: OrganizationEntity?,
    private val scope: CoroutineScope,
    private val selectedEvent: MutableState<Any?>,
    private val calculation: MutableState<Any?>,
    private val isLoading: MutableState<Boolean>,
    private val reservation: Any?,
    private val application: M131Application,
) : (Any?) -> Unit {
    // kind 0 loads the timetable, 1 opens a brake calculation, anything else loads more rides
    override operator fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // p0 must be a ManagedEventDto here, or the cast throws ClassCastException.
                val managed = p0 as ManagedEventDto
                var unused: Int = ManagedEventComposables.NO_FLAGS
                val org = organization
                if (org != null) {
                    selectedEvent.value = managed
                    calculation.value = null
                    isLoading.value = true
                    // In kinds 0 and 1, reservation must be a MutableState; the type argument of
                    // this cast is unchecked.
                    val reservationState = reservation as MutableState<Any?>
                    reservationState.value = null
                    // The TimetableLoader instance itself is the coroutine block, so launch runs
                    // it with the launched scope as receiver.
                    scope.launch(block = TimetableLoader(application, org, managed, calculation, reservationState, isLoading))
                }
            }
            1 -> {
                val brakeCalculationDto = p0 as BrakeCalculationDto
                var unused: Int = FleetScreens.defaultFlags
                val org = organization
                if (org != null) {
                    // In this branch selectedEvent holds a BrakeStep value rather than an event,
                    // so readers of selectedEvent must handle both.
                    selectedEvent.value = BrakeStep.CALCULATION
                    calculation.value = brakeCalculationDto
                    isLoading.value = true
                    val reservationState = reservation as MutableState<Any?>
                    reservationState.value = null
                    // Unchecked casts narrow the shared states to the types BrakeCalculationLoader
                    // takes; the loader is built and invoked inside the launched coroutine.
                    scope.launch { BrakeCalculationLoader(application, org, brakeCalculationDto, calculation as MutableState<BrakeCalculationDto?>, reservationState as MutableState<String?>, isLoading)() }
                }
            }
            else -> {
                val managed = p0 as ManagedEventDto
                var unused: Int = ManagedEventComposables.NO_FLAGS
                val org = organization
                if (org != null) {
                    val mNextPage = managed.rideNextPage
                    // With no next page the callback does nothing, for example once the last page
                    // of rides has been loaded.
                    if (mNextPage != null) {
                        val nextPage  = mNextPage
                        // Stores the event id here, not the DTO, and leaves isLoading unchanged,
                        // unlike the other kinds.
                        selectedEvent.value = managed.id
                        calculation.value = null
                        // For paging, reservation must hold a ReservationStatus, unlike the
                        // other kinds.
                        val period = reservation as ReservationStatus
                        scope.launch { LoadManagedEventRides(application, org, managed, period, nextPage, v0.V_2.of(isLoading), v0.V_2.of(calculation), v0.V_2.of(selectedEvent))() }
                    }
                }
            }
        }
    }
}
