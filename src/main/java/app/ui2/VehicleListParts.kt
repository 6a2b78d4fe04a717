package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto

/*
 * The chip labels and the checkbox handler of VehicleListItems' rows, written from its calls; the
 * trailing number each gets is the caller's slot number and picks nothing.
 */

/** A gallery event chip's label: the event's title. */
class EventChipLabel(private val event: PublicGalleryEventDto, private val slot: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else composeIn(composer) { Text(event.title) }
    }
}

/** A gallery vehicle chip's label: the vehicle's name. */
class VehicleChipLabel(private val vehicle: PublicGalleryVehicleDto, private val slot: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else composeIn(composer) { Text(vehicle.name) }
    }
}

/** A fleet vehicle row's checkbox: checked adds the vehicle's id at the end of the ids in [selectedIdState] (the consist's vehicles), unchecked takes it out. */
class CheckedChangeHandler(
    private val vehicle: FleetVehicleDto,
    private val selectedIdState: MutableState<String?>,
    private val slot: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        val ids = selectedIdState as MutableState<List<String>>
        ids.value = if (checked) ids.value + vehicle.id else ids.value - vehicle.id
    }
}
