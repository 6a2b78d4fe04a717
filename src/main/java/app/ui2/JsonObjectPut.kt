package app.ui2

import json.JsonObject

// put on a request body: the value goes in as a JSON property under the key.

fun JsonObject.put(key: String, value: String?) = addProperty(key, value)

fun JsonObject.put(key: String, value: Number?) = addProperty(key, value)

fun JsonObject.put(key: String, value: Boolean?) = addProperty(key, value)
