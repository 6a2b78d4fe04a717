/*
 * Builds two composable column-content lambdas for editing a regular line. The first handles
 * standalone sale offers at stops whose dwell exceeds a typed limit, and the second handles the
 * line's title, route and passenger texts. Both return a ColumnScope lambda that reads and writes
 * MutableState holders passed in by the caller and keep no state of their own. In the offer
 * workspace, data flows from the loaded overview JSON into offer buttons, then into the editor
 * states, then out through ScreenActionTask. Every load, refresh or save clears the overview and
 * calls onReload.
 */
package app.ui2

import app.ui2.FareWidgets.jsonString
import app.ui2.JsonValues.formatPrice
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RegularLineChoicesDto
import cz.valrator.kontrola.data.RegularLineDetailDto

// Obsah pracovního panelu samostatného prodeje: termín, limit stání, přehled nabídek a editor nabídky.
fun regularLineOfferWorkspace(
    terms: ArrayList<JsonObject>,
    enabled: Boolean,
    selectedTerm: MutableState<Long>,
    minimumDwell: MutableState<String>,
    minimumDwellMinutes: Int?,
    onReload: (Int, Long) -> Unit,
    overview: MutableState<JsonObject?>,
    selectedVisit: MutableState<String>,
    selectedComponent: MutableState<String>,
    selectedCategory: MutableState<String>,
    offered: MutableState<Boolean>,
    capacity: MutableState<String>,
    onSave: (JsonObject, StateCallback) -> Unit,
    feedback: MutableState<*>,
): @Composable ColumnScope.() -> Unit = {
    Text("Kapacita se počítá samostatně pro zájemce bez jízdenky na vlak.")
    OptionDropdown(
        label = "Termín",
        value = selectedTerm.value.toString(),
        options = terms.map { jsonString(it, "id", "") to termLabel(it) },
        enabled = enabled,
        onSelect = { id -> id.toLongOrNull()?.let { selectedTerm.value = it } },
    )
    FormTextField(
        "Délka stání musí být více než (minut)",
        minimumDwell.value,
        enabled,
        true,
        onValueChange = { minimumDwell.value = it },
    )
    Button(
        onClick = {
            if (minimumDwellMinutes != null) {
                // Clearing the overview first hides the offer list and editor until a new overview
                // object is set, so offers loaded for an earlier limit or term are never shown
                // alongside the new request.
                overview.value = null
                // This uses the already parsed minimumDwellMinutes argument, not the raw
                // minimumDwell text, so the caller decides how text becomes minutes; the button
                // stays disabled while it is null.
                onReload(minimumDwellMinutes, selectedTerm.value)
            }
        },
        enabled = enabled && minimumDwellMinutes != null,
    ) { Text("Načíst přehled") }
    val summary = overview.value
    if (summary != null) {
        // Offers refer to visits and components only by id, so the three lists are read separately
        // and joined by string comparison below.
        val visits = FareWidgets.jsonList(summary, "visits")
        val components = FareWidgets.jsonList(summary, "components")
        val offers = FareWidgets.jsonList(summary, "offers")
        for (offer in offers) {
            // Each offer is resolved against the loaded lists; when no visit or component has the
            // referenced id, the lookup yields null and a placeholder name is shown instead.
            val visit = visits.firstOrNull { jsonString(it, "id", "") == jsonString(offer, "visit_id", "") }
            val component = components.firstOrNull { jsonString(it, "id", "") == jsonString(offer, "component_id", "") }
            // An offer without an "active" key counts as inactive.
            val active = offer.get("active")?.asBoolean == true
            // The placeholder covers an offer whose visit_id is absent from the visits loaded for
            // the current limit.
            val visitName = if (visit != null) jsonString(visit, "name", "") else "Dříve vybraná zastávka"
            val componentName = if (component != null) jsonString(component, "name", "") else "Dříve vybraná služba"
            val price = formatPrice(jsonString(offer, "price_czk", ""))
            val offerCapacity = jsonString(offer, "capacity", "")
            // For a visit "A", component "B" and capacity "10", the label reads "A · B ·
            // <formatted price> Kč · 10 osob".
            val offerLabel = "$visitName · $componentName · $price Kč · $offerCapacity osob"
            // Klepnutí na nabídku převezme její hodnoty do editoru níže.
            Button(
                onClick = {
                    selectedVisit.value = jsonString(offer, "visit_id", "")
                    selectedComponent.value = jsonString(offer, "component_id", "")
                    selectedCategory.value = jsonString(offer, "category_id", "")
                    offered.value = active
                    capacity.value = jsonString(offer, "capacity", "")
                },
                enabled = enabled,
            ) { Text(if (active) "$offerLabel · aktivní" else offerLabel) }
            // Each active offer gets its own refresh button that repeats the clear-and-reload step
            // of the main load button.
            if (active) {
                Button(
                    onClick = {
                        if (minimumDwellMinutes != null) {
                            overview.value = null
                            onReload(minimumDwellMinutes, selectedTerm.value)
                        }
                    },
                    enabled = enabled && minimumDwellMinutes != null,
                ) { Text("Obnovit přehled") }
            }
        }
        // The editor needs at least one visit and one component. Otherwise the text below explains
        // what is missing, checking visits first.
        if (visits.isNotEmpty() && components.isNotEmpty()) {
            OptionDropdown(
                label = "Stanice a čas stání",
                value = selectedVisit.value,
                options = visits.map {
                    // The option value is the visit id, and the label adds the dwell, e.g. "X · 15
                    // min" for name "X" and dwell "15".
                    jsonString(it, "id", "") to "${jsonString(it, "name", "")} · ${jsonString(it, "dwell_minutes", "")} min"
                },
                enabled = enabled,
                onSelect = { selectedVisit.value = it },
            )
            // Picking a component clears the category, because categories are listed per component
            // and an old category id would no longer match, keeping save disabled until a new one
            // is chosen.
            OptionDropdown(
                label = "Pevná specialita z platného ceníku",
                value = selectedComponent.value,
                options = components.map { jsonString(it, "id", "") to jsonString(it, "name", "") },
                enabled = enabled,
                onSelect = {
                    selectedComponent.value = it
                    selectedCategory.value = ""
                },
            )
            // These are the categories of the currently selected component. If no component
            // matches, the list is empty, the category dropdown is hidden and save stays disabled.
            val categories = components
                .firstOrNull { jsonString(it, "id", "") == selectedComponent.value }
                ?.let { FareWidgets.jsonList(it, "categories") }
                ?: emptyList()
            // The dropdown is shown only when the selected component has at least one category.
            if (categories.isNotEmpty()) {
                OptionDropdown(
                    label = "Kategorie a cena služby",
                    value = selectedCategory.value,
                    options = categories.map {
                        // For name "Dospělý" the label is "Dospělý · <formatted price> Kč", with
                        // the category id as the value.
                        jsonString(it, "id", "") to
                            "${jsonString(it, "name", "")} · ${formatPrice(jsonString(it, "price_czk", ""))} Kč"
                    },
                    enabled = enabled,
                    onSelect = { selectedCategory.value = it },
                )
            }
            // Capacity is kept as raw text and is parsed only when deciding whether saving is
            // allowed.
            FormTextField(
                "Kapacita samostatného prodeje (osob)",
                capacity.value,
                enabled,
                true,
                onValueChange = { capacity.value = it },
            )
            // The switch edits the offered state, which an offer click prefills from that offer's
            // active flag.
            LabeledSwitch(
                "Nabídnout zákazníkům",
                offered.value,
                onCheckedChange = { offered.value = it },
            )
            // The existing offer is matched by visit and component only, not category. It selects
            // the button label and is handed to ScreenActionTask.
            val existingOffer = offers.firstOrNull {
                jsonString(it, "visit_id", "") == selectedVisit.value &&
                    jsonString(it, "component_id", "") == selectedComponent.value
            }
            // Only a positive integer counts. Inputs like "0", "-3" or "abc" give null, which
            // disables saving.
            val capacityValue = capacity.value.toIntOrNull()?.takeIf { it > 0 }
            // Uložit lze jen nad přehledem načteným pro aktuálně zadaný limit stání.
            val matchesLoadedLimit = minimumDwellMinutes != null &&
                summary.get("minimum_dwell_minutes")?.asInt == minimumDwellMinutes
            // The button is enabled only when the overview was loaded for the dwell limit now
            // typed in, the capacity is positive, the selected stop is in the loaded visits and
            // the selected category belongs to the selected component. Its click hands the offer
            // to onSave through ScreenActionTask 4 (station_service_save), then clears the overview
            // and reloads it for the current limit and term.
            Button(
                onClick = {
                    if (capacityValue != null && minimumDwellMinutes != null) {
                        // The null checks narrow both values to non-null. The task is built and
                        // then invoked at once with (), before the overview is cleared.
                        ScreenActionTask(
                            capacityValue, existingOffer, selectedVisit, selectedComponent, selectedCategory, offered,
                            minimumDwellMinutes, onSave, selectedTerm, feedback,
                        )()
                        // After the save task is invoked, the overview is cleared and reloaded for
                        // the same limit and term, just as the load button does.
                        overview.value = null
                        onReload(minimumDwellMinutes, selectedTerm.value)
                    }
                },
                enabled = enabled && matchesLoadedLimit && capacityValue != null &&
                    visits.any { jsonString(it, "id", "") == selectedVisit.value } &&
                    categories.any { jsonString(it, "id", "") == selectedCategory.value },
            ) { Text(if (existingOffer != null) "Uložit nabídku" else "Přidat nabídku") }
        } else {
            // Only one reason is shown. An empty visits list takes precedence over an empty
            // components list.
            Text(
                if (visits.isEmpty()) "Žádná zastávka nemá požadovanou délku stání."
                else "Nejprve potvrďte ceník s pevnou specialitou."
            )
        }
    }
}

// Obsah sekce pravidelné linky: název, trasa a texty pro cestující.
fun regularLineSectionContent(
    title: MutableState<String>,
    choices: RegularLineChoicesDto,
    busy: Boolean,
    selectedRoute: MutableState<String>,
    detail: RegularLineDetailDto,
    onRouteConfirm: (String) -> Unit,
    app: M131Application,
    lineId: String,
    summary: MutableState<String>,
    story: MutableState<String>,
    program: MutableState<String>,
    practicalInfo: MutableState<String>,
): @Composable ColumnScope.() -> Unit = {
    OutlinedTextField(
        title.value,
        { title.value = it },
        Modifier.fillMaxWidth(),
        label = { Text("Název linky") },
    )
    val routeOptions = choices.routes.map { route ->
        val source = route.sourceName
            .takeUnless { it.isBlank() }
            ?.let { " · $it / ${route.networkName}" }
            ?: ""
        // For route "R1" from "A" to "B" with source "S" in network "N", the label is "R1 · A → B
        // · S / N". A blank source name drops the suffix.
        route.id to "${route.name} · ${route.startName} → ${route.endName}$source"
    }
    val enabled = !busy
    ChoiceDropdown(
        label = "Jednosměrná trasa",
        selected = selectedRoute.value,
        options = routeOptions,
        enabled = enabled,
        onSelect = { selectedRoute.value = it },
    )
    // Trasu lze měnit jen u linky ve stavu konceptu.
    if (detail.status == "draft") {
        // Choosing in the dropdown only changes local state. The route reaches onRouteConfirm only
        // through this button, which exists only while the status is "draft".
        Button(onClick = { onRouteConfirm(selectedRoute.value) }, enabled = enabled) { Text("Použít trasu") }
    }
    RichTextField(
        app = app,
        lineId = lineId,
        label = "Krátké shrnutí",
        hint = "Text se zobrazí cestujícím.",
        value = summary.value,
        onValueChange = { summary.value = it },
        minLines = 2,
        maxLines = 6,
    )
    RichTextField(
        app = app,
        lineId = lineId,
        label = "Příběh linky",
        hint = "Lze vložit formátování i fotografie spolku.",
        value = story.value,
        onValueChange = { story.value = it },
        minLines = 4,
        maxLines = 12,
    )
    RichTextField(
        app = app,
        lineId = lineId,
        label = "Program zážitku",
        hint = "Program může obsahovat fotografie s autorským kreditem.",
        value = program.value,
        onValueChange = { program.value = it },
        minLines = 3,
        maxLines = 10,
    )
    RichTextField(
        app = app,
        lineId = lineId,
        label = "Praktické informace",
        hint = "Uveďte vše potřebné pro cestující.",
        value = practicalInfo.value,
        onValueChange = { practicalInfo.value = it },
        minLines = 3,
        maxLines = 10,
    )
}
