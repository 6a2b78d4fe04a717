/*
 * Builds the screen body as a lambda that takes scaffold padding and shows the field section
 * inside a padded, spaced lazy column.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Reads contentState inside the composable, so a change to the state recomposes the section.
 */
internal fun fieldContent(
    contentState: MutableState<FieldContentState>,
    controller: FieldContentController,
    onEvent: (Any?) -> Unit,
): @Composable (PaddingValues) -> Unit = { padding ->
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            // A single item holds the whole section, so the column does not lazily split its
            // parts.
            FieldContentSection(contentState.value, controller, onEvent)
        }
    }
}
