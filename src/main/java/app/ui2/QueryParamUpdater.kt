package app.ui2

import androidx.compose.runtime.MutableState

class QueryParamUpdater(
    val kind: Int,
    val key: String,
    val valueState: MutableState<String>,
    val errorState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Both branches do the same thing: set the query parameter, store the rebuilt string and
        // clear the error.
        when (kind) {
            0 -> {
                val currentQuery = valueState.value.toEditableQuery()
                currentQuery.v(key, value)
                valueState.value = currentQuery.toString()
                errorState.value = null
            }
            else -> {
                val currentQuery = valueState.value.toEditableQuery()
                currentQuery.v(key, value)
                valueState.value = currentQuery.toString()
                errorState.value = null
            }
        }
    }
}
