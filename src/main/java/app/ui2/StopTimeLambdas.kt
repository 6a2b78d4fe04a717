package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels and icons of a recurring service's stop-time card. */
object StopTimeLambdas {
    val arrivalLabel: @Composable () -> Unit = { Text("Příjezd") }

    val arrivalTrailingIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Schedule, contentDescription = null) }

    val departureLabel: @Composable () -> Unit = { Text("Odjezd") }

    val departureTrailingIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Schedule, contentDescription = null) }

    val stopChipLabel: @Composable () -> Unit = { Text("Zastavení") }

    val passChipLabel: @Composable () -> Unit = { Text("Průjezd") }

    val noteLabel: @Composable () -> Unit = { Text("Poznámka") }
}
