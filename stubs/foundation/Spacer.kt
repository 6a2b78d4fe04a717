// Stands for androidx.compose.foundation.layout.SpacerKt.Spacer (render), called with the composer only.
package foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Spacer {
    @JvmStatic
    fun render(modifier: Modifier, composer: Composer) = SpacerKt.Spacer(modifier, composer)
}
