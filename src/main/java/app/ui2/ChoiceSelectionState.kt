package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.JsonObject

/** A choice editor's saved state: its JSON data, the chosen value and the selected entries. */
class ChoiceSelectionState {
    val data: MutableState<JsonObject> = mutableStateOf(JsonObject())
    val choice: MutableState<String> = mutableStateOf("")
    val selected: MutableState<Set<String>> = mutableStateOf(emptySet())
}
