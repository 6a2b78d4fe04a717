// Stands for androidx.compose.material.icons.filled.PersonKt (a = the Icons.Filled.Person getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

object g4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Person
}
