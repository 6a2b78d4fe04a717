// Stands for androidx.compose.foundation.layout.SpacerKt.Spacer, called with the composer only.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Spacer(modifier: Modifier, composer: Composer) = SpacerKt.Spacer(modifier, composer)
