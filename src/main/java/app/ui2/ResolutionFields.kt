package app.ui2

import androidx.compose.runtime.MutableState

/** Sets [key] to [value] in the field map held by this state (a missing map starts empty), keeping the other fields. */
@Suppress("UNCHECKED_CAST")
fun MutableState<Any?>.setResolutionField(key: String, value: String) {
    val current = this.value as? Map<String, Any?> ?: emptyMap()
    this.value = current + (key to value)
}

/** The text of field [key] in the field map held by this state; empty when the map or the field is missing. */
fun MutableState<Any?>.fieldValue(key: String): String =
    ((this.value as? Map<*, *>)?.get(key) as? String).orEmpty()
