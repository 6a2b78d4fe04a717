package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icon of the fundraising campaign's top bar action (reload the campaign). */
object FundraisingBarContent {
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
}
