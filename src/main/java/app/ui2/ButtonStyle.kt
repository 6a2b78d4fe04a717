package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Contents of buttons shared by the price and pass editors and the top bar. */
object ButtonStyle {
    /** The top bar's back button. */
    val content: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět") }

    /** The load (refresh) button. */
    val icon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Načíst") }

    val categoryButton: @Composable RowScope.() -> Unit = { Text("Upravit kategorii") }

    val serviceButton: @Composable RowScope.() -> Unit = { Text("Upravit službu") }

    val passCountFirstButton: @Composable RowScope.() -> Unit = { Text("Přidat pásmo") }

    val passCountSecondButton: @Composable RowScope.() -> Unit = { Text("Uložit pásma") }
}
