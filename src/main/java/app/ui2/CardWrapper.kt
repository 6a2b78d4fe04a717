/*
 * Wraps composable content in a card whose look is picked by an integer style, and adds a
 * LazyListScope helper that puts content into a single Column list item. The styles differ only in
 * card kind, inner padding and the gap between children.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CardWrapper(
    style: Int,
    content: @Composable ColumnScope.() -> Unit
) {
    // Style 0 gives a filled Card; 1 and every other value give an OutlinedCard, so unknown or
    // negative styles get 16 dp padding and 10 dp gaps.
    when (style) {
        0 ->
            Card {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = content
                )
            }
        // Style 1 is the compact variant, with 14 dp padding and 8 dp gaps.
        1 ->
            OutlinedCard {
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = content
                )
            }
        else ->
            OutlinedCard {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = content
                )
            }
    }
}

/**
 * Adds exactly one item, and content gets no ColumnScope receiver, so Column-only modifiers such
 * as weight are unavailable to it.
 */
fun LazyListScope.columnItem(content: @Composable () -> Unit) {
    item {
        Column {
            content()
        }
    }
}
