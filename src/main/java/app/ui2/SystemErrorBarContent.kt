/*
 * Keeps three icon lambdas for the top bar actions, created once with the object and shared by
 * every composition. Each icon carries a content description for accessibility services.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icons of the system errors top bar actions. */
object SystemErrorBarContent {
    val deleteIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "Smazat") }
    /**
     * The label writes one letter as a Unicode escape, which gives the same string as typing that
     * letter directly.
     */
    val deleteAllIcon: @Composable () -> Unit = { Icon(Icons.Filled.DeleteSweep, contentDescription = "Smazat v\u0161e") }
    val reloadIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
}
