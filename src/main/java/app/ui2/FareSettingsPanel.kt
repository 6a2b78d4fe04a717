/*
 * Compose form fields that edit a fare workspace's add-on services and per-category pricing, with
 * every field disabled while workspace.isBusy() is true. Service edits go through
 * updateServiceField, which rebuilds the whole services array and hands it to workspace.update.
 * Category pricing edits write straight to paths under "rules". CategoryPricingFields resolves an
 * effective pricing mode from the stored config and shows the matching editor or a read-only
 * summary of the inherited association rate.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Rebuilds the "services" array of the workspace, writing [value] at [path]
 * inside the service whose "service_id" equals [id].
 */
fun updateServiceField(workspace: FareWorkspace, id: String, path: List<String>, value: JsonElement) {
    // The whole array is written back under this single key, so the update replaces every service
    // at once rather than one element.
    val servicesPath = listOf("services")
    val services = JsonArray()
    // Each service is deep-copied, so the config returned by serviceConfig() is never mutated in
    // place; putPath only ever touches the copy.
    for (service in objectList(workspace.serviceConfig(), "services")) {
        val copy = service.deepCopy()
        // If no service has this id, the array is rewritten unchanged; if several share the id,
        // each one receives the value.
        if (stringOf(service, "service_id", "") == id) {
            // The value is copied too, so two services never share the same JsonElement instance.
            putPath(copy, path, value.deepCopy())
        }
        // Services are appended in their original order, so list positions stay stable across
        // edits.
        services.add(copy)
    }
    workspace.update(servicesPath, services)
}

@Composable
fun ColumnScope.ServiceEditorFields(service: JsonObject, workspace: FareWorkspace, serviceId: String) {
    val name = stringOf(service, "name", "")
    FormTextField(
        label = "Název doplňku pro tuto akci",
        value = name,
        enabled = !workspace.isBusy(),
        onValueChange = { updateServiceField(workspace, serviceId, listOf("name"), JsonPrimitive(it)) },
    )
    val requiredValue = service.get("required")
    // A missing "required" key counts as false; a present one is read with Gson's asBoolean.
    val required = requiredValue != null && requiredValue.asBoolean
    // The test tag includes serviceId, so each service's switch can be told apart in UI tests.
    SwitchRow(
        "Povinný doplněk v ceně každé jízdenky",
        required,
        !workspace.isBusy(),
        "fare-service-required-$serviceId",
    ) { updateServiceField(workspace, serviceId, listOf("required"), JsonPrimitive(it)) }
    // One price field per workspace category, read from and written to the service's "prices"
    // object under the category id; errors are looked up by a dotted key such as
    // "services.s1.prices.adult".
    for (categoryId in workspace.categoryIds()) {
        FormTextField(
            label = categoryName(categoryId, workspace) + " · cena Kč",
            value = stringOf(objectOf(service, "prices"), categoryId, ""),
            enabled = !workspace.isBusy(),
            numeric = true,
            error = workspace.errors.value["services.$serviceId.prices.$categoryId"],
            onValueChange = {
                updateServiceField(workspace, serviceId, listOf("prices", categoryId), JsonPrimitive(it))
            },
        )
    }
    val capacity = stringOf(service, "capacity", "")
    FormTextField(
        label = "Kapacita doplňku (osob)",
        value = capacity,
        enabled = !workspace.isBusy(),
        numeric = true,
        onValueChange = { updateServiceField(workspace, serviceId, listOf("capacity"), JsonPrimitive(it)) },
    )
    // "1" is only the displayed default; nothing is stored under "allowed_uses" until the field is
    // edited.
    val allowedUses = stringOf(service, "allowed_uses", "1")
    FormTextField(
        label = "Počet použití",
        value = allowedUses,
        enabled = !workspace.isBusy(),
        numeric = true,
        onValueChange = { updateServiceField(workspace, serviceId, listOf("allowed_uses"), JsonPrimitive(it)) },
    )
    Text("Prázdná kapacita = bez omezení. Doplňky počítají všechny osoby, i bez sedadla. Povinný doplněk se při návratu přičítá jednou.")
    OutlinedButton(
        onClick = { ServiceRemovalAction(workspace, serviceId, 3).a() },
        enabled = !workspace.isBusy(),
    ) {
        Text("Odebrat doplněk")
    }
}

@Composable
fun ColumnScope.CategoryPricingFields(associationRates: JsonObject?, workspace: FareWorkspace, categoryId: String) {
    val pricing = objectOf(workspace.categoryConfig(), "category_pricing")
    // A stored non-blank mode always wins; otherwise the fallback is "inherited" when association
    // rates exist, then "free" if the category is in free_category_ids, else "custom". Example: no
    // stored mode, associationRates null, id listed as free gives "free".
    var mode = stringOf(pricing, categoryId, "")
    if (mode.isBlank()) {
        mode = if (associationRates != null) {
            "inherited"
        } else if (stringList(workspace.categoryConfig(), "free_category_ids").contains(categoryId)) {
            "free"
        } else {
            "custom"
        }
    }
    Box(Modifier.testTag("fare-category-pricing-$categoryId")) {
        // "inherited" is offered only when association rates exist; with null rates and a stored
        // "inherited" mode, the inherited branch below shows nothing.
        val options = (if (associationRates != null) listOf("inherited" to "Převzít spolkovou sazbu") else emptyList()) +
            listOf("custom" to "Vlastní kilometrová sazba", "free" to "Bezplatné jízdné")
        ChoiceField("Cenové pravidlo kategorie", mode, options, !workspace.isBusy()) {
            // The chosen mode is persisted, so on the next render it replaces the derived
            // fallback.
            workspace.update(listOf("rules", "category_pricing", categoryId), JsonPrimitive(it))
        }
    }
    when (mode) {
        "free" -> Text("Jízdné je výslovně 0 Kč. Doplňky se účtují podle vlastních cen.")
        "custom" -> CustomRateEditor(workspace, categoryId)
        "inherited" -> {
            if (associationRates != null) {
                // Without a rate_sources entry the category inherits the association rate with its
                // own id.
                val sourceId = stringOf(objectOf(workspace.categoryConfig(), "rate_sources"), categoryId, categoryId)
                val rates = objectList(associationRates, "rates")
                val rate = rates.firstOrNull { stringOf(it, "category_id", "") == sourceId }
                // When no rate matches sourceId, the dropdown shows the "" placeholder instead of
                // a stale id.
                val selected = if (rate == null) "" else sourceId
                val rateOptions = listOf("" to "Vyberte sazbu") +
                    rates.map { stringOf(it, "category_id", "") to stringOf(it, "category_name", "") }
                ChoiceField("Kterou spolkovou sazbu převzít", selected, rateOptions, !workspace.isBusy()) {
                    workspace.update(listOf("rules", "rate_sources", categoryId), JsonPrimitive(it))
                }
                if (rate == null) {
                    Text(
                        "Sazba není přiřazená. Chybějící cena není bezplatná jízda.",
                        color = MaterialTheme.colorScheme.error,
                    )
                } else {
                    // Decimal points in price_per_km become commas for display; minimum and
                    // rounding step go through formatAmount.
                    Text(
                        stringOf(rate, "price_per_km", "").replace('.', ',') +
                            " Kč / km · minimum " + formatAmount(stringOf(rate, "minimum_fare", "")) +
                            " Kč · zaokrouhlení nahoru na " + formatAmount(stringOf(rate, "rounding_step", "")) +
                            " Kč"
                    )
                    val rule = objectOf(objectOf(associationRates, "distance_rules"), sourceId)
                    val preset = stringOf(rule, "preset", "none")
                    // A missing or "none" preset means no curve; otherwise the label comes from
                    // distancePresets, or the raw preset key if it is not listed.
                    val curve = if (preset != "none") {
                        val presetLabel = distancePresets.firstOrNull { it.first == preset }?.second ?: preset
                        presetLabel + " · nejvyšší přirážka " + stringOf(rule, "max_premium_percent", "") + " %"
                    } else {
                        "Bez cenové křivky."
                    }
                    Text(curve)
                }
            }
        }
    }
}
