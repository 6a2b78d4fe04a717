/*
 * Draws one category's section of a fare workspace editor, reading the workspace's body, rules and
 * data objects. Every edit goes to FieldUpdater3, SwitchLambda or PathFieldUpdater along with an
 * integer that selects the action. Kind 0 shows print settings: an override toggle, then a
 * default-template toggle or a template dropdown, and the legacy ticket type name. Any other kind
 * shows seat settings: whether the category is offered, a shared surcharge, and a toggle and
 * custom surcharge for each passenger category. Inputs are disabled while the workspace is busy.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.support.SwitchingLambda as PathFieldUpdater
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.data.fareRequiresSeat

internal class WorkspaceContent(
    private val workspace: FareWorkspace,
    private val categoryId: String,
    private val kind: Int
) {
    @Composable
    fun Content(scope: ColumnScope) {
        if (kind == 0) {
            val printing = AiSettingsScreens.objectAt(workspace.body(), "printing")
            val printOverride = AiSettingsScreens.objectAt(printing, categoryId)
            // An empty print entry for this category counts as no override, so the toggle starts
            // off.
            val hasOverride = !printOverride.isEmpty
            FareComposables.LabeledToggleRow("Změnit tiskové nastavení pro nové ceny", hasOverride, !workspace.isBusy(), "fare-print-override-$categoryId", FieldUpdater3(workspace, categoryId, 3))
            if (!hasOverride) {
                Text("Dosavadní tisková vazba se zachová. Pro změnu nebo novou kategorii zapněte nové tiskové nastavení.")
            } else {
                val defaultPrint = printOverride["use_default"]
                // A missing use_default reads as false, so the template dropdown is shown.
                val usesDefaultPrint = defaultPrint != null && defaultPrint.asBoolean
                FareComposables.LabeledToggleRow("Použít výchozí tiskovou šablonu", usesDefaultPrint, !workspace.isBusy(), "fare-print-default-$categoryId", FieldUpdater3(workspace, categoryId, 4))
                // The first pair, with a blank id, is the unselected prompt; each template becomes
                // an (id, name) pair.
                val templates = listOf("" to "Vyberte šablonu") + AiSettingsScreens.objectListAt(workspace.data(), "templates").map { AiSettingsScreens.stringAt(it, "id", "") to AiSettingsScreens.stringAt(it, "name", "") }
                if (!usesDefaultPrint) AiSettingsScreens.OptionDropdown("Tisková šablona",
                AiSettingsScreens.stringAt(printOverride, "template_id", ""), templates, !workspace.isBusy(), FieldUpdater3(workspace, categoryId, 5))
            }
            // The legacy ticket type id is looked up under the category's key in
            // ticket_type_mappings. The note appears only if data holds a ticket type with that
            // id.
            val legacyTypeId = AiSettingsScreens.stringAt(AiSettingsScreens.objectAt(workspace.rules(), "ticket_type_mappings"), categoryId, "")
            AiSettingsScreens.objectListAt(workspace.data(), "ticket_types").firstOrNull { AiSettingsScreens.stringAt(it, "id", "") == legacyTypeId }?.let {
                Text("Dosavadní tiskový typ: ${AiSettingsScreens.stringAt(it, "name", "")}. Publikace nemění historické jízdenky.")
            }
        } else {
            val seatCategoryIds = AiSettingsScreens.stringListAt(workspace.rules(), "seat_category_ids")
            FareComposables.LabeledToggleRow("Nabízet tuto kategorii místa", categoryId in seatCategoryIds, !workspace.isBusy(), null, FieldUpdater3(workspace, categoryId, 14))
            // This path addresses rules, then seat_rules, then the category, and is shared by the
            // surcharge, toggle and exception updaters.
            val rulePath = listOf("rules", "seat_rules", categoryId)
            val seatRules = AiSettingsScreens.objectAt(AiSettingsScreens.objectAt(workspace.rules(), "seat_rules"), categoryId)
            RuleField(workspace, "Příplatek za místo Kč", rulePath + "surcharge", "0")
            workspace.categoryIds().forEach { id ->
                val settings = AiSettingsScreens.objectAt(AiSettingsScreens.objectAt(workspace.rules(), "category_settings"), id)
                val requiresSeat = fareRequiresSeat(settings["requires_seat"])
                // Without an allowed_categories list, every category counts as allowed, so every
                // category that requires a seat starts switched on.
                val available: List<String> = if (seatRules.has("allowed_categories")) AiSettingsScreens.stringListAt(seatRules, "allowed_categories") else workspace.categoryIds()
                // Categories that do not require a seat show the toggle off and disabled, whatever
                // the allowed list says.
                FareComposables.LabeledToggleRow("Nabízet pro: ${categoryLabel(id, workspace)}", requiresSeat &&
                    id in available, !workspace.isBusy() && requiresSeat, null, SwitchLambda(id, workspace, rulePath, available, 6) as (Boolean) -> Unit)
                // The custom surcharge is read from exceptions under the passenger category's id
                // and is written to the same path with that id.
                if (requiresSeat) FareComposables.LabeledTextField("${categoryLabel(id, workspace)} · vlastní příplatek Kč", AiSettingsScreens.stringAt(AiSettingsScreens.objectAt(seatRules, "exceptions"), id, ""), !workspace.isBusy(), true, null, null, PathFieldUpdater(22, workspace, rulePath, id) as (String) -> Unit, currentComposer, 0, 0)
            }
            Text("Prázdná vlastní cena použije společný příplatek. Cestující bez sedadla tuto kategorii místa nevybírá.")
        }
    }
}
