/*
 * A callback object that writes an updated route choice into one fare line of a shared list, then
 * publishes a new list.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.PublicFareRouteDto

// Updates one route choice of a fare line; kind selects which choice field is changed.
class RouteFieldUpdater(
	val lines: MutableState<List<NativeFareLine>>,
	val index: Int,
	val line: NativeFareLine,
	val route: PublicFareRouteDto,
	val selection: NativeFareRouteChoice,
	val kind: Int,
) : (Any) -> Unit {

	override fun invoke(value: Any) {
		// kind 0 expects a String for seatCategoryId and kind 1 a Boolean for enabled. Any other
		// kind parses a String into toPosition. A value of the wrong type throws
		// ClassCastException.
		when (kind) {
			0 -> {
				val selected = value as String
				val updated = lines.value.toMutableList()
				// The copy is built from the line and selection captured at construction, not from
				// lines.value, so other changes to that line made since then are overwritten.
				updated[index] = line.copy(
					routes = line.routes + (route.occurrenceRouteId to selection.copy(seatCategoryId = selected))
				)
				// A new list is assigned rather than changed in place, so Compose sees the change.
				lines.value = updated
			}
			1 -> {
				val checked = value as Boolean
				val updated = lines.value.toMutableList()
				updated[index] = line.copy(
					routes = line.routes + (route.occurrenceRouteId to selection.copy(enabled = checked))
				)
				lines.value = updated
			}
			else -> {
				val selected = value as String
				val updated = lines.value.toMutableList()
				updated[index] = line.copy(
					routes = line.routes + (route.occurrenceRouteId to selection.copy(toPosition = selected.toInt()))
				)
				lines.value = updated
			}
		}
	}
}
