/*
 * Draws one circular progress spinner, centered in a padded full-width box, as placeholder
 * content.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

/** The creation wizard's list while its step loads. */
@Composable
fun CreationLoadingItem() {
    // The box takes the full width so that Center alignment puts the spinner in the horizontal
    // middle; the 16 dp padding keeps it clear of the edges.
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
