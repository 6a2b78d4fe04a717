// Stands for androidx.compose.foundation.layout.RowScope.weight (R8 name a): a RowScope's weight under the name the code calls.
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

fun RowScope.a(modifier: Modifier, weight: Float): Modifier = with(this) { modifier.weight(weight) }
