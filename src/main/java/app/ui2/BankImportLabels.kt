package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the bank statement import form: the format chips and the preview and commit buttons. */
object BankImportLabels {
    @JvmField
    val csvLabel: @Composable () -> Unit = { Text("CSV") }

    @JvmField
    val camtLabel: @Composable () -> Unit = { Text("CAMT.053") }

    @JvmField
    val previewLabel: @Composable RowScope.() -> Unit = { Text("Načíst náhled") }

    @JvmField
    val commitLabel: @Composable RowScope.() -> Unit = { Text("Importovat pohyby") }
}
