package app.ui2

import com.google.gson.JsonObject

/** Receiver form of [getConfigString]. */
fun JsonObject.getConfigString(key: String): String = getConfigString(this, key)
