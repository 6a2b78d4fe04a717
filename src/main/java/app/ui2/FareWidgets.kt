/*
 * Fare screens call these widgets and JSON lookups; the lookups only forward to AiSettingsScreens,
 * and the Composer-taking overloads hand their content to s0.callComposable with the caller's
 * composer. channelPicker forwards to AiSettingsScreens.OptionDropdown and wraps onSelect so that
 * its result is dropped.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.google.gson.JsonObject
import s0.callComposable

/** Fields and JSON lookups of the fare workspace screens (rates, return pairs, trial purchase). */
object FareWidgets {

    /**
     * AiSettingsScreens.objectListAt builds the list. It also decides what a null obj or a missing
     * key gives.
     */
    @JvmStatic
    fun jsonList(obj: JsonObject?, key: String): List<JsonObject> = AiSettingsScreens.objectListAt(obj, key)

    /**
     * AiSettingsScreens.stringOrDefault decides when default is returned.
     */
    @JvmStatic
    fun jsonString(obj: JsonObject?, key: String, default: String): String =
        AiSettingsScreens.stringOrDefault(obj, key, default)

    /**
     * AiSettingsScreens.jsonObject builds the result, including for a null obj.
     */
    @JvmStatic
    fun jsonObject(obj: JsonObject?, key: String): JsonObject = AiSettingsScreens.jsonObject(obj, key)

    /** A ride as the return-pair list names it: its time range and route, else its id. */
    @JvmStatic
    fun rideLabel(ride: JsonObject): String {
        // Blank parts are dropped, so a ride with only a route shows the route alone, with no
        // separator.
        val parts = listOf(jsonString(ride, "time_range_label", ""), jsonString(ride, "route", ""))
            .filter { it.isNotBlank() }
        // A time range "8:00–9:30" and route "A" give "8:00–9:30 · A". With both blank, the id
        // follows the prefix, and an empty id leaves only the prefix and its space.
        return if (parts.isEmpty()) "Jízda " + jsonString(ride, "id", "") else parts.joinToString(" · ")
    }

    /** A one-line outlined field with its label; an absent value shows empty. */
    @JvmStatic
    fun InputField(changed: Int, onValueChange: (String) -> Unit, label: String, value: String?, composer: Composer) =
        callComposable(composer) {
            // The field fills the row width and stays on one line. The caller owns the text and
            // must feed onValueChange's result back as value.
            OutlinedTextField(
                value = value ?: "",
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(label) },
                singleLine = true,
            )
        }

    /**
     * The test tag is added only for a non-null tag, so untagged rows carry no test id.
     */
    @Composable
    fun CheckboxRow(label: String, checked: Boolean, enabled: Boolean, tag: String?, onCheckedChange: (Boolean) -> Unit) {
        Row(
            modifier = if (tag != null) Modifier.fillMaxWidth().testTag(tag) else Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The callback gets the new checked state. A disabled box cannot be toggled, so the
            // callback is not fired.
            Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
            Text(label)
        }
    }

    /**
     * This overload exists for callers that pass a Composer. changed and defaults are accepted but
     * not read.
     */
    @JvmStatic
    fun CheckboxRow(
        label: String,
        checked: Boolean,
        enabled: Boolean,
        tag: String?,
        onCheckedChange: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) { CheckboxRow(label, checked, enabled, tag, onCheckedChange) }

    /** The sales channel choice (value to label) of the trial purchase. */
    @JvmStatic
    fun channelPicker(
        changed: Int,
        onSelect: (String) -> Any?,
        label: String,
        selected: String,
        channels: List<Pair<String, String>>,
        composer: Composer,
        enabled: Boolean,
    ) = AiSettingsScreens.OptionDropdown(changed, { onSelect(it) }, label, selected, channels, composer, enabled)
}
