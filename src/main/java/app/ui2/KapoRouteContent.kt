/*
 * Renders a Compose form for the KAPO fee flow: the user edits an ordered list of route points,
 * asks the repository to prepare them, then sets train parameters and asks for a fee calculation,
 * which is shown section by section. The caller owns all state as MutableState holders, and this
 * function only reads them and writes to them from click handlers, so each write triggers
 * recomposition. The order is fixed: points are edited, prepareKapo stores prepare and a snapshot
 * in preparedPoints, the parameter block appears only while the caller reports prepareCurrent, and
 * calculateKapo fills calculation. Any edit to the point list clears prepare, preparedPoints,
 * calculation and selectedStops so no result outlives the points it was computed for, while edits
 * to train parameters clear only calculation.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteKapoCalculationDto
import cz.valrator.kontrola.data.ManagedRouteKapoCapabilityDto
import cz.valrator.kontrola.data.ManagedRouteKapoPrepareDto
import cz.valrator.kontrola.data.RoutePlanningRepository
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller computes pointNames, pointKeys, routePoints, prepareCurrent and validationError and
 * passes them in as plain values, and this function never derives them itself; loading disables
 * every editable control while a request runs.
 */
@Composable
internal fun kapoRouteContent(
    capability: ManagedRouteKapoCapabilityDto,
    canEdit: Boolean,
    points: MutableState<List<String>>,
    prepare: MutableState<ManagedRouteKapoPrepareDto?>,
    preparedPoints: MutableState<List<String>>,
    calculation: MutableState<ManagedRouteKapoCalculationDto?>,
    selectedStops: MutableState<List<String>>,
    pointNames: ArrayList<String>,
    scope: CoroutineScope,
    repository: RoutePlanningRepository,
    routeId: String,
    pointKeys: List<String>,
    routePoints: List<String>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    suggestions: MutableState<List<String>>,
    suggestionIndex: MutableState<Int?>,
    prepareCurrent: Boolean,
    validationError: String?,
    trainCategory: MutableState<String>,
    categoryMenuExpanded: MutableState<Boolean>,
    trainInput: MutableState<String>,
    etcs: MutableState<Boolean>,
    passengerInput: MutableState<String>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            text = "KAPO \u00b7 orienta\u010dn\u00ed poplatek",
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = capability.message,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // When KAPO is disabled only the title and the capability message are drawn, and the point
        // list, buttons, error text and result are all skipped.
        if (capability.enabled) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Body p\u0159edan\u00e9 do KAPO",
                    fontWeight = FontWeight.Medium,
                )
                // Replaces the edited points with a copy of the route's own points and resets
                // every downstream state; it needs at least two route points, so with one or none
                // the button stays disabled.
                TextButton(
                    onClick = {
                        points.value = routePoints.toList()
                        prepare.value = null
                        preparedPoints.value = emptyList()
                        calculation.value = null
                        selectedStops.value = emptyList()
                    },
                    enabled = canEdit && !loading.value && routePoints.size >= 2,
                ) {
                    Text("Body z trasy")
                }
            }
            // Each row captures its index at composition time, and every handler in the row
            // rebuilds the list from points.value rather than mutating it, so the state gets a new
            // list instance.
            points.value.forEachIndexed { index, point ->
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Typing writes the new text into a copy at this row's index, e.g.
                        // ["A","B"] with "C" typed in row 1 becomes ["A","C"], and then clears the
                        // prepared and calculated results.
                        OutlinedTextField(
                            value = point,
                            onValueChange = { value ->
                                points.value = points.value.toMutableList().also { it[index] = value }
                                prepare.value = null
                                preparedPoints.value = emptyList()
                                calculation.value = null
                                selectedStops.value = emptyList()
                            },
                            modifier = Modifier.weight(1f),
                            enabled = canEdit && !loading.value,
                            label = {
                                Text("Bod ${index + 1}")
                            },
                            singleLine = true,
                        )
                        // Looks up matching KAPO points for the typed text
                        IconButton(
                            onClick = RoutePlanAction(point, scope, error, loading, repository, routeId, index, suggestionIndex, suggestions),
                            enabled = canEdit && !loading.value,
                        ) {
                            Icon(Icons.Default.Search, contentDescription = "Hledat bod")
                        }
                        // Swaps the row with the one above by removing it and reinserting one slot
                        // earlier, e.g. index 2 in ["A","B","C"] gives ["A","B"] and then
                        // ["A","C","B"]; the index > 0 guard keeps index - 1 from going negative.
                        IconButton(
                            onClick = {
                                val list = points.value.toMutableList()
                                val moved = list.removeAt(index)
                                list.add(index - 1, moved)
                                points.value = list
                                prepare.value = null
                                preparedPoints.value = emptyList()
                                calculation.value = null
                                selectedStops.value = emptyList()
                            },
                            enabled = canEdit && !loading.value && index > 0,
                        ) {
                            Icon(Icons.Default.KeyboardArrowUp, contentDescription = "Posunout nahoru")
                        }
                        // Removes the row and reinserts it one slot later, e.g. index 0 in
                        // ["A","B","C"] gives ["B","C"] and then ["B","A","C"]; the guard index <
                        // lastIndex keeps index + 1 within the shortened list.
                        IconButton(
                            onClick = {
                                val list = points.value.toMutableList()
                                val moved = list.removeAt(index)
                                list.add(index + 1, moved)
                                points.value = list
                                prepare.value = null
                                preparedPoints.value = emptyList()
                                calculation.value = null
                                selectedStops.value = emptyList()
                            },
                            enabled = canEdit && !loading.value && index < points.value.lastIndex,
                        ) {
                            Icon(Icons.Default.KeyboardArrowDown, contentDescription = "Posunout dol\u016f")
                        }
                        // The delete button exists only above the minimum, e.g. with minimumPoints
                        // 2 it shows for three points and is hidden at two, so deleting can never
                        // take the list below the minimum.
                        if (points.value.size > capability.minimumPoints) {
                            IconButton(
                                onClick = {
                                    points.value = points.value.toMutableList().also { it.removeAt(index) }
                                    prepare.value = null
                                    preparedPoints.value = emptyList()
                                    calculation.value = null
                                    selectedStops.value = emptyList()
                                },
                                enabled = canEdit && !loading.value,
                            ) {
                                Icon(Icons.Default.Delete, contentDescription = "Odebrat bod")
                            }
                        }
                    }
                    // Suggestions appear only under the row whose index equals suggestionIndex; a
                    // null index shows none, and an empty list shows a notice instead of nothing.
                    if (suggestionIndex.value == index) {
                        if (suggestions.value.isEmpty()) {
                            Text("KAPO nenab\u00eddlo \u017e\u00e1dn\u00fd odpov\u00eddaj\u00edc\u00ed bod.")
                        } else {
                            for (suggestion in suggestions.value) {
                                // Each suggestion's handler is built by RoutePlanAction from this
                                // row's index, the suggestion text and the same point, prepare,
                                // stop, calculation and suggestion states that the edit handlers
                                // reset.
                                TextButton(
                                    onClick = RoutePlanAction(index, suggestion, points, prepare, preparedPoints, selectedStops, calculation, suggestionIndex, suggestions),
                                    modifier = Modifier.fillMaxWidth(),
                                ) {
                                    Text(suggestion)
                                }
                            }
                        }
                    }
                }
            }
            // The add button is hidden once the list reaches maximumPoints, and it appends an
            // empty entry that the user must fill in.
            if (points.value.size < capability.maximumPoints) {
                OutlinedButton(
                    onClick = {
                        points.value = points.value + ""
                        prepare.value = null
                        preparedPoints.value = emptyList()
                        calculation.value = null
                        selectedStops.value = emptyList()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canEdit && !loading.value,
                ) {
                    Text("P\u0159idat bod")
                }
            }
            // Every point must be filled in and the count must fit the KAPO limits
            val canPrepare = canEdit && !loading.value &&
                pointNames.size in capability.minimumPoints..capability.maximumPoints &&
                pointNames.none { it.isBlank() }
            // Preparation is allowed only when pointNames, not points.value, has a size between
            // the two limits inclusive, e.g. minimum 2 and maximum 5 accept sizes 2 to 5, and none
            // of its entries is blank.
            Button(
                onClick = {
                    scope.launch {
                        // Setting loading first disables all inputs while the request runs, and
                        // clearing prepare and calculation beforehand means a failed request
                        // leaves no earlier result on screen.
                        loading.value = true
                        error.value = null
                        prepare.value = null
                        calculation.value = null
                        try {
                            prepare.value = repository.prepareKapo(routeId, pointNames, pointKeys)
                            // The snapshot of the names that were prepared is stored only after
                            // prepareKapo returns, so a failure leaves preparedPoints as it was.
                            preparedPoints.value = pointNames.toList()
                            // Stop choices belong to the previous prepared result, so they are
                            // emptied whenever a new one arrives.
                            selectedStops.value = emptyList()
                        } catch (e: Exception) {
                            // An exception without a message falls back to a fixed text, so the
                            // error area is never set to null by a failure.
                            error.value = e.message ?: "P\u0159\u00edprava KAPO selhala."
                        } finally {
                            // Running in finally re-enables the controls after both success and
                            // failure.
                            loading.value = false
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = canPrepare,
            ) {
                Text(if (loading.value) "KAPO pracuje\u2026" else "P\u0159ipravit KAPO")
            }
            // A stored prepare result is shown only while prepareCurrent is true; otherwise the
            // whole parameter and calculation block is hidden even though prepare.value is not
            // null.
            val prepared = if (prepareCurrent) prepare.value else null
            if (prepared != null) {
                HorizontalDivider()
                // The Czech locale gives a decimal comma, e.g. a distance of 12.34 is shown as
                // "12,3 km".
                Text(
                    text = prepared.route.from + " \u2192 " + prepared.route.to + " \u00b7 " +
                        String.format(Locale.forLanguageTag("cs-CZ"), "%.1f km", prepared.route.distanceKm),
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = prepared.source + " \u00b7 orienta\u010dn\u00ed \u00fadaj",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Box(modifier = Modifier.fillMaxWidth()) {
                    OutlinedButton(
                        onClick = { categoryMenuExpanded.value = true },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = canEdit && !loading.value,
                    ) {
                        Text(trainCategory.value)
                    }
                    DropdownMenu(
                        expanded = categoryMenuExpanded.value,
                        onDismissRequest = { categoryMenuExpanded.value = false },
                    ) {
                        // The menu offers the value of each product in capability.products, in
                        // list order.
                        for (category in capability.products.map { it.value }) {
                            // Picking a category clears the old calculation; choosing "P1"
                            // preselects the name of every stop candidate, and any other category
                            // empties the stop selection.
                            DropdownMenuItem(
                                text = { Text(category) },
                                onClick = {
                                    trainCategory.value = category
                                    categoryMenuExpanded.value = false
                                    calculation.value = null
                                    selectedStops.value = if (category == "P1") {
                                        prepared.stopCandidates.map { it.name }
                                    } else {
                                        emptyList()
                                    }
                                },
                            )
                        }
                    }
                }
                // Train input is free text and is converted only when the calculation runs, where
                // toInt throws on a non-numeric value and the catch below shows that exception's
                // message.
                OutlinedTextField(
                    value = trainInput.value,
                    onValueChange = {
                        trainInput.value = it
                        calculation.value = null
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canEdit && !loading.value,
                    label = {
                        Text("Parametr vlaku")
                    },
                    singleLine = true,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = etcs.value,
                        onCheckedChange = {
                            etcs.value = it
                            calculation.value = null
                        },
                        enabled = canEdit && !loading.value,
                    )
                    Text("Vlak veden\u00fd pod ETCS")
                }
                // The passenger field and the stop checkboxes exist only for the "P1" category,
                // and for other categories selectedStops stays as the menu left it.
                if (trainCategory.value == "P1") {
                    OutlinedTextField(
                        value = passengerInput.value,
                        onValueChange = {
                            passengerInput.value = it
                            calculation.value = null
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = canEdit && !loading.value,
                        label = {
                            Text("\u00dadaje osobn\u00edho vlaku")
                        },
                        singleLine = true,
                    )
                    Text(
                        text = "Skute\u010dn\u00e1 zastaven\u00ed osobn\u00edho vlaku",
                        fontWeight = FontWeight.Medium,
                    )
                    // Stop selection is keyed by name, so a checkbox is ticked whenever its
                    // candidate's name is in selectedStops.
                    for (stop in prepared.stopCandidates) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(
                                checked = selectedStops.value.contains(stop.name),
                                onCheckedChange = { checked ->
                                    selectedStops.value = if (checked) {
                                        selectedStops.value + stop.name
                                    } else {
                                        selectedStops.value - stop.name
                                    }
                                    calculation.value = null
                                },
                                enabled = canEdit && !loading.value,
                            )
                            Text(stop.name)
                        }
                    }
                }
                // The caller's validation message is shown above the calculate button, which also
                // stays disabled while the message is present.
                if (validationError != null) {
                    Text(
                        text = validationError,
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // Calculation requires a current prepare result and no validation error; unlike
                // preparation it does not clear the old calculation first, because every parameter
                // change has already done that.
                Button(
                    onClick = {
                        scope.launch {
                            loading.value = true
                            error.value = null
                            try {
                                // The points sent are the current pointNames, passengerInput
                                // becomes null when it is blank or not a whole number, and the
                                // category, ETCS flag and stop names are passed as they stand.
                                calculation.value = repository.calculateKapo(
                                    routeId,
                                    pointNames,
                                    trainCategory.value,
                                    trainInput.value.toInt(),
                                    etcs.value,
                                    passengerInput.value.toIntOrNull(),
                                    selectedStops.value,
                                )
                            } catch (e: Exception) {
                                // A message-less exception again gets a fixed fallback text.
                                error.value = e.message ?: "V\u00fdpo\u010det KAPO selhal."
                            } finally {
                                loading.value = false
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canEdit && !loading.value && prepareCurrent && validationError == null,
                ) {
                    Text(if (loading.value) "KAPO po\u010d\u00edt\u00e1\u2026" else "Spo\u010d\u00edtat poplatek")
                }
            }
            // The error text sits below the prepared block and shows errors from both requests;
            // each new request clears it first.
            val errorMessage = error.value
            if (errorMessage != null) {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // The result block shows whenever calculation holds a value, so any change that resets
            // calculation to null removes it at once.
            val result = calculation.value
            if (result != null) {
                HorizontalDivider()
                Text(
                    text = "Orienta\u010dn\u00ed poplatek ".plus(
                        String.format(Locale.forLanguageTag("cs-CZ"), "%,.2f K\u010d", result.totalPriceCzk),
                    ),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Each section gets one row: its from and to names with its distance on the left,
                // which takes the spare width and can wrap, and its own price at its natural width
                // on the right.
                for (section in result.sections) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = section.from + " \u2192 " + section.to + " \u00b7 " +
                                String.format(Locale.forLanguageTag("cs-CZ"), "%.1f km", section.distanceKm),
                            modifier = Modifier.weight(1f),
                        )
                        Text(
                            text = String.format(Locale.forLanguageTag("cs-CZ"), "%,.2f K\u010d", section.totalPriceCzk),
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                Text(
                    text = "Cena je pouze orienta\u010dn\u00ed a poch\u00e1z\u00ed ze serverov\u00e9ho KAPO.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
