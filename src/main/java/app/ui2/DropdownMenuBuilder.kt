/*
 * Renders the body of a dropdown menu for one of three item types (template variables, route
 * points or route segment choices), chosen by kind. Clicking an item stores its name in
 * selectedState, empties valueState and passes the item to onSelect. Kinds other than 0 also show
 * a search field bound to valueState above the items. This code lists the items exactly as given
 * and does not filter them itself.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRoutePointDto
import cz.valrator.kontrola.data.ManagedRouteSegmentChoiceDto
import cz.valrator.kontrola.data.ReservationTemplateVariableDto

internal class DropdownMenuBuilder(
    private val kind: Int,
    private val onSelect: (Any?) -> Unit,
    private val items: List<*>,
    private val valueState: MutableState<String>,
    private val selectedState: MutableState<String?>
) : @Composable (ColumnScope) -> Unit {
    /**
     * This constructor for template variables fixes kind to 0 and widens the typed callback with
     * an unchecked cast. The items must therefore be ReservationTemplateVariableDto values.
     */
    constructor(
        items: List<ReservationTemplateVariableDto>,
        onSelect: (ReservationTemplateVariableDto) -> Unit,
        valueState: MutableState<String>,
        selectedState: MutableState<String?>
    ) : this(
        kind = 0,
        onSelect = onSelect as (Any?) -> Unit,
        items = items,
        valueState = valueState,
        selectedState = selectedState
    )

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The kind must match the element type of items. The casts below are unchecked, so a
        // mismatch only fails with a ClassCastException when an item's property is read.
        when (kind) {
            0 -> {
                (items as List<ReservationTemplateVariableDto>).forEach { choice ->
                    DropdownMenuItem(text = { Text(choice.label) }, onClick = {
                        selectedState.value = choice.name
                        valueState.value = ""
                        onSelect(choice)
                    })
                }
            }
            // Route points render through RoutePointContent with mode 1.
            1 -> {
                // Typing writes straight into valueState. Because each item click resets it to
                // empty, the search text clears after a choice.
                OutlinedTextField(valueState.value, { valueState.value = it }, Modifier.padding(horizontal = 8.dp).width(320.dp), singleLine = true, label = { Text("Hledat bod") })
                (items as List<ManagedRoutePointDto>).forEach { point ->
                    DropdownMenuItem(text = { RoutePointContent(1, point)() }, onClick = {
                        selectedState.value = point.name
                        valueState.value = ""
                        onSelect(point)
                    })
                }
            }
            else -> {
                // Every kind other than 0 and 1 treats the items as segment choices, and the
                // search field is 10 dp wider than the one for points.
                OutlinedTextField(valueState.value, { valueState.value = it }, Modifier.padding(horizontal = 8.dp).width(330.dp), singleLine = true, label = { Text("Hledat úsek") })
                (items as List<ManagedRouteSegmentChoiceDto>).forEach { choice ->
                    DropdownMenuItem(text = { ComposeContentLambda6(25, choice) }, onClick = {
                        selectedState.value = choice.name
                        valueState.value = ""
                        onSelect(choice)
                    })
                }
            }
        }
    }
}
