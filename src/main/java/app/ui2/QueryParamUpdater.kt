/*
 * Sets one property in a JSON query string held in Compose state. On invoke it parses the current
 * text as a JSON object, sets key to the given value, writes the serialized object back and clears
 * the error state.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class QueryParamUpdater(
    val kind: Int,
    val key: String,
    val valueState: MutableState<String>,
    val errorState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                val currentQuery = valueState.value.toEditableQuery()
                currentQuery.addProperty(key, value)
                valueState.value = currentQuery.toString()
                errorState.value = null
            }
            else -> {
                val currentQuery = valueState.value.toEditableQuery()
                currentQuery.addProperty(key, value)
                valueState.value = currentQuery.toString()
                errorState.value = null
            }
        }
    }
}

/**
 * Text that is not a JSON object, such as [1], falls back to an empty object, so the result holds
 * only the new key.
 */
private fun String.toEditableQuery(): com.google.gson.JsonObject =
    runCatching { com.google.gson.JsonParser.parseString(this).asJsonObject }.getOrDefault(com.google.gson.JsonObject())
