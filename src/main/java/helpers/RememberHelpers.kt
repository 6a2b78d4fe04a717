package helpers

import com.google.gson.JsonObject

/** Helpers that RuleKindAction calls under this name: [jsonObjectOf] is app.ui2.jsonObjectOf. */
object RememberHelpers {
    fun jsonObjectOf(key: String, value: String?): JsonObject = app.ui2.jsonObjectOf(key, value)
}
