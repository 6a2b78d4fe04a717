// Stand-in: app.moderation.internal.JsonParser is com.google.gson.JsonParser under an invented name.
package app.moderation.internal

import com.google.gson.JsonElement

object JsonParser {
    fun parseString(json: String?): JsonElement = com.google.gson.JsonParser.parseString(json)

    fun parse(json: String): JsonElement = com.google.gson.JsonParser.parseString(json)
}
