/*
 * A shared composable lambda draws the filled refresh icon.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icons of the terms settings. */
object TermsLabels {
    /**
     * The content description gives accessibility services the icon's label.
     */
    val refresh: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
}
