package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The fixed items of a widget list (ScreenContentLambda14, branch 8): the empty-state text and the footer space. */
object WidgetItems {
    @JvmField val emptyState: @Composable LazyItemScope.() -> Unit = { Text("Žádné položky", Modifier.padding(16.dp)) }
    @JvmField val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
