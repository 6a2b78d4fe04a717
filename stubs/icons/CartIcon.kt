// Stands for the material-icons getter Icons.Filled.Delete (androidx.compose.material.icons.filled.DeleteKt) under an invented name (its callers label it "Smazat záznam", "Přesunout do koše", "Odebrat zastávku").
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

object CartIcon {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Delete

    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Delete

    @JvmStatic
    fun create(): ImageVector = Icons.Filled.Delete
}
