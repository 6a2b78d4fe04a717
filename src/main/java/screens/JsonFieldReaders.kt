package screens

import com.google.gson.JsonObject

/** The string under key, or default when it is missing or not a primitive. */
fun stringField(json: JsonObject, key: String, default: String): String = app.ui2.stringField(json, key, default)

/** The objects of the array under key; a missing array gives an empty list. */
fun objectList(json: JsonObject, key: String): List<JsonObject> = app.ui2.objectList(json, key)

/** The object under key as stored, or a new empty object. */
fun objectField(json: JsonObject, key: String): JsonObject = app.ui2.objectField(json, key)
