package screens

import app.ui2.FareWorkspace
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/** The JSON form of the fare rules editor: the fare workspace and its edited body. */
typealias JsonFormState = FareWorkspace

/** Writes [value] at [path] of the edited body; null stores a JSON null, which clears the entry. */
fun JsonFormState.setAt(path: List<String>, value: JsonElement?) = update(path, value ?: JsonNull.INSTANCE)

/** The edited body the form's fields read from. */
fun JsonFormState.values(): JsonObject = body()

/** Closes the open editor: the pending editor state is emptied and its listener told. */
fun JsonFormState.reset() {
    pendingUiState.value = JsonObject()
    pendingUiListener?.invoke(JsonObject())
}
