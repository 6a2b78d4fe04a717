/*
 * Draws the rows, headers and empty-list placeholders that LazyListContent2 puts into its three
 * lists: the fleet overview, the sectioned lists and the ticket workshop. Each row reads only the
 * data it is handed and sends taps back through the callbacks it is handed, creating no state of
 * its own. Callbacks that arrive with erased types are invoked through the private call helper,
 * which picks a one- or two-argument invocation from the number of arguments. Consist taps go
 * through consistClick, which pairs the consist with a case number, so one open callback serves
 * both the overview card and the braking tab.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopDto

// The rows of LazyListContent2's three lists (the fleet overview, the sectioned lists, the ticket
// workshop), written from its calls: each shows what it is handed and calls back what it is handed.

@Suppress("UNCHECKED_CAST")
private fun Function<*>.call(vararg args: Any?) {
    // The argument count picks the arity: the header chips and the switches pass one value, the
    // row actions pass two (context id and item), and any count other than one is treated as the
    // two-argument form.
    when (args.size) {
        1 -> (this as (Any?) -> Any?)(args[0])
        else -> (this as (Any?, Any?) -> Any?)(args[0], args[1])
    }
}

/** The fleet overview's organisation and tab choice. */
@Composable
internal fun HeaderRow(
    organizations: List<*>, selected: MutableState<*>, current: OrganizationEntity?, onOrganizationChange: Function1<*, *>,
    tab: SelectionType, onTabChange: Function1<*, *>,
) {
    Column {
        // The organisation chips appear only when there is more than one organisation to choose
        // from; with one or none, only the tab row is drawn.
        if (organizations.size > 1) Row {
            organizations.forEach { organization ->
                val entity = organization as OrganizationEntity
                // A chip is marked selected by id equality with current, so a null current leaves
                // every organisation chip unselected.
                FilterChip(selected = entity.id == current?.id, onClick = { onOrganizationChange.call(entity) }, label = { Text(entity.name) })
            }
        }
        Row {
            // One chip per SelectionType entry in declaration order; VEHICLES and CONSISTS get
            // their own labels, and every other entry is labelled "Brzdění".
            SelectionType.entries.forEach { entry ->
                val label = when (entry) { SelectionType.VEHICLES -> "Vozidla"; SelectionType.CONSISTS -> "Soupravy"; else -> "Brzdění" }
                FilterChip(selected = entry == tab, onClick = { onTabChange.call(entry) }, label = { Text(label) })
            }
        }
    }
}

/**
 * Fixed list items with no parameters, each kept as one shared lambda instance that every list
 * reuses instead of building a new one for each item.
 */
object FleetListSingletons {
    val loading: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator() }
    val noVehicles: @Composable LazyItemScope.() -> Unit = { Text("Zatím tu nejsou žádná vozidla.") }
    val noConsists: @Composable LazyItemScope.() -> Unit = { Text("Zatím tu nejsou žádné soupravy.") }
    val noBrakeConsists: @Composable LazyItemScope.() -> Unit = { Text("Žádná souprava k výpočtu brzdění.") }
    val calculationsHeader: @Composable LazyItemScope.() -> Unit = { Text("Výpočty brzdění", style = MaterialTheme.typography.titleMedium) }
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}

/**
 * The sectioned lists' headers and their empty-section texts, kept in pairs, one header and one
 * placeholder for each of the four sections.
 */
object SectionListSingletons {
    val quickStepsHeader: @Composable LazyItemScope.() -> Unit = { Text("Rychlé kroky", style = MaterialTheme.typography.titleMedium) }
    val noQuickSteps: @Composable LazyItemScope.() -> Unit = { Text("Žádné rychlé kroky.") }
    val bestPracticesHeader: @Composable LazyItemScope.() -> Unit = { Text("Osvědčené postupy", style = MaterialTheme.typography.titleMedium) }
    val noBestPractices: @Composable LazyItemScope.() -> Unit = { Text("Žádné osvědčené postupy.") }
    val contentBlocksHeader: @Composable LazyItemScope.() -> Unit = { Text("Obsahové bloky", style = MaterialTheme.typography.titleMedium) }
    val noContentBlocks: @Composable LazyItemScope.() -> Unit = { Text("Žádné obsahové bloky.") }
    val detailsHeader: @Composable LazyItemScope.() -> Unit = { Text("Podrobnosti", style = MaterialTheme.typography.titleMedium) }
    val noDetails: @Composable LazyItemScope.() -> Unit = { Text("Žádné podrobnosti.") }
}

@Composable
internal fun AddVehicleButton(onClick: () -> Unit) = Button(onClick = onClick) { Text("Přidat vozidlo") }

@Composable
internal fun AddConsistButton(onClick: () -> Unit) = Button(onClick = onClick) { Text("Přidat soupravu") }

/** A fleet vehicle's row: the FleetItemContent (kind 0), its card opening it when it can be managed and is not borrowed. */
@Composable
internal fun LazyItemScope.FleetVehicleEditor(vehicle: FleetVehicleDto, overview: FleetOverviewDto, open: (FleetVehicleDto) -> Unit) =
    FleetItemContent(listOf(vehicle), overview, { open(it as FleetVehicleDto) }, 0)(this, 0)

/** The FleetConsistInvoker: a click handing [consist] to [open]. */
@Suppress("UNCHECKED_CAST")
private fun consistClick(open: (FleetConsistDto) -> Unit, consist: FleetConsistDto, case: Int) = FleetConsistInvoker(open, consist, case) as () -> Unit

/** A consist's row: its card (FleetConsistContent, variant 0); a tap opens it. */
@Composable
internal fun FleetConsistRow(consist: FleetConsistDto, overview: FleetOverviewDto, open: (FleetConsistDto) -> Unit) {
    // The whole card is the tap target and hands the consist to open with case 0; its body is
    // FleetConsistContent, told by canManageFleet whether the fleet can be managed.
    Card(Modifier.fillMaxWidth().clickable(onClick = consistClick(open, consist, 0)), content = s0.cast(D0.i(FleetConsistContent(consist, overview.canManageFleet, 0), true, 1620417131)))
}

@Composable
internal fun BrakeOverviewRow(overview: FleetOverviewDto) {
    // Counts only: for example 3 consists and 5 calculations read "Soupravy: 3 · výpočty: 5".
    Text("Soupravy: ${overview.consists.size} · výpočty: ${overview.calculations.size}")
}

/** A consist of the braking tab; a tap starts its calculation. */
@Composable
internal fun BrakeConsistRow(consist: FleetConsistDto, open: (FleetConsistDto) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp)) {
        Text(consist.name, Modifier.weight(1f))
        // Case 1 separates this braking button from the overview card's case 0, though both reach
        // the same open callback.
        OutlinedButton(onClick = consistClick(open, consist, 1)) { Text("Brzdění") }
    }
}

@Composable
internal fun BrakeCalculationRow(calculation: BrakeCalculationDto, open: (BrakeCalculationDto) -> Unit) {
    // clickable comes before padding, so the 8 dp padding lies inside the tap area rather than
    // outside it.
    Column(Modifier.fillMaxWidth().clickable { open(calculation) }.padding(8.dp)) {
        Text("${calculation.protocolNumber} · ${calculation.consistName}", style = MaterialTheme.typography.titleSmall)
        // Blank parts are dropped before joining, so no separator dangles: a blank route name with
        // status "OK" and a creation time T reads "OK · T".
        Text(listOf(calculation.routeName, calculation.resultStatusLabel, calculation.createdAt).filter { it.isNotBlank() }.joinToString(" · "))
    }
}

/** A quick step; its button runs [action] with the context and the step. */
@Composable
internal fun QuickStepRow(item: Any?, title: String, contextId: String, profileId: String, action: Function2<*, *, *>) {
    Row(Modifier.fillMaxWidth()) {
        Text(item.toString(), Modifier.weight(1f))
        // The action gets the context id first and the step second, in the order call passes them
        // on.
        OutlinedButton(onClick = { action.call(contextId, item) }) { Text(title) }
    }
}

/** A row of the sectioned lists with its switch (when [editable]) and its action. */
@Composable
private fun ToggleActionRow(item: Any?, contextId: String, editable: Boolean, onToggle: Function1<*, *>?, action: Function2<*, *, *>) {
    Row(Modifier.fillMaxWidth()) {
        Text(item.toString(), Modifier.weight(1f))
        // The switch is shown only when a toggle callback is given; DetailRow passes null, so
        // detail rows show just the text and the open button.
        if (onToggle != null) Switch(checked = false, enabled = editable, onCheckedChange = { onToggle.call(item) })
        OutlinedButton(onClick = { action.call(contextId, item) }) { Text("Otevřít") }
    }
}

@Composable
internal fun BestPracticeRow(item: Any?, contextId: String, profileId: String, editable: Boolean, onToggle: Function1<*, *>, action: Function2<*, *, *>) =
    ToggleActionRow(item, contextId, editable, onToggle, action)

@Composable
internal fun ContentBlock(item: Any?, contextId: String, profileId: String, editable: Boolean, onToggle: Function1<*, *>, action: Function2<*, *, *>) =
    ToggleActionRow(item, contextId, editable, onToggle, action)

/**
 * Details are never editable and have no toggle, so they reuse the shared row with false and null.
 */
@Composable
internal fun DetailRow(item: Any?, contextId: String, profileId: String, action: Function2<*, *, *>) =
    ToggleActionRow(item, contextId, false, null, action)

/** The workshop's limits and its action. */
@Composable
internal fun AmountInput(workshop: TicketWorkshopDto, action: () -> Unit, enabled: Boolean) {
    Row(Modifier.fillMaxWidth()) {
        Text("Návrhů: ${workshop.templates.size}", Modifier.weight(1f))
        // The new-draft button appears only when the workshop allows managing templates; enabled
        // is decided by the caller.
        if (workshop.canManageTemplates) Button(onClick = action, enabled = enabled) { Text("Nový návrh") }
    }
}

@Composable
internal fun ActionPill(workshop: TicketWorkshopDto) {
    // A blank preview notice draws nothing, so the row takes no space.
    if (workshop.previewNotice.isNotBlank()) Text(workshop.previewNotice)
}

@Composable
internal fun TicketDialog(enabled: Boolean, action: () -> Unit) = OutlinedButton(onClick = action, enabled = enabled) { Text("Jízdenky") }
