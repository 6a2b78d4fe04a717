package app.ui2

import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventRideDto

// Binds an event to a callback; kind selects the expected argument type
class RideCallback(
    val action: Function2<ManagedEventDto, Any, Unit>,
    val event: ManagedEventDto,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * The argument is cast to the type kind expects, so a mismatched value throws
     * ClassCastException; kinds 0 and 1 both take a ride.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> action.invoke(event, p1 as ManagedEventRideDto)
            1 -> action.invoke(event, p1 as ManagedEventRideDto)
            2 -> action.invoke(event, p1 as String)
            else -> action.invoke(event, p1 as Boolean)
        }
    }
}
