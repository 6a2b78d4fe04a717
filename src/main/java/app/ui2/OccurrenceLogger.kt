/*
 * Stores a value from an input callback into one shared MutableState, with caseIndex picking the
 * expected type and any conversion. Most cases store the String or Boolean as is. Others keep only
 * digits, parse a Long, or pass the JsonObject and a fixed key to AiSettingsScreens.jsonObject and
 * store the result.
 */
package app.ui2

import com.google.gson.JsonObject
import androidx.compose.runtime.MutableState

class OccurrenceLogger(
    val caseIndex: Int,
    val state: MutableState<Any?>
) : Function1<Any?, Unit> {
    /**
     * The cast in each branch throws ClassCastException if raw is not the type that case expects,
     * and any index outside 0 to 28 is handled as text.
     */
    override fun invoke(raw: Any?) {
        when (caseIndex) {
            0 -> { val v = raw as String; state.value = v }
            1 -> { val v = raw as String; state.value = v }
            2 -> { val v = raw as String; state.value = v }
            3 -> { val v = raw as String; state.value = v }
            // Non-digit characters are dropped before storing, so "12 a3" becomes "123".
            4 -> { val v = raw as String; state.value = v.filter { it.isDigit() } }
            5 -> { val v = raw as String; state.value = v.filter { it.isDigit() } }
            6 -> { val v = raw as Boolean; state.value = v }
            7 -> { val v = raw as String; state.value = v }
            8 -> { val v = raw as String; state.value = v }
            9 -> { val v = raw as String; state.value = v }
            // Stores the result for the "station_sales" key; case 20 does the same with
            // "station_service".
            10 -> { val v = raw as JsonObject; state.value = AiSettingsScreens.jsonObject(v, "station_sales") }
            11 -> { val v = raw as String; state.value = v }
            // Only a parsable number replaces the stored value.
            12 -> { val v = raw as String; v.toLongOrNull()?.let { state.value = it } }
            // Same rule as case 12: text such as "" or "1x" leaves the state unchanged.
            13 -> { val v = raw as String; state.value = v }
            14 -> { val v = raw as Boolean; state.value = v }
            15 -> { val v = raw as Boolean; state.value = v }
            16 -> { val v = raw as Boolean; state.value = v }
            17 -> { val v = raw as String; state.value = v }
            18 -> { val v = raw as String; state.value = v }
            19 -> { val v = raw as String; state.value = v }
            20 -> { val v = raw as JsonObject; state.value = AiSettingsScreens.jsonObject(v, "station_service") }
            21 -> { val v = raw as String; v.toLongOrNull()?.let { state.value = it } }
            22 -> { val v = raw as Boolean; state.value = v }
            23 -> { val v = raw as String; state.value = v }
            24 -> { val v = raw as String; state.value = v }
            25 -> { val v = raw as String; state.value = v }
            26 -> { val v = raw as String; state.value = v }
            27 -> {
                val v = raw as SelectionType
                // The flag is read but its value is not used.
                SelectionTypeDefaults.flags
                state.value = v
            }
            28 -> { val v = raw as String; state.value = v }
            else -> { val v = raw as String; state.value = v }
        }
    }
}
