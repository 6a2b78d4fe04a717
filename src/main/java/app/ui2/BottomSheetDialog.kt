package app.ui2

import com.google.gson.JsonObject

/** Layer edits of a ticket layout row's JSON. */
object BottomSheetDialog {
    /** The row's layers (its "layers" array), empty when it has none. */
    fun layerList(row: JsonObject): List<JsonObject> =
        row.getAsJsonArray("layers")?.mapNotNull { if (it.isJsonObject) it.asJsonObject else null }.orEmpty()

    /** The layer with [id]; a missing one throws. */
    fun findLayer(row: JsonObject, id: String): JsonObject =
        layerList(row).firstOrNull { it.get("id")?.asString == id }
            ?: throw IllegalArgumentException("Vrstva nebyla nalezena.")

    /**
     * Moves the layer [id] by [step] places in the stacking order (its "z"; the layout editor's
     * Dozadu / Dopředu), the layers renumbered from 0; a missing one throws.
     */
    fun quantitySelector(row: JsonObject, id: String, step: Int) {
        val layers = layerList(row).sortedBy { it.get("z")?.asInt ?: 0 }.toMutableList()
        val index = layers.indexOf(findLayer(row, id))
        layers.add((index + step).coerceIn(0, layers.lastIndex), layers.removeAt(index))
        layers.forEachIndexed { z, layer -> layer.addProperty("z", z) }
    }
}
