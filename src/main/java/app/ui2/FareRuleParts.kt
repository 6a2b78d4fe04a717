package app.ui2

import com.google.gson.JsonArray
import com.google.gson.JsonElement

/** [AiSettingsScreens.toJsonArray] as the top-level call RuleKindAction makes. */
internal fun toJsonArray(values: Iterable<*>): JsonArray = AiSettingsScreens.toJsonArray(values)

/** The edits of one price component (rules.price_components) of a fare workspace, as RuleKindAction's PriceValueAction calls them. */
object RuleEditor {
    /**
     * Sets [value] under [path] inside the price component whose id is [componentId]; the workspace's
     * components are replaced with the edited copy (an unknown id changes nothing).
     */
    fun setValueAt(workspace: FareWorkspace, componentId: String, path: List<String>, value: JsonElement) {
        val components = workspace.rules().getJsonList("price_components").map { it.deepCopy() }
        val component = components.firstOrNull { it.getStringOrDefault("id", "") == componentId } ?: return
        JsonHelper.setAtPath(component, path, value)
        workspace.applyRulesAndPrices(components)
    }
}
