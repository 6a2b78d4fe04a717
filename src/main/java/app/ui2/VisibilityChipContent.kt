package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels and icon of the request visibility chips. */
object VisibilityChipContent {
    val publishedLabel: @Composable () -> Unit = { Text("Zveřejněné") }
    val publishedIcon: @Composable () -> Unit = { Icon(Icons.Filled.Public, contentDescription = null) }
    val mineLabel: @Composable () -> Unit = { Text("Moje") }
}
