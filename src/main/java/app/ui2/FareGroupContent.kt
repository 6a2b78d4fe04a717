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

/**
 * Renders one fare group of the order and writes every edit back into groups at groupIndex, so
 * groupIndex must be a valid index into groups.value.
 */
@Composable
private fun FareGroupContent(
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
            // Groups are numbered from 1 for display while groupIndex stays zero-based.
            Text(
                text = "Skupina ${groupIndex + 1}",
                fontWeight = FontWeight.Bold
            )
            // Removal is offered only while more than one group exists, so the list never becomes
            // empty through this button.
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

        LineChoice(
            title = "Kategorie",
            selected = selection.categoryId,
            options = catalog.getCategories().map { category ->
                category.getId() to category.getName()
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
        catalog.getCategories()
            .firstOrNull { it.getId() == selection.categoryId }
            ?.description
            ?.takeIf { it.isNotBlank() }
            ?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        // The hint shows only when requiresSeat is exactly false. An unknown category or a null
        // flag shows nothing.
        if (catalog.getCategories().firstOrNull { it.getId() == selection.categoryId }?.requiresSeat == false) {
            Text(
                "Bez vlastního sedadla · služby se počítají za každou osobu.",
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The trip type choice is hidden when the catalog has no return products for this
        // selection. tripType is then kept as it is.
        if (returnProducts(catalog, selection).isEmpty()) Unit else LineChoice(
            title = "Typ cesty",
            selected = selection.tripType,
            options = listOf("single" to "Jednosměrná", "return" to "Zpáteční"),
            enabled = !editable,
            select = { value ->
                groups.value = updateLine(
                    current = groups,
                    index = groupIndex,
                    transform = {
                        normalizedLine(catalog, it).copy(tripType = value)
                    }
                )
            }
        )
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

        catalog.getRoutes().forEach { route ->
            val choice = selection.routeChoices.getValue(route.getOccurrenceRouteId())
            val available = isRouteAvailable(catalog, route)
            Text(route.getName(), fontWeight = FontWeight.SemiBold)
            if (route.getRequired()) {
                Text("Celá trasa je zahrnuta v ceně.")
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = choice.included,
                        onCheckedChange = { included ->
                            groups.value = updateLine(
                                current = groups,
                                index = groupIndex,
                                transform = {
                                    updateRouteChoice(
                                        catalog = catalog,
                                        line = it,
                                        occurrenceRouteId = route.getOccurrenceRouteId()
                                    ) { current ->
                                        current.copy(included = included)
                                    }
                                }
                            )
                        },
                        enabled = available && !editable
                    )
                    Text("Zahrnout cestu", modifier = Modifier.padding(top = 12.dp))
                }
                LineChoice(
                    title = "Nástup",
                    selected = choice.boardingPosition.toString(),
                    options = boardingStops(catalog, route).map { stop ->
                        stop.getPosition().toString() to stop.getName()
                    },
                    enabled = available && choice.included && !editable,
                    select = { value ->
                        groups.value = updateLine(
                            current = groups,
                            index = groupIndex,
                            transform = {
                                updateRouteChoice(
                                    catalog = catalog,
                                    line = it,
                                    occurrenceRouteId = route.getOccurrenceRouteId()
                                ) { current ->
                                    current.copy(boardingPosition = value.toIntOrNull() ?: 1)
                                }
                            }
                        )
                    }
                )
                val destinationStop = requiredDestinationStop(catalog, route, choice.boardingPosition)
                val reservationConstraints = catalog.getReservationConstraints()
                // A reservation constraint fixes the exit stop, so it is only shown.
                if (reservationConstraints?.getRequiredOutboundDestinationId() != null) {
                    // Prefers the stop found on this route for the boarding position, then the
                    // name from the constraint, and finally an empty label.
                    val name = destinationStop?.getName()
                        ?: reservationConstraints.getRequiredOutboundDestinationName()
                        ?: ""
                    Text("Výstup: $name (stanovený akcí)", fontWeight = FontWeight.SemiBold)
                } else {
                    LineChoice(
                        title = "Výstup",
                        selected = choice.exitPosition.toString(),
                        options = route.getStops()
                            .drop(1)
                            .filter { it.getPosition() > choice.boardingPosition }
                            .map { stop -> stop.getPosition().toString() to stop.getName() },
                        enabled = choice.included && !editable,
                        select = { value ->
                            groups.value = updateLine(
                                current = groups,
                                index = groupIndex,
                                transform = {
                                    updateRouteChoice(
                                        catalog = catalog,
                                        line = it,
                                        occurrenceRouteId = route.getOccurrenceRouteId()
                                    ) { current ->
                                        current.copy(exitPosition = value.toIntOrNull() ?: current.exitPosition)
                                    }
                                }
                            )
                        }
                    )
                }
            }
            // The negation of line 82: a missing category or a null flag counts as needing a seat,
            // so seat categories are still offered.
            val categoryRequiresSeat = catalog.getCategories()
                .firstOrNull { it.getId() == selection.categoryId }
                ?.requiresSeat != false
            if (categoryRequiresSeat && (catalog.getSeatCategories() ?: emptyList()).isNotEmpty()) {
                LineChoice(
                    title = "Kategorie místa",
                    selected = choice.seatCategoryId,
                    options = listOf("" to "Bez zvláštní kategorie místa") +
                        (catalog.getSeatCategories() ?: emptyList()).map { category ->
                            category.getId() to category.getName()
                        },
                    enabled = available && choice.included && !editable,
                    select = { value ->
                        groups.value = updateLine(
                            current = groups,
                            index = groupIndex,
                            transform = {
                                updateRouteChoice(
                                    catalog = catalog,
                                    line = it,
                                    occurrenceRouteId = route.getOccurrenceRouteId()
                                ) { current ->
                                    current.copy(seatCategoryId = value)
                                }
                            }
                        )
                    }
                )
            }
        }

        if (selection.tripType == "return") {
            val returns = returnProducts(catalog, selection)
            // A null return product is shown as the empty key, so no option appears selected until
            // one is picked.
            val selectedReturn = selection.returnProductKey ?: ""
            LineChoice(
                title = "Návrat",
                selected = selectedReturn,
                options = returns.map { product ->
                    val count = product.getReturnOptions().distinctBy { it.getRideId() }.size
                    // Czech plural forms: 1 gives "spoj", 2 to 4 give "spoje", and 0 or 5 and more
                    // give "spojů".
                    val countLabel = "$count ${if (count == 1) "spoj" else if (count in 2..4) "spoje" else "spojů"}"
                    val base = if (product.getMode() == "free") {
                        "Volný návrat ($countLabel)"
                    } else {
                        // Fixed products are labelled by their first distinct ride. The generic
                        // text is used only when the product has no return options.
                        product.getReturnOptions().distinctBy { it.getRideId() }
                            .firstOrNull()
                            ?.getRideLabel()
                            ?: "Konkrétní návrat ($countLabel)"
                    }
                    val seat = catalog.getSeatCategories()
                        ?.firstOrNull { it.getId() == product.getReturnSeatCategoryId() }
                        ?.getName()
                    // A product without a price is still listed but marked as missing a price
                    // rather than dropped.
                    val price = product.getPriceCzk()?.let { "$it Kč" } ?: "Chybí cena"
                    // Null parts are skipped, so a product with no matching seat category joins
                    // only the base and price, e.g. "Volný návrat (2 spoje) · 450 Kč".
                    product.getKey() to listOfNotNull(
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
            val fixedProduct = returns.firstOrNull { it.getKey() == selection.returnProductKey }
            // Only a product in fixed mode asks for a specific return ride. A free-mode product or
            // no matching product shows no ride picker.
            if (fixedProduct?.getMode() == "fixed") {
                LineChoice(
                    title = "Návratový spoj",
                    selected = selection.returnRideId?.toString() ?: "",
                    options = fixedProduct.getReturnOptions()
                        .distinctBy { it.getRideId() }
                        .map { option -> option.getRideId().toString() to option.getRideLabel() },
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
            Text("Jedna jízdenka a QR platí pro obě cesty.")
        }

        // Only services that apply to the selected category are listed. Ids of services that no
        // longer apply are not removed from serviceIds here.
        catalog.getServices()
            .filter { it.appliesTo(selection.categoryId) }
            .forEach { service ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A required service is shown as checked even when its id is not in
                    // serviceIds. Its checkbox is disabled, so it cannot be unchecked here.
                    val checked = service.getRequired() || service.getId() in selection.serviceIds
                    Checkbox(
                        checked = checked,
                        onCheckedChange = { include ->
                            groups.value = updateLine(
                                current = groups,
                                index = groupIndex,
                                transform = { current ->
                                    val next = if (include) {
                                        current.serviceIds + service.getId()
                                    } else {
                                        current.serviceIds - service.getId()
                                    }
                                    current.copy(serviceIds = next)
                                }
                            )
                        },
                        enabled = !editable && !service.getRequired()
                    )
                    Text(
                        (if (service.getRequired()) "Zahrnuto v ceně: " else "") + service.getName(),
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            }
    }
}
