/*
 * Renders one labelled choice as a composable callable with a scope, composer and change bits. The
 * kind code chooses the rendering: 1 draws a card with a button per option, and every other code
 * prints a "label: value" line with its own fallback text. Option values are typed Any, so the
 * rendering decides how they are read: as display strings in the text line, or as click callbacks
 * in the card.
 */
package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

private class SelectionContent(
    val label: String,
    val key: String,
    val kind: Int,
    val options: List<Pair<String, Any>>,
) : ComposableFunction3<Any?, Composer, Int, Unit> {
    /**
     * Omitting kind selects 1, the button card.
     */
    constructor(label: String, key: String, options: List<Pair<String, Any>>) : this(label, key, 1, options)

    /**
     * invoke ignores the scope and passes the composer and change bits to this lambda.
     */
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        // Kinds 0 and 2 fall back to an empty value, 3 to "vybrat", and any other code except 1 to
        // "Neuvedeno".
        when (kind) {
            0, 2 -> SelectedChoice(
                label = label,
                key = key,
                options = options,
                fallback = "",
            )
            1 -> ChoiceCard(title = label, valueTitle = key, options = options)
            3 -> SelectedChoice(
                label = label,
                key = key,
                options = options,
                fallback = "vybrat",
            )
            else -> SelectedChoice(
                label = label,
                key = key,
                options = options,
                fallback = "Neuvedeno",
            )
        }
    }

    @Composable
    private fun SelectedChoice(
        label: String,
        key: String,
        options: List<Pair<String, Any>>,
        fallback: String,
    ) {
        // The first matching pair wins, and its second value must be a String or null. With
        // options [("a","Alpha")] and label "Type", key "a" prints "Type: Alpha", while key "b"
        // under kind 3 prints "Type: vybrat".
        val value = options.firstOrNull { it.first == key }?.second as String? ?: fallback
        Text("$label: $value")
    }

    @Composable
    private fun ChoiceCard(
        title: String,
        valueTitle: String,
        options: List<Pair<String, Any>>,
    ) {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(title, fontWeight = FontWeight.Bold)
            // Here the key itself is displayed rather than being looked up among the options.
            Text(valueTitle)
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
            ) {
                // Each option's second value must be a no-argument function because it becomes the
                // button's click handler. The row scrolls when there are too many buttons to fit.
                options.forEach { (label, callback) ->
                    @Suppress("UNCHECKED_CAST")
                    OutlinedButton(onClick = callback as () -> Unit) {
                        Text(text = label)
                    }
                }
            }
        }
    }
}
