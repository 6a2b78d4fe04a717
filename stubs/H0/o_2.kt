// Stands for androidx.compose.ui.Modifier.Companion (L = the companion instance, the empty Modifier).
package H0

import androidx.compose.ui.Modifier

object o_2 {
    @JvmField
    val L: Modifier.Companion = Modifier
}
