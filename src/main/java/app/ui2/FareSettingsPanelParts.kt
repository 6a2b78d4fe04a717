package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.gson.JsonElement
import com.google.gson.JsonObject

// The names FareSettingsPanel (an event fare workspace's add-on fields and a category's price rule)
// calls, written from its calls over the built FareWorkspace: the services stand in the body, the
// categories' pricing settings in its rules.

/** A text field of [json] (none: [default]). */
fun stringOf(json: JsonObject?, key: String, default: String): String = if (json == null) default else JsonHelper.stringAt(json, key, default)

/** An object field of [json] (an empty object when it has none). */
fun objectOf(json: JsonObject?, key: String): JsonObject = if (json == null) JsonObject() else JsonHelper.objectAt(json, key)

/** A list of texts of [json]. */
fun stringList(json: JsonObject, key: String): List<String> = JsonHelper.stringsAt(json, key)

/** Sets [value] at [path] inside [json]. */
fun putPath(json: JsonObject, path: List<String>, value: JsonElement) = JsonHelper.setAtPath(json, path, value)

/** Where the workspace keeps its services: the body ("services"). */
fun FareWorkspace.serviceConfig(): JsonObject = body()

/** Where the workspace keeps its categories' pricing (category_pricing, free_category_ids, rate_sources): the rules. */
fun FareWorkspace.categoryConfig(): JsonObject = rules()

/** The field errors the server gave, keyed by their path below the rules. */
val FareWorkspace.errors: MutableState<Map<String, String>> get() = fieldErrorsState

/** A category's name ([categoryLabel]). */
fun categoryName(categoryId: String, workspace: FareWorkspace): String = categoryLabel(categoryId, workspace)

/** The distance curves a rate may have (id to label), as the rates' editor offers them. */
val distancePresets: List<Pair<String, String>> get() = FarePricingSections.curveModes

/** A titled choice among [options] ([ChoiceRow]). */
@Composable
fun ChoiceField(label: String, selected: String, options: List<Pair<String, String>>, enabled: Boolean, onSelected: (String) -> Unit) =
    ChoiceRow(label, selected, options, onSelected, enabled)

/**
 * A category's own rate per km, minimum fare, rounding and curve (the built rates' editor), where section 1 does not
 * show them: the PriceSection shows each category's rates itself (FareRatesSection in the mileage
 * prefill, the common settings with price components).
 */
@Composable
fun CustomRateEditor(workspace: FareWorkspace, categoryId: String) {
    if (workspace.rules().has("price_components") || JsonHelper.stringAt(workspace.rules(), "prefill", "manual") == "mileage") return
    FarePricingSections.RatesAndCurves(workspace, categoryId)
}

/** A labelled switch with its test tag ([LabeledToggleRow]). */
@Composable
fun ColumnScope.SwitchRow(label: String, checked: Boolean, enabled: Boolean, tag: String, onChange: (Boolean) -> Unit) =
    LabeledToggleRow(label, checked, enabled, tag, onChange)
