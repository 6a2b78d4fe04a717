// Stands for androidx.compose.material.icons.filled.EventSeatKt (a = the Icons.Filled.EventSeat getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EventSeat
import androidx.compose.ui.graphics.vector.ImageVector

object D3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.EventSeat
}
