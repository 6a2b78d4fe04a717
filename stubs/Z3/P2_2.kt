// Stands for androidx.compose.material.icons.filled.AccountBalanceKt (a = the Icons.Filled.AccountBalance getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.ui.graphics.vector.ImageVector

object P2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.AccountBalance
}
