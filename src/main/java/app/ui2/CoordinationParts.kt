package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Names that LazyItemContent6 (the volunteer coordination header) calls and that exist nowhere else,
// written from its calls: the button's label and the header's two icons (GalleryFields.buttonContent,
// TokenSet.firstIcon and secondIcon hold them with their keys), and the busy check of its button.

object CoordinationLabels {
    @JvmField val openButton: @Composable RowScope.() -> Unit = { Text("Koordinace") }
    @JvmField val refreshIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
    @JvmField val addIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = "Nová zpráva") }
}

object ScreenStates {
    /** A state that holds true while its work runs. */
    fun isBusy(state: MutableState<*>): Boolean = state.value == true
}
