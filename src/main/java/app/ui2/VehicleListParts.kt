package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto

/*
 * The chip labels and the checkbox handler of VehicleListItems' rows, written from its calls; the
 * trailing number each gets is the caller's slot number and picks nothing.
 */

/** A gallery vehicle chip's label: the vehicle's name. */
class VehicleChipLabel(private val vehicle: PublicGalleryVehicleDto, private val slot: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else composeIn(composer) { Text(vehicle.name) }
    }
}

/** A fleet vehicle row's checkbox: the VehicleFieldUpdater (its variant 2 adds the vehicle's id at the end of the consist's ids when checked). */
typealias CheckedChangeHandler = VehicleFieldUpdater
