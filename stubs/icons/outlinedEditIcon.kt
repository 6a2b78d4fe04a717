// Stands for the material-icons getter Icons.Outlined.Edit (androidx.compose.material.icons.outlined.EditKt.getEdit) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.graphics.vector.ImageVector

fun outlinedEditIcon(): ImageVector = Icons.Outlined.Edit
