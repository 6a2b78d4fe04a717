/*
 * Renders the editor for one fare group, meaning one NativeFareLine inside a shared list of
 * groups, and offers choices taken from a PublicFareCatalogDto: category, trip type, passenger
 * count, per-route stops and seat categories, return product and ride, and extra services. Every
 * control writes back the same way: it builds a new list through updateLine for this group's index
 * and assigns it to groups.value, so the caller's state holds the only copy of the edits. The
 * shown selection is expected to be the element at groupIndex of that list. Controls are enabled
 * only while editable is false.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicFareCatalogDto
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
internal fun FareGroupContent(
    selection: NativeFareLine,
    catalog: PublicFareCatalogDto,
    editable: Boolean,
    groups: MutableState<List<NativeFareLine>>,
    groupIndex: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Groups are shown numbered from one, so index 0 appears as "Skupina 1".
            Text(
                text = "Skupina ${groupIndex + 1}",
                fontWeight = FontWeight.Bold
            )
            // The remove button appears only when at least two groups exist, so this button can
            // never empty the list; removing by index shifts every later group down by one
            // position.
            if (groups.value.size > 1) {
                TextButton(
                    onClick = {
                        groups.value = groups.value.toMutableList().also {
                            it.removeAt(groupIndex)
                        }
                    }
                ) {
                    Text("Odebrat")
                }
            }
        }

        // The options pair each category id with its display name. The new category passes through
        // withCategory together with the catalog, so any changes that depend on the category
        // happen there and not here.
        LineChoice(
            title = "Kategorie",
            selected = selection.categoryId,
            options = catalog.categories.map { category ->
                category.id to category.name
            },
            enabled = !editable,
            select = { value ->
                groups.value = updateLine(
                    current = groups,
                    index = groupIndex,
                    transform = {
                        withCategory(catalog, it, value)
                    }
                )
            }
        )
        // The description of the selected category is shown only when that category exists in the
        // catalog and its text is not blank.
        catalog.categories
            .firstOrNull { it.id == selection.categoryId }
            ?.description
            ?.takeIf { it.isNotBlank() }
            ?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        // The comparison with false shows this note only when the category is found and explicitly
        // has no seat; a missing category or a null flag shows nothing.
        if (catalog.categories.firstOrNull { it.id == selection.categoryId }?.requiresSeat == false) {
            Text(
                "Bez vlastního sedadla · služby se počítají za každou osobu.",
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The trip type choice appears only when findReturnProducts returns at least one product
        // for this line. The line is passed through normalizedLine before the product value is
        // copied in.
        if (NativeFareEditor.findReturnProducts(catalog, selection).isEmpty()) Unit else LineChoice(
            title = "Typ cesty",
            selected = selection.product,
            options = listOf("single" to "Jednosměrná", "return" to "Zpáteční"),
            enabled = !editable,
            select = { value ->
                groups.value = updateLine(
                    current = groups,
                    index = groupIndex,
                    transform = {
                        normalizedLine(catalog, it).copy(product = value)
                    }
                )
            }
        )
        // The field shows the current quantity as text, and each keystroke passes the raw string
        // to withQuantity, which builds the updated line from it.
        OutlinedTextField(
            value = selection.quantity.toString(),
            onValueChange = { value ->
                groups.value = updateLine(
                    current = groups,
                    index = groupIndex,
                    transform = {
                        withQuantity(catalog, it, value)
                    }
                )
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !editable,
            label = { Text("Počet osob") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )

        catalog.routes.forEach { route ->
            val choice = selection.routes.getValue(route.occurrenceRouteId)
            // Availability gates the checkbox and all stop and seat pickers for this route, on top
            // of the editable flag.
            val available = isRouteAvailable(catalog, route)
            Text(route.name, fontWeight = FontWeight.SemiBold)
            // Required routes get no checkbox or stop pickers, only the inclusion note; the seat
            // category choice below still applies to them.
            if (route.required) {
                Text("Celá trasa je zahrnuta v ceně.")
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox is disabled when the route is unavailable, but it still shows
                    // the stored enabled value.
                    Checkbox(
                        checked = choice.enabled,
                        onCheckedChange = { included ->
                            groups.value = updateLine(
                                current = groups,
                                index = groupIndex,
                                transform = {
                                    updateRouteChoice(
                                        catalog = catalog,
                                        line = it,
                                        occurrenceRouteId = route.occurrenceRouteId
                                    ) { current ->
                                        current.copy(enabled = included)
                                    }
                                }
                            )
                        },
                        enabled = available && !editable
                    )
                    Text("Zahrnout cestu", modifier = Modifier.padding(top = 12.dp))
                }
                // Boarding options come from boardingStops and are keyed by the stop position as
                // text. A value that does not parse as a number falls back to position 1.
                LineChoice(
                    title = "Nástup",
                    selected = choice.fromPosition.toString(),
                    options = boardingStops(catalog, route).map { stop ->
                        stop.position.toString() to stop.name
                    },
                    enabled = available && choice.enabled && !editable,
                    select = { value ->
                        groups.value = updateLine(
                            current = groups,
                            index = groupIndex,
                            transform = {
                                updateRouteChoice(
                                    catalog = catalog,
                                    line = it,
                                    occurrenceRouteId = route.occurrenceRouteId
                                ) { current ->
                                    current.copy(fromPosition = value.toIntOrNull() ?: 1)
                                }
                            }
                        )
                    }
                )
                // The stop is looked up from the current boarding position and is used only as the
                // first source of the exit name when a reservation constraint applies.
                val destinationStop = requiredDestinationStop(catalog, route, choice.fromPosition)
                val reservationConstraints = catalog.reservationConstraints
                // A reservation constraint fixes the exit stop, so it is only shown.
                if (reservationConstraints?.requiredOutboundDestinationId != null) {
                    // The name falls back from the resolved stop to the constraint's own
                    // destination name, and then to empty text.
                    val name = destinationStop?.name
                        ?: reservationConstraints.requiredOutboundDestinationName
                        ?: ""
                    Text("Výstup: $name (stanovený akcí)", fontWeight = FontWeight.SemiBold)
                } else {
                    // Exit options skip the first stop and keep only stops after the boarding
                    // position. For example, with stops at positions 1 to 4 and boarding at 2, the
                    // options are 3 and 4. An unparsable value keeps the current exit position.
                    LineChoice(
                        title = "Výstup",
                        selected = choice.toPosition.toString(),
                        options = route.stops
                            .drop(1)
                            .filter { it.position > choice.fromPosition }
                            .map { stop -> stop.position.toString() to stop.name },
                        enabled = available && choice.enabled && !editable,
                        select = { value ->
                            groups.value = updateLine(
                                current = groups,
                                index = groupIndex,
                                transform = {
                                    updateRouteChoice(
                                        catalog = catalog,
                                        line = it,
                                        occurrenceRouteId = route.occurrenceRouteId
                                    ) { current ->
                                        current.copy(toPosition = value.toIntOrNull() ?: current.toPosition)
                                    }
                                }
                            )
                        }
                    )
                }
            }
            // This is true unless the category is found and its requiresSeat is false, so a
            // missing category or a null flag still shows seat categories.
            val categoryRequiresSeat = catalog.categories
                .firstOrNull { it.id == selection.categoryId }
                ?.requiresSeat != false
            if (categoryRequiresSeat && (catalog.seatCategories ?: emptyList()).isNotEmpty()) {
                // The empty id stands for "no special seat category" and is offered ahead of the
                // catalog's seat categories.
                LineChoice(
                    title = "Kategorie místa",
                    selected = choice.seatCategoryId,
                    options = listOf("" to "Bez zvláštní kategorie místa") +
                        (catalog.seatCategories ?: emptyList()).map { category ->
                            category.id to category.name
                        },
                    enabled = available && choice.enabled && !editable,
                    select = { value ->
                        groups.value = updateLine(
                            current = groups,
                            index = groupIndex,
                            transform = {
                                updateRouteChoice(
                                    catalog = catalog,
                                    line = it,
                                    occurrenceRouteId = route.occurrenceRouteId
                                ) { current ->
                                    current.copy(seatCategoryId = value)
                                }
                            }
                        )
                    }
                )
            }
        }

        // The return section appears only for the "return" product. A null returnOfferKey is shown
        // as the empty selection.
        if (selection.product == "return") {
            val returns = NativeFareEditor.findReturnProducts(catalog, selection)
            val selectedReturn = selection.returnOfferKey ?: ""
            LineChoice(
                title = "Návrat",
                selected = selectedReturn,
                options = returns.map { product ->
                    val count = product.returnOptions.distinctBy { it.rideId }.size
                    // The count covers distinct ride ids, and the noun follows Czech plural rules:
                    // 1 gives "1 spoj", 2 to 4 give for example "3 spoje", and 0 or 5 and more
                    // give "spojů".
                    val countLabel = "$count ${if (count == 1) "spoj" else if (count in 2..4) "spoje" else "spojů"}"
                    // A free return is labelled with its ride count. Any other mode uses the label
                    // of its first distinct ride, or a generic label with the count when it has no
                    // rides.
                    val base = if (product.mode == "free") {
                        "Volný návrat ($countLabel)"
                    } else {
                        product.returnOptions.distinctBy { it.rideId }
                            .firstOrNull()
                            ?.rideLabel
                            ?: "Konkrétní návrat ($countLabel)"
                    }
                    // The seat category name is added only when the product's return seat category
                    // id matches one in the catalog.
                    val seat = catalog.seatCategories
                        ?.firstOrNull { it.id == product.returnSeatCategoryId }
                        ?.name
                    val price = product.priceCzk?.let { "$it Kč" } ?: "Chybí cena"
                    // listOfNotNull drops the seat name when it is null, so a label reads like
                    // "base · seat · 450 Kč" or "base · 450 Kč".
                    product.key to listOfNotNull(
                        base,
                        seat,
                        price
                    ).joinToString(" · ")
                },
                enabled = !editable && returns.isNotEmpty(),
                select = { value ->
                    groups.value = updateLine(
                        current = groups,
                        index = groupIndex,
                        transform = {
                            withReturnProduct(
                                catalog = catalog,
                                line = it,
                                selectedFareProductKey = value
                            )
                        }
                    )
                }
            )
            // The ride picker appears only when the selected return product is found and its mode
            // is "fixed"; free returns need no specific ride.
            val fixedProduct = returns.firstOrNull { it.key == selection.returnOfferKey }
            if (fixedProduct?.mode == "fixed") {
                // Ride ids are keyed as text and parsed back with toLongOrNull, so the empty
                // selection or any non-numeric value reaches withReturnRide as null.
                LineChoice(
                    title = "Návratový spoj",
                    selected = selection.returnRideId?.toString() ?: "",
                    options = fixedProduct.returnOptions
                        .distinctBy { it.rideId }
                        .map { option -> option.rideId.toString() to option.rideLabel },
                    enabled = !editable,
                    select = { value ->
                        groups.value = updateLine(
                            current = groups,
                            index = groupIndex,
                            transform = {
                                withReturnRide(
                                    catalog = catalog,
                                    line = it,
                                    rideId = value.toLongOrNull()
                                )
                            }
                        )
                    }
                )
            }
            // This note is shown for every return line, whichever return product is chosen.
            Text("Jedna jízdenka a QR platí pro obě cesty.")
        }

        // Only services whose appliesTo accepts the selected category id are listed, so changing
        // the category can hide services whose ids remain in serviceIds.
        catalog.services
            .filter { it.appliesTo(selection.categoryId) }
            .forEach { service ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Required services always show as checked, whatever serviceIds holds, and
                    // their checkbox is disabled, so they cannot be changed here.
                    val checked = service.required || service.id in selection.serviceIds
                    Checkbox(
                        checked = checked,
                        onCheckedChange = { include ->
                            groups.value = updateLine(
                                current = groups,
                                index = groupIndex,
                                transform = { current ->
                                    val next = if (include) {
                                        // Checking adds the service id to the line's serviceIds
                                        // and unchecking removes it; no other field of the line
                                        // changes.
                                        current.serviceIds + service.id
                                    } else {
                                        current.serviceIds - service.id
                                    }
                                    current.copy(serviceIds = next)
                                }
                            )
                        },
                        enabled = !editable && !service.required
                    )
                    // Required services get the "Zahrnuto v ceně" prefix so the user can see that
                    // their price is already included.
                    Text(
                        (if (service.required) "Zahrnuto v ceně: " else "") + service.name,
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            }
    }
}
