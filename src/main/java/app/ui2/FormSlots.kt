package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed labels and button contents of the fundraising report form. */
object FormSlots {
    // The two fields before the amounts hold the report period (periodFrom, periodUntil).
    val firstFieldLabel: @Composable () -> Unit = { Text("Období od") }

    val secondFieldLabel: @Composable () -> Unit = { Text("Období do") }

    // The icon button beside "Položky použití" adds a usage line.
    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = "Přidat položku") }

    val saveButtonContent: @Composable RowScope.() -> Unit = { Text("Uložit") }
}
