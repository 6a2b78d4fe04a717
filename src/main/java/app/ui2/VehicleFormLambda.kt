/*
 * Builds the vehicle form as a list of LazyList items, appended in a fixed order each time the
 * object is invoked with a LazyListScope. Each field row gets one of the MutableState holders
 * passed to the constructor, so the caller owns the form data and sees every edit a row makes. The
 * enabled flag sets whether rows can be edited. It also sets whether the form card is added, and
 * whether the edit and save buttons can be. The electrification systems choices expand into one
 * row per system.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.R
import cz.valrator.kontrola.data.FleetChoicesDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity

/* LazyColumn content of the vehicle form; every item receives the state it edits. */
class VehicleFormLambda(
    private val choices: cz.valrator.kontrola.data.FleetChoicesDto,
    private val enabled: Boolean,
    private val vehicle: cz.valrator.kontrola.data.FleetVehicleDto?,
    private val onEditClick: (() -> Unit)?,
    private val onSaveClick: (() -> Unit)?,
    private val title: MutableState<String?>,
    private val nameState: MutableState<Any>,
    private val driverPhoneState: MutableState<Any>,
    private val vehicleTypeState: MutableState<Any>,
    private val mileageState: MutableState<Any>,
    private val fuelState: MutableState<Any>,
    private val noteState: MutableState<Any>,
    private val dateState: MutableState<Any>,
    private val plateState: MutableState<Any>,
    private val colorState: MutableState<Any>,
    private val statusState: MutableState<Any>,
    private val ownerState: MutableState<Any>,
    private val contractState: MutableState<Any>,
    private val insuranceState: MutableState<Any>,
    private val electrificationState: MutableState<Any>,
    private val electrificationSystemsState: MutableState<Any>,
    private val tireState: MutableState<Any>,
    private val brakeState: MutableState<Any>,
    private val lightState: MutableState<Any>,
    private val engineState: MutableState<Any>,
    private val transmissionState: MutableState<Any>,
    private val axleState: MutableState<Any>,
    private val chassisState: MutableState<Any>,
    private val bodyState: MutableState<Any>,
    private val interiorState: MutableState<Any>,
    private val trailerState: MutableState<Any>,
    private val fuelTypeState: MutableState<Any>,
    private val serviceState: MutableState<Any>,
    private val inspectionState: MutableState<Any>,
    private val documentState: MutableState<Any>,
    private val navigator: () -> Unit,
    private val application: cz.valrator.kontrola.M131Application,
    private val organization: cz.valrator.kontrola.data.OrganizationEntity,
    private val parentContent: (androidx.compose.foundation.lazy.LazyListScope.() -> Unit),
) : Function1<LazyListScope, Unit> {
    // Each call appends the whole form again and caches nothing. The items therefore reflect
    // enabled, vehicle, choices and title as they are at the moment of the call.
    override fun invoke(scope: LazyListScope) {
        scope.item {
            VehicleDetailContent(vehicle, enabled, 1)()
        }
        // The title is read once while the list is built; its row only shows the captured text.
        val titleValue = title.value
        // Only a null title skips the title row; an empty string still produces one.
        if (titleValue != null) {
            scope.item {
                VehicleTitleRow(title = titleValue)
            }
        }
        scope.item {
            // The row receives the state holder itself, not its current value, so edits go
            // straight into the caller's state; isEditable follows enabled for every field row.
            FleetDetailItem(title = R.string.vehicle_name, state = nameState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_phone, state = driverPhoneState, isEditable = enabled)
        }
        scope.item {
            // The vehicle type section gets the shared choices and the wrapped vehicleTypeState;
            // it draws through its e member, which is given the item scope and the current
            // composer.
            FleetChoicesSection(choices, v0.V_2.of(vehicleTypeState), enabled, 2).e(this, v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_mileage, state = mileageState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_fuel, state = fuelState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_note, state = noteState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_date, state = dateState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_plate, state = plateState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_color, state = colorState, isEditable = enabled)
        }
        scope.item {
            // The info card takes no arguments, so it is the same in read-only and editing modes.
            InfoRightCard()
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_status, state = statusState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_owner, state = ownerState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_contract, state = contractState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_insurance, state = insuranceState, isEditable = enabled)
        }
        scope.item {
            // Same section type as the vehicle type picker and the same choices object, but bound
            // to electrificationState and built with a different integer argument.
            FleetChoicesSection(choices, v0.V_2.of(electrificationState), enabled, 0).e(this, v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
        }
        // The header and the system rows are added together, so an empty electrificationSystems
        // list leaves no header without rows after it.
        if (choices.electrificationSystems.isNotEmpty()) {
            scope.item {
                AdditionalSystemsAdRow()
            }
            // Each system's value is used as its item key, so the values must be unique within the
            // list, since LazyList rejects duplicate keys. The key also lets each row keep its
            // identity when the list changes.
            scope.items(
                choices.electrificationSystems,
                key = { it.value },
            ) { system ->
                ElectrificationSystemItem(
                    item = system,
                    electrificationSystemsState = electrificationSystemsState,
                    enabled = enabled,
                )
            }
        }
        scope.item {
            // Like the other AdRow items, this row takes no arguments and does not depend on form
            // state.
            TechnicalAdRow()
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_tire, state = tireState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_brake, state = brakeState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_light, state = lightState, isEditable = enabled)
        }
        scope.item {
            ChassisAndBodyAdRow()
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_engine, state = engineState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_transmission, state = transmissionState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_axle, state = axleState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_chassis, state = chassisState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_body, state = bodyState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_interior, state = interiorState, isEditable = enabled)
        }
        scope.item {
            AdditionalInfoAdRow()
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_trailer, state = trailerState, isEditable = enabled)
        }
        scope.item {
            FleetChoicesSection(choices, v0.V_2.of(fuelTypeState), enabled, 1).e(this, v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_service, state = serviceState, isEditable = enabled)
        }
        scope.item {
            FleetDetailItem(title = R.string.vehicle_inspection, state = inspectionState, isEditable = enabled)
        }
        // Everything in this block exists only in editing mode. A read-only form goes straight
        // from the inspection row to the closing spacer.
        if (enabled) {
            if (vehicle != null) {
                // The edit button needs an existing vehicle and a non-null callback. For example,
                // enabled = true with vehicle = null yields only the form card, with no edit or
                // save button. The let binds the non-null lambda under the same name.
                onEditClick?.let { onEditClick ->
                    scope.item {
                        EditVehicleButton(onClick = onEditClick, state = documentState)
                    }
                }
            }
            scope.item {
                // The arguments are positional, so their order has to match VehicleFormCard's
                // parameter order; swapping two states of the same type would still compile. The
                // card also receives documentState, title, navigator, application, organization
                // and parentContent.
                VehicleFormCard(parentContent, navigator, application, vehicle, organization, nameState, driverPhoneState, tireState, brakeState, statusState, ownerState, lightState, inspectionState, dateState, noteState, vehicleTypeState, mileageState, fuelState, plateState, colorState, contractState, electrificationState, electrificationSystemsState, insuranceState, engineState, transmissionState, axleState, chassisState, bodyState, interiorState, trailerState, fuelTypeState, serviceState, documentState, title)
            }
            if (vehicle != null) {
                // The save button uses the same conditions as the edit button and sits after the
                // form card. Both buttons are handed documentState.
                onSaveClick?.let { onSaveClick ->
                    scope.item {
                        SaveVehicleButton(onClick = onSaveClick, state = documentState)
                    }
                }
            }
        }
        scope.item {
            // Leaves 96 dp of empty space after the last row, whichever mode is shown.
            Spacer(Modifier.height(96.dp))
        }
    }
}
