/*
 * Renders one entry of a lazy ride list by taking the ride at the given index and passing it to
 * BookingScreenUtils.RideBookingPanel. The click and vehicle handlers are read back from the
 * composer and rebuilt only when their captured inputs report a change or no value is stored yet.
 * The variant picks both the group key and the kind value given to those handlers.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicCatalogRideDto

class RideListItemContent(private val rides: ArrayList<PublicCatalogRideDto>, private val onRideSelected: (PublicCatalogRideDto) -> Unit, private val onRideAction: (PublicCatalogRideDto) -> Unit, private val selectedIds: Set<Long>, private val vehicleCallback: (Any?, Any?, Any?) -> Unit, private val variant: Int) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, v0.n_2, Int, Unit> {
    override operator fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: v0.n_2, i: Int) {
        var i = i
        // Bits 0x6 and 0x30 describe itemScope and index; a pair still at zero is filled from
        // composer.h or composer.f, with 0x4 or 0x20 for a true answer and 0x2 or 0x10 otherwise.
        if ((i and 0x6) == 0) {
            i = i or (if (composer.h(itemScope)) 0x4 else 0x2)
        }
        if ((i and 0x30) == 0) {
            i = i or (if (composer.f(index)) 0x20 else 0x10)
        }
        if (composer.Q(i and 0x1, (i and 0x93) != 0x92)) {
            // An index outside rides throws IndexOutOfBoundsException.
            val ride = rides[index]
            // Both variants share the layout; they differ in group key and handler mode.
            val kind = if (variant == 0) 1 else 0
            composer.Z(if (variant == 0) -286432910 else -1952294032)
            composer.Z(-1633490746)
            // onRideAction is passed straight through, so only onRideSelected and the ride decide
            // whether the click handler is rebuilt.
            val rideChanged = composer.h(onRideSelected) or composer.j(ride)
            var onClick = composer.N()
            val empty = v0.k_2.a
            if (rideChanged || onClick === empty) {
                onClick = RideClickHandler(onRideSelected, ride, kind)
                composer.k0(onClick)
            }
            composer.q(false)
            composer.Z(5004770)
            val callbackChanged = composer.h(vehicleCallback)
            var onReserveVehicle = composer.N()
            if (callbackChanged || onReserveVehicle === empty) {
                onReserveVehicle = VehicleOrgCallback(vehicleCallback, kind)
                composer.k0(onReserveVehicle)
            }
            composer.q(false)
            BookingScreenUtils.RideBookingPanel(ride, onClick as () -> Unit, onRideAction, selectedIds, onReserveVehicle as (Any?, Any?) -> Unit, composer, 0)
            composer.q(false)
        } else {
            composer.T()
        }
    }
}
