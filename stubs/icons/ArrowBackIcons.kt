// Stands for the material-icons getter Icons.AutoMirrored.Filled.ArrowBack (androidx.compose.material.icons.automirrored.filled.ArrowBackKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object ArrowBackIcons {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun create(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
