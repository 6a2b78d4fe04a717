// Stands for the material-icons getter Icons.Filled.ShoppingCart (androidx.compose.material.icons.filled.ShoppingCartKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector

object CartIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.ShoppingCart

    @JvmStatic
    fun create(): ImageVector = Icons.Filled.ShoppingCart
}
