package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * One text row of a list or a button label; [kind] picks the use: 23 is the query field bound to
 * the state in [first], every other kind shows the text in [first] (9 as a button label, 2, 21
 * and 22 as a list row).
 */
class RowContent(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : @Composable (Any?) -> Unit {
    constructor(text: String?, kind: Int) : this(text, null, kind)

    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        when (kind) {
            23 -> {
                val query = first as MutableState<Any?>
                OutlinedTextField(
                    value = query.value as String? ?: "",
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Hledat") },
                    singleLine = true,
                )
            }
            else -> Text(first as String? ?: "")
        }
    }
}

/** A plain text row of a lazy list. */
@Composable
fun RowContent(text: String) {
    Text(text)
}
