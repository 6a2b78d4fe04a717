package app.layout

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Reads the studio's layout documents from their JSON text. */
object LayoutJson {
    /** The layout object in [text], or null when the text is not a JSON object. */
    fun parseLayoutOrNull(text: String): JsonObject? =
        runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
}
