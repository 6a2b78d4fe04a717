// Stands for the material-icons getter Icons.Filled.Warehouse (androidx.compose.material.icons.filled.WarehouseKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warehouse
import androidx.compose.ui.graphics.vector.ImageVector

object DepotIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Warehouse
}
