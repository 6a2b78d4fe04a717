package cz.valrator.kontrola.data

/**
 * The key of a brake calculation's list row, written from BrakeCalculationContent's calls: 13 a
 * warning (code, vehicle, title), 14 a vehicle's calculation (position, vehicle), in the forms of
 * DtoMappingFunction's same selectors (that class stays out, written against another CreationState).
 */
class ItemKeyFunction(private val selector: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (selector) {
        13 -> (p as BrakeWarningDto).let { "${it.code}-${it.vehicleId}-${it.title}" }
        else -> (p as BrakeVehicleCalculationDto).let { "${it.position}-${it.vehicle.id}" }
    }
}
