package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Contents of the card top bar buttons. */
object CardKeys {
    /** The reset button. */
    val icon: @Composable () -> Unit = { Icon(Icons.Filled.RestartAlt, contentDescription = "Obnovit") }
}
