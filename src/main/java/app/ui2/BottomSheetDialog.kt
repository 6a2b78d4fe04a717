package app.ui2

import com.google.gson.JsonObject

/** Layer and quantity edits of a ticket layout row's JSON. */
object BottomSheetDialog {
    /** The row's layers (its "layers" array), empty when it has none. */
    fun layerList(row: JsonObject): List<JsonObject> =
        row.getAsJsonArray("layers")?.mapNotNull { if (it.isJsonObject) it.asJsonObject else null }.orEmpty()

    /** The layer with [id]; a missing one throws. */
    fun findLayer(row: JsonObject, id: String): JsonObject =
        layerList(row).firstOrNull { it.get("id")?.asString == id }
            ?: throw IllegalArgumentException("Vrstva nebyla nalezena.")

    /** Moves the quantity of [name] in the row's "quantities" by [step], never below zero. */
    fun quantitySelector(row: JsonObject, name: String, step: Int) {
        val quantities = JsonEditing.childObject(row, "quantities")
        val current = quantities.get(name)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        quantities.addProperty(name, maxOf(0, current + step))
    }
}
