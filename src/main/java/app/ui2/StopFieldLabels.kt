package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Field labels of a regular line's stop card. */
object StopFieldLabels {
    val arrivalTimeLabel: @Composable () -> Unit = { Text("Příjezd") }

    val departureTimeLabel: @Composable () -> Unit = { Text("Odjezd") }

    val noteLabel: @Composable () -> Unit = { Text("Poznámka") }
}
