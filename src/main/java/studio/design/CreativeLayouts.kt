package studio.design

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

/**
 * Helpers for a creative studio design document (JSON): its canvas size, its "layers" array of
 * element objects (each with "id" and "type", groups holding "children"), and new element ids.
 */
object CreativeLayouts {
    /** Colours are written as #RRGGBB. */
    val colorPattern = Regex("^#[0-9A-Fa-f]{6}$")

    /** The helpers themselves, under the name some callers use. */
    val formats: CreativeLayouts get() = this

    /** Parses a layout from its JSON text; anything but a JSON object throws. */
    fun parseLayout(text: String): JsonObject {
        val element = JsonParser.parseString(text)
        require(element.isJsonObject) { "Rozvržení musí být objekt JSON." }
        return element.asJsonObject
    }

    /** A string member of [source], or null when it is missing or not a string. */
    fun stringField(source: JsonObject, name: String): String? =
        source.get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString

    /**
     * Width and height of the design: the "canvas" object's width and height when given, else
     * the size of its "format" (A4 at 300 dpi), else 1080 x 1920.
     */
    fun canvasSize(design: JsonObject): Pair<Int, Int> {
        val canvas = design.get("canvas")?.takeIf { it.isJsonObject }?.asJsonObject
        val width = canvas?.get("width")?.takeIf { it.isJsonPrimitive }?.asInt
        val height = canvas?.get("height")?.takeIf { it.isJsonPrimitive }?.asInt
        if (width != null && height != null) return width to height
        return when (stringField(design, "format")) {
            "a4-300dpi" -> 2480 to 3508
            else -> 1080 to 1920
        }
    }

    fun dimensions(design: JsonObject): Pair<Int, Int> = canvasSize(design)

    fun readCanvasSize(design: JsonObject): Pair<Int, Int> = canvasSize(design)

    /** A new unique element id starting with [prefix]. */
    fun newElementId(prefix: String): String = prefix + "-" + UUID.randomUUID().toString()

    fun newId(prefix: String): String = newElementId(prefix)

    fun generateElementId(prefix: String): String = newElementId(prefix)

    /** The design's "layers" array, created empty when it is missing. */
    fun layersOf(design: JsonObject): JsonArray {
        val layers = design.get("layers")
        if (layers != null && layers.isJsonArray) return layers.asJsonArray
        val created = JsonArray()
        design.add("layers", created)
        return created
    }

    fun elementsOf(design: JsonObject): JsonArray = layersOf(design)

    fun elements(design: JsonObject): JsonArray = layersOf(design)

    fun objectsOf(design: JsonObject): JsonArray = layersOf(design)

    /** Adds an image element for [assetId], fitted into the canvas, to a copy of [design]. */
    fun addImageElement(assetId: String, width: Int, name: String?, height: Int, design: JsonObject): JsonObject {
        val updated = design.deepCopy()
        val (canvasWidth, canvasHeight) = canvasSize(updated)
        val scale = minOf(1.0, canvasWidth.toDouble() / width.coerceAtLeast(1), canvasHeight.toDouble() / height.coerceAtLeast(1))
        val image = JsonObject()
        image.addProperty("id", newElementId("image"))
        image.addProperty("type", "image")
        image.addProperty("asset_id", assetId)
        if (name != null) image.addProperty("name", name)
        image.addProperty("x", (canvasWidth - width * scale) / 2)
        image.addProperty("y", (canvasHeight - height * scale) / 2)
        image.addProperty("width", width * scale)
        image.addProperty("height", height * scale)
        image.addProperty("opacity", 1.0)
        image.addProperty("visible", true)
        image.addProperty("locked", false)
        layersOf(updated).add(image)
        return updated
    }

    /**
     * Runs [action] on the layer with [id] in [layers] (searching groups' "children" too when
     * [deep] is set); false when there is none.
     */
    fun withLayer(id: String, deep: Boolean, action: (Any?) -> Any?, layers: JsonArray): Boolean {
        for (element in layers) {
            if (!element.isJsonObject) continue
            val layer = element.asJsonObject
            if (stringField(layer, "id") == id) {
                action(layer)
                return true
            }
            val children = layer.get("children")
            if (deep && children != null && children.isJsonArray && withLayer(id, deep, action, children.asJsonArray)) return true
        }
        return false
    }

    /** Removes the layer with [id] from [layers] or any group in it; false when there is none. */
    fun removeLayer(layers: JsonArray, id: String): Boolean {
        for (index in 0 until layers.size()) {
            val element = layers.get(index)
            if (!element.isJsonObject) continue
            val layer = element.asJsonObject
            if (stringField(layer, "id") == id) {
                layers.remove(index)
                return true
            }
            val children = layer.get("children")
            if (children != null && children.isJsonArray && removeLayer(children.asJsonArray, id)) return true
        }
        return false
    }

    /**
     * A copy of [design] with the layer [id] moved by [delta] places within its array; at either
     * end it stays put. A missing layer throws.
     */
    fun moveLayer(design: JsonObject, id: String, delta: Int): JsonObject {
        val updated = design.deepCopy()
        require(moveIn(layersOf(updated), id, delta)) { "Vrstva nebyla nalezena." }
        return updated
    }

    private fun moveIn(layers: JsonArray, id: String, delta: Int): Boolean {
        for (index in 0 until layers.size()) {
            val element = layers.get(index)
            if (!element.isJsonObject) continue
            if (stringField(element.asJsonObject, "id") == id) {
                val target = (index + delta).coerceIn(0, layers.size() - 1)
                if (target != index) {
                    layers.remove(index)
                    val rest = ArrayList(layers.toList())
                    rest.add(target, element)
                    while (layers.size() > 0) layers.remove(0)
                    rest.forEach { layers.add(it) }
                }
                return true
            }
            val children = element.asJsonObject.get("children")
            if (children != null && children.isJsonArray && moveIn(children.asJsonArray, id, delta)) return true
        }
        return false
    }
}
