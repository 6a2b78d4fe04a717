package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject

/** Sets the text under key in the map the state holds. */
@Suppress("UNCHECKED_CAST")
fun updateField(state: MutableState<Any?>, key: String, value: String) {
    state.value = (state.value as Map<String, String>) + (key to value)
}

/** The layer objects of a layout document ("layers"); none gives an empty list. */
fun layers(layout: JsonObject): List<JsonObject> = JsonHelper.objectsAt(layout, "layers")
