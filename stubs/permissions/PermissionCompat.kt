// Stands for androidx.core.content.ContextCompat (permission check) under an invented name.
package permissions

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionCompat {
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
