/*
 * Dispatches on `branch` to one of several editor updates that all act on the shared `state`. The
 * updates are: editing an email subject or HTML body inside `CapacityPolicyValues`, testing or
 * toggling `argument` in a string set, storing digits in a map under `argument`, passing to
 * `updateField`, or appending a new layer to a JSON object. Each branch casts `state.value` to its
 * own type, so the state must already hold that type or a ClassCastException follows.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CapacityPolicyValues
import java.util.UUID

class EditorAction(
    val argument: String,
    val state: MutableState<Any?>,
    val branch: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (branch) {
            0 -> {
                val next = value as String
                val selected = argument
                // "release" and "restored" pick their own fields, and any other argument edits the
                // offer subject; copy builds a new instance, so the assignment replaces the state
                // value.
                state.value = (state.value as CapacityPolicyValues).let {
                    when (selected) {
                        "release" -> it.copy(releaseEmailSubject = next)
                        "restored" -> it.copy(restoredEmailSubject = next)
                        else -> it.copy(offerEmailSubject = next)
                    }
                }
            }
            1 -> {
                val next = value as String
                val selected = argument
                state.value = (state.value as CapacityPolicyValues).let {
                    when (selected) {
                        "release" -> it.copy(releaseEmailHtml = next)
                        "restored" -> it.copy(restoredEmailHtml = next)
                        else -> it.copy(offerEmailHtml = next)
                    }
                }
            }
            2 -> {
                val selected = value as String
                // With set {a, b} and argument "a": "a" gives false, "b" gives true, "c" gives
                // false.
                return (state.value as Set<String>).contains(selected) && selected != argument
            }
            3 -> {
                val checked = value as Boolean
                val selected = argument
                // Adding a present element or removing an absent one leaves the set equal;
                // branches 4 and 5 repeat this logic.
                state.value = if (checked) (state.value as Set<String>) + selected else (state.value as Set<String>) - selected
            }
            4 -> {
                val checked = value as Boolean
                val selected = argument
                state.value = if (checked) (state.value as Set<String>) + selected else (state.value as Set<String>) - selected
            }
            5 -> {
                val checked = value as Boolean
                val selected = argument
                state.value = if (checked) (state.value as Set<String>) + selected else (state.value as Set<String>) - selected
            }
            6 -> {
                // Keeps only the first four digits of the input
                val digits = (value as String).filter(Char::isDigit).take(4)
                // Overwrites any earlier entry for argument; for example "12a345" stores "1234".
                state.value = (state.value as Map<String, String>) + (argument to digits)
            }
            7 -> updateField(state, argument, value as String)
            else -> {
                val editableLayers = value as JsonObject
                val kind = argument
                // Rejects every kind except text, variable and image before editableLayers is
                // touched.
                if (kind !in listOf("text", "variable", "image")) throw IllegalArgumentException("QR zůstává jediný a jeho hodnotu dodá server.")
                val layerId = "layer-${UUID.randomUUID()}"
                val layer = JsonObject().apply {
                    addProperty("id", layerId)
                    addProperty("type", kind)
                    addProperty("x", 0.1)
                    addProperty("y", 0.1)
                    addProperty("width", 0.4)
                    addProperty("height", 0.15)
                    addProperty("rotation", 0)
                    addProperty("opacity", 1)
                    addProperty("visible", true)
                    // The size is read before the append below, so it excludes the new layer.
                    addProperty("z", layers(editableLayers).size)
                    if (kind == "text") addProperty("text", "Nový text")
                    if (kind == "variable") addProperty("variable", "event_title")
                    if (kind in listOf("text", "variable")) {
                        addProperty("fill", "#111827")
                        addProperty("font_size", 0.03)
                        addProperty("font_family", "sans-serif")
                        addProperty("font_weight", "bold")
                        addProperty("align", "left")
                    }
                    if (kind == "image") {
                        addProperty("media_id", "")
                        addProperty("fit", "contain")
                    }
                }
                // Gson returns null when "layers" is missing or not an array, so the !! throws
                // NullPointerException.
                editableLayers.getAsJsonArray("layers")!!.add(layer)
                // The state receives the new layer's id, not the layer object.
                state.value = layerId
            }
        }
        // Every branch except 2 falls through to return Unit.
        return Unit
    }
}
