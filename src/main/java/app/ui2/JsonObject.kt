package app.ui2

/** Screens of this package that name the Gson tree types without an import mean Gson's. */
typealias JsonObject = com.google.gson.JsonObject

typealias JsonArray = com.google.gson.JsonArray

/** The array's items in order (Gson keeps them in its elements field). */
val com.google.gson.JsonArray.elements: List<com.google.gson.JsonElement>
    get() = asList()

/** The Gson parser under the name this package uses without an import. */
typealias JsonParser = app.moderation.internal.JsonParser

/** The element read as an object (throws when it is not one). */
fun com.google.gson.JsonElement.asObject(): com.google.gson.JsonObject = asJsonObject
