package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.ui2.composeIn

/** The owner of a list screen's parts, written from ListInvoker's call (plain: it shows what is passed). */
class ListOwner {
    /** [title], [subtitle] and [detail], then each of [items] by its text, then [footnote] and [footer] (empty texts left out). */
    fun showList(title: String, items: ArrayList<Any?>, subtitle: String, detail: String, footnote: String, footer: String, composer: v0.n_2, flags: Int) =
        composeIn(composer) {
            Column {
                Text(title, style = MaterialTheme.typography.titleMedium)
                listOf(subtitle, detail).filter { it.isNotEmpty() }.forEach { Text(it) }
                items.forEach { Text(it.toString()) }
                listOf(footnote, footer).filter { it.isNotEmpty() }.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
}
