package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The fixed items of LazyColumnBuilder's two lists (kind 0: brake calculations, else managed routes), written from its calls
// (SettingsComposables.o/q/h/j): an empty notice and the end spacer of each; guess: the texts.
internal object LazyColumnItems {
    val noBrakeCalculations: @Composable LazyItemScope.() -> Unit = { Text("Zatím tu nejsou žádné výpočty brzdění.") }
    val noManagedRoutes: @Composable LazyItemScope.() -> Unit = { Text("Zatím tu nejsou žádné trasy.") }
    val endSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
