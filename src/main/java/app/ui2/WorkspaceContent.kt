package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.PathFieldUpdater
import cz.valrator.kontrola.data.fareRequiresSeat

internal class WorkspaceContent(
    private val workspace: FareWorkspace,
    private val categoryId: String,
    private val kind: Int
) {
    @Composable
    fun Content(scope: ColumnScope) {
        // Kind 0 renders the print settings for this category; any other kind renders its seat
        // rules.
        if (kind == 0) {
            val printing = AiSettingsScreens.objectAt(workspace.document(), "printing")
            val printOverride = AiSettingsScreens.objectAt(printing, categoryId)
            // An empty or absent printing entry for the category counts as having no override.
            val hasOverride = printOverride.isNotEmpty()
            FareComposables.LabeledToggleRow("Změnit tiskové nastavení pro nové ceny", hasOverride, !workspace.isLocked(), "fare-print-override-$categoryId", CategoryFieldUpdater(workspace, categoryId, 3))
            if (!hasOverride) {
                Text("Dosavadní tisková vazba se zachová. Pro změnu nebo novou kategorii zapněte nové tiskové nastavení.")
            } else {
                val defaultPrint = printOverride["use_default"]
                // A missing use_default key counts as false, so the template dropdown shows.
                val usesDefaultPrint = defaultPrint != null && defaultPrint.f()
                FareComposables.LabeledToggleRow("Použít výchozí tiskovou šablonu", usesDefaultPrint, !workspace.isLocked(), "fare-print-default-$categoryId", CategoryFieldUpdater(workspace, categoryId, 4))
                // The empty id entry comes first, so a blank template_id shows the "choose a
                // template" option.
                val templates = listOf("" to "Vyberte šablonu") + AiSettingsScreens.objectListAt(workspace.catalog(), "templates").map { AiSettingsScreens.stringAt(it, "id", "") to AiSettingsScreens.stringAt(it, "name", "") }
                if (!usesDefaultPrint) AiSettingsScreens.OptionDropdown("Tisková šablona",
                AiSettingsScreens.stringAt(printOverride, "template_id", ""), templates, !workspace.isLocked(), CategoryFieldUpdater(workspace, categoryId, 5))
            }
            // The old ticket type comes from the rules mapping; with no mapping the empty id
            // matches no listed type and nothing is shown.
            val legacyTypeId = AiSettingsScreens.stringAt(AiSettingsScreens.objectAt(workspace.rules(), "ticket_type_mappings"), categoryId, "")
            AiSettingsScreens.objectListAt(workspace.catalog(), "ticket_types").firstOrNull { AiSettingsScreens.stringAt(it, "id", "") == legacyTypeId }?.let {
                Text("Dosavadní tiskový typ: ${AiSettingsScreens.stringAt(it, "name", "")}. Publikace nemění historické jízdenky.")
            }
        } else {
            val seatCategoryIds = AiSettingsScreens.stringListAt(workspace.rules(), "seat_category_ids")
            FareComposables.LabeledToggleRow("Nabízet tuto kategorii místa", categoryId in seatCategoryIds, !workspace.isLocked(), null, CategoryFieldUpdater(workspace, categoryId, 14))
            val rulePath = listOf("rules", "seat_rules", categoryId)
            val seatRules = AiSettingsScreens.objectAt(AiSettingsScreens.objectAt(workspace.rules(), "seat_rules"), categoryId)
            FareComposables.labeledTextField(workspace, "Příplatek za místo Kč", rulePath + "surcharge", "0", false)
            workspace.categoryIds().forEach { id ->
                val settings = AiSettingsScreens.objectAt(AiSettingsScreens.objectAt(workspace.rules(), "category_settings"), id)
                val requiresSeat = fareRequiresSeat(settings["requires_seat"])
                // Without an allowed_categories key every category counts as available; once the
                // key exists, only the listed ones do.
                val available: List<String> = if ("allowed_categories" in seatRules) AiSettingsScreens.stringListAt(seatRules, "allowed_categories") else workspace.categoryIds()
                // A category that needs no seat shows as off and cannot be toggled, whatever its
                // allowed list says.
                FareComposables.LabeledToggleRow("Nabízet pro: ${FareComposables.categoryName(id, workspace)}", requiresSeat &&
                    id in available, !workspace.isLocked() && requiresSeat, null, CategoryListUpdater(workspace, rulePath, available, id, 6))
                // The per-category surcharge is editable only for categories that need a seat; an
                // empty value falls back to the shared surcharge.
                if (requiresSeat) FareComposables.editableTextRow("${FareComposables.categoryName(id, workspace)} · vlastní příplatek Kč", AiSettingsScreens.stringAt(AiSettingsScreens.objectAt(seatRules, "exceptions"), id, ""), !workspace.isLocked(), true, null, null, PathFieldUpdater(22, workspace, rulePath, id))
            }
            Text("Prázdná vlastní cena použije společný příplatek. Cestující bez sedadla tuto kategorii místa nevybírá.")
        }
    }
}
