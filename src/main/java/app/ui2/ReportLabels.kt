package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the fundraising report form. */
object ReportLabels {
    val finalOption: @Composable () -> Unit = { Text("Závěrečná zpráva") }

    val interimOption: @Composable () -> Unit = { Text("Průběžná zpráva") }

    val submit: @Composable RowScope.() -> Unit = { Text("Odeslat zprávu") }
}
