// Stands for androidx.compose.material.icons.filled.MailKt (a = the Icons.Filled.Mail getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mail
import androidx.compose.ui.graphics.vector.ImageVector

object U3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Mail
}
