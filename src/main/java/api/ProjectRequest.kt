package api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The layout of a new studio project (CreateProjectSuspend): an A4 page whose layers are its title
 * and, when given, its description as text.
 */
fun projectRequest(title: String, description: String): JsonObject = JsonObject().apply {
    addProperty("format", "a4-300dpi")
    add("layers", JsonArray().apply {
        add(textLayer("title", title))
        if (description.isNotBlank()) add(textLayer("description", description))
    })
}

private fun textLayer(key: String, text: String) = JsonObject().apply {
    addProperty("id", key)
    addProperty("type", "text")
    addProperty("text", text)
}
