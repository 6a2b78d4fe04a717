package app.json

import com.google.gson.JsonObject

/** A JSON object holding the one member [key] = [value] (JSON null for a null value). */
fun jsonObjectOf(key: String, value: String?): JsonObject = app.ui2.jsonObjectOf(key, value)
