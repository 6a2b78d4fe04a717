/*
 * Renders the editing controls for one fare component in a Compose column: name, calculation mode,
 * coverage and then, depending on coverage and mode, direction toggles, an add-on entitlement
 * block, option settings and a price editor. The class keeps no mutable state of its own and draws
 * everything from the JSON objects and lists it is constructed with. Field edits go upward as
 * small maps through onNameChange. Coverage changes go through changeCoverage, add-on transfers
 * through transferService, and reordering and removal through onWeightChange and onRemove. Each
 * control built directly here is disabled while state reports loading.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject

/** Workspace panel content that edits a single fare component. */
class FareComponentPanel(
    private val component: JsonObject,
    private val state: CategoryState,
    private val componentKey: String,
    private val onNameChange: (Map<String, Any?>) -> Unit,
    private val coverage: String,
    private val settings: JsonObject?,
    private val mode: String,
    private val rulesState: CategoryState,
    private val sectionsConfig: JsonObject?,
    private val onRemove: () -> Unit,
    private val options: List<JsonObject>,
    private val selectedIds: List<String>,
    private val wholeEventAllowed: Boolean,
    private val index: Int,
    private val onWeightChange: (Int) -> Unit,
    private val count: Int,
) {
    /**
     * Called as panel(scope). The sections are emitted in a fixed order, so the order of the
     * blocks below is the order on screen.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The name is read from the component's "name" key, defaulting to empty. Each keystroke
        // sends only the changed key as a one-entry map.
        labeledTextField(
            "Název položky", stringField(component, "name", ""), !state.isLoading(),
            testTag = "fare-component-name-$componentKey",
            onValueChange = { onNameChange(mapOf("name" to it)) },
        )
        // The mode comes from the constructor rather than from the component, and picking a value
        // sends it under "kind". A mode other than "fixed" or "sections" falls through to the
        // mileage source editor at the end of the when below.
        Box(Modifier.testTag("fare-component-kind-$componentKey")) {
            SelectField(
                "Výpočet položky", mode,
                listOf("mileage" to "Kilometrové jízdné", "fixed" to "Pevná částka", "sections" to "Ceny mezi zastávkami"),
                !state.isLoading(),
            ) { onNameChange(mapOf("kind" to it)) }
        }
        Box(Modifier.testTag("fare-component-target-$componentKey")) {
            // One-off pricing choices exist only for a fixed amount.
            val fixedCoverage = if (mode == "fixed") buildList {
                add("per_ticket" to "Jednou za cestujícího a jízdenku")
                if (wholeEventAllowed) add("whole_event" to "Celá akce jednou pevnou cenou")
                add("event_service" to "Jednou s evidencí čerpání")
            } else emptyList()
            // The list is the caller's options as id and label pairs, then "specific", then any
            // fixed-only entries. For example, two options in "fixed" mode with whole events
            // disallowed give 2 + 1 + 2 = 5 entries.
            val coverageOptions = options.map { stringField(it, "id", "") to stringField(it, "label", "") } +
                listOf("specific" to "Konkrétní cesty") + fixedCoverage
            SelectField("Co položka pokrývá", coverage, coverageOptions, !state.isLoading()) {
                // A coverage choice is routed through changeCoverage together with the current
                // settings, options and selected direction ids, not through onNameChange.
                changeCoverage(state, componentKey, settings, options, selectedIds, it)
            }
        }
        // One toggle is shown per direction in state.data, only for "specific" coverage. Each
        // toggle sends the whole new id list: from ["a", "b"], unchecking "a" sends ["b"].
        if (coverage == "specific") objectList(state.data, "directions").forEach { direction ->
            val id = stringField(direction, "id", "")
            LabeledToggleRow(
                stringField(direction, "name", ""), id in selectedIds, !state.isLoading(),
                "fare-component-direction-$componentKey-$id",
                { checked -> onNameChange(mapOf("directions" to if (checked) selectedIds + id else selectedIds - id)) },
            )
        }
        if (coverage == "event_service") {
            // The add-on settings live in the component's nested "service" object. An empty
            // service_id selects the leading placeholder entry.
            val service = objectField(component, "service")
            val selectedId = stringField(service, "service_id", "")
            SelectField(
                "Doplněk a nárok", selectedId,
                listOf("" to "Vyberte skutečný doplněk") + objectList(state.data, "services").map { stringField(it, "id", "") to stringField(it, "name", "") },
                !state.isLoading(),
            ) { onNameChange(mapOf("service" to mapOf("service_id" to it))) }
            // The same add-on may still be part of the current offering.
            val pending = objectList(state.pendingUi, "services").firstOrNull { stringField(it, "service_id", "") == stringField(service, "service_id", "") }
            // The warning and the transfer button appear only when a pending service has the same
            // service_id as this component's service.
            if (pending != null) {
                Text(
                    "Tento doplněk je současně v dosavadní nabídce. Výslovně jej převeďte do této cenové složky; ostatní doplňky zůstanou zachované.",
                    color = MaterialTheme.colorScheme.error,
                )
                // The transfer passes the current service object to transferService.
                Button(
                    onClick = { transferService(state, componentKey, service) },
                    modifier = Modifier.testTag("fare-component-transfer-service-$componentKey"),
                    enabled = !state.isLoading(),
                ) { Icon(Icons.Filled.Done, contentDescription = null) }
                Text("Převezme název, cenu, kapacitu a počet použití z nabídky ${stringField(pending, "name", "")}; už rozepsaná cena této složky má přednost.")
            }
            // When no value is stored, the allowed uses field shows "1". Each edit sends a nested
            // map holding just the changed service key.
            labeledTextField(
                "Počet použití nároku", stringField(service, "allowed_uses", "1"), !state.isLoading(), true,
                testTag = "fare-component-uses-$componentKey",
                onValueChange = { onNameChange(mapOf("service" to mapOf("allowed_uses" to it))) },
            )
            labeledTextField(
                "Kapacita doplňku (osob)", stringField(service, "capacity", ""), !state.isLoading(), true,
                testTag = "fare-component-capacity-$componentKey",
                onValueChange = { onNameChange(mapOf("service" to mapOf("capacity" to it))) },
            )
            Text("Položka je povinná a účtuje se jednou za cestujícího v balíčku; vznikne odpovídající nárok. Nový doplněk lze připravit v části Doplňky.")
        }
        // Option settings are shown only for coverages that are charged per passenger.
        if (coverage in listOf("per_ticket", "event_service")) OptionsSection(state, component, settings, onNameChange)
        // Fixed pricing edits the "rules" list in "fixed" mode, and sections pricing first asks
        // how prices are prefilled.
        when (mode) {
            "fixed" -> PriceRulesEditor(rulesState, listOf("rules"), "fixed")
            "sections" -> {
                // When the sections config has no "prefill" key, the picker shows "matrix".
                val prefill = stringField(sectionsConfig, "prefill", "matrix")
                SelectField(
                    "Úsekové ceny", prefill, listOf(
                        "sections" to "Úseky podle zvolených hranic", "matrix" to "Přímá cena nástup → výstup",
                        "adjacent" to "Součet sousedních úseků", "manual" to "Ruční konečné ceny",
                    ), !state.isLoading(),
                ) { onNameChange(mapOf("sections" to mapOf("prefill" to it))) }
                // Editors are built only for directions whose id is among selectedIds. The
                // "sections" prefill gets a boundary editor, while the other three prefills get a
                // titled price editor using the prefill as its mode.
                objectList(state.data, "directions").filter { stringField(it, "id", "") in selectedIds }.forEach { direction ->
                    if (prefill == "sections") SectionBoundaries(state, sectionsConfig, direction, onNameChange::invoke) else {
                        Text(stringField(direction, "name", ""), style = MaterialTheme.typography.titleSmall)
                        PriceRulesEditor(rulesState, listOf("rules"), prefill, direction)
                    }
                }
            }
            else -> MileageSourceSection(rulesState, state, sectionsConfig, componentKey, onNameChange::invoke)
        }
        // The move buttons send -1 or +1 as the weight change.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Moving up is disabled at index 0.
            Button(
                onClick = { onWeightChange(-1) },
                modifier = Modifier.weight(1f),
                enabled = !state.isLoading() && index > 0,
            ) { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null) }
            // Moving down is disabled at the last position; for example, index 2 of count 3
            // disables it.
            Button(
                onClick = { onWeightChange(1) },
                modifier = Modifier.weight(1f),
                enabled = !state.isLoading() && index + 1 < count,
            ) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) }
        }
        // Removal calls onRemove directly, with no confirmation step in this panel.
        OutlinedButton(
            onClick = onRemove,
            modifier = Modifier.fillMaxWidth().testTag("fare-component-remove-$componentKey"),
            enabled = !state.isLoading(),
        ) { Icon(Icons.Filled.Delete, contentDescription = null) }
    }
}
