package screens

import app.ui2.applyRulesAndPrices
import app.ui2.submitConfig
import app.ui2.updateRuleOrSave
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto

/** A request to edit the JSON form [form], handed to the form's edit callback; [kind] names the edit. */
data class FormEditRequest(val form: JsonFormState, val kind: Int)

/** A text field edit of a JSON form object: invoked with the object, it sets [field] to [value]. */
class FieldValueChange(
    private val value: String,
    private val field: String,
    private val form: JsonFormState,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as JsonObject).addProperty(field, value)
    }
}

/** Saves reordered price component [rows] into the form's rules. */
fun saveRows(form: JsonFormState, rows: List<JsonObject>) = form.applyRulesAndPrices(rows)

/** Switches the form's mileage tariff to [source] with [revisionId], asking through [pending] first when needed. */
fun openRuleEditor(form: JsonFormState, pending: MutableState<*>, revisionId: String, source: String) =
    form.updateRuleOrSave(pending, revisionId, source)

/** Hands the edited OSM network configuration to [onChange]. */
fun updateOsmConfiguration(onChange: (Any?) -> Unit, gson: Gson, configuration: OsmNetworkConfigurationDto) =
    submitConfig(onChange, gson, configuration)
