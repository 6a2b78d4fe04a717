package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the fundraising report form. */
object ReportLabels {
    val finalOption: @Composable () -> Unit = { Text("Závěrečná zpráva") }

    val interimOption: @Composable () -> Unit = { Text("Průběžná zpráva") }

    /** The reports list's button (SettingsListContent 16): it raises the new report's flag, which opens its form. */
    val submit: @Composable RowScope.() -> Unit = { Text("Nová zpráva") }
}
