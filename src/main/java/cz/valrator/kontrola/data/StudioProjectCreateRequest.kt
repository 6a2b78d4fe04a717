/*
 * Holds a new project's title and its layout as a Gson JsonObject.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject

data class StudioProjectCreateRequest(
    val title: String,
    val layout: JsonObject
)
