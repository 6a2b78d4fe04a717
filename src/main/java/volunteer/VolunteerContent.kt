package volunteer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icon of the volunteer opportunity's applications header action (reload the applications). */
object VolunteerContent {
    val applyIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit p\u0159ihl\u00e1\u0161ky") }
}
