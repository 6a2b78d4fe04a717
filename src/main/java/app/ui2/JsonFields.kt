package app.ui2

import com.google.gson.JsonObject

/** The string under key, or default when it is missing or not a primitive, or there is no object. */
fun stringField(json: JsonObject?, key: String, default: String): String = if (json == null) default else JsonHelper.stringAt(json, key, default)

/** The objects of the array under key; a missing array gives an empty list. */
fun objectList(json: JsonObject, key: String): List<JsonObject> = JsonHelper.objectsAt(json, key)

/** The object under key as stored (edits reach the tree), or a new empty object. */
fun objectField(json: JsonObject, key: String): JsonObject = JsonHelper.objectAt(json, key)
