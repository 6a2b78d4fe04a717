package app.container

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full-width card around [content]; [modifier] null means none. */
@Composable
fun ContentFrame(modifier: Modifier?, content: @Composable () -> Unit) {
    Card(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        content()
    }
}
