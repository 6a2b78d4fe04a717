package app.ui2

import com.google.gson.JsonObject

/** The objects of the array under [key]; a missing array reads as empty and non-object elements are skipped. */
fun JsonObject.getJsonList(key: String): List<JsonObject> = AiSettingsScreens.objectListAt(this, key)
