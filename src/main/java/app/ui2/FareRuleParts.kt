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

/** Whether the workspace is busy with a request, as the trial panels read it. */
val FareWorkspace.isLoading: Boolean get() = isBusy()

/**
 * The trial purchase's lines of a fare workspace (the FareRouteStopLambda,
 * ParsedInputLambda and FareTrialServiceToggle hand each edited line here).
 */
object FareStopInfo {
    /**
     * Puts [line] at [index] of [lines] (its return offer dropped when the catalogue no longer offers
     * it, as PrintExportActions.replaceFareLine does) and keeps the lines in the workspace's trial
     * state with its [channel], [confirmed] and [occurrenceId] (see [storeTrial]). [readOnly] is handed on
     * by the callers and not read.
     */
    fun replaceRoute(lines: List<Any?>, workspace: FareWorkspace, catalog: cz.valrator.kontrola.data.PublicFareCatalogDto, readOnly: Boolean,
                     channel: String, confirmed: Boolean, occurrenceId: Long, index: Int, line: NativeFareLine) {
        val offered = NativeFareEditor.findReturnProducts(catalog, line).map { it.key }
        val checked = if (line.returnOfferKey != null && line.returnOfferKey !in offered) line.copy(returnOfferKey = null, returnRideId = null) else line
        storeTrial(workspace, occurrenceId, lines.toMutableList().also { if (index in it.indices) it[index] = checked }, channel, confirmed)
    }
}

/** An optional service of a trial line switched on or off: FareTrialPanel's toggle is the FareSelectionToggle (the same ten arguments). */
typealias FareTrialServiceToggle = FareSelectionToggle

/** A choice among [options] (id to label pairs) under [label], as the trial's route content calls it. */
object ChoiceRows {
    @JvmStatic
    fun choiceRow(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { OptionChoice(label, value, options, enabled, onSelect) }
}

/** The toggle row under the name the trial's route content calls it by: FareComposables.LabeledToggleRow. */
object SharedUi {
    @JvmStatic
    fun LabeledToggleRow(label: String, checked: Boolean, enabled: Boolean, tag: String?, onChange: (Any?) -> Any?,
                         composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        FareComposables.LabeledToggleRow(label, checked, enabled, tag, { onChange(it) }, composer, changed, defaults)
}
