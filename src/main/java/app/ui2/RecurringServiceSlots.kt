package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed labels of the operating-calendar section of the recurring-service editor. */
object RecurringServiceSlots {
    val ruleModeLabel: @Composable () -> Unit = { Text("Podle pravidla") }
    val exactDatesModeLabel: @Composable () -> Unit = { Text("Konkrétní data") }
    val datesFieldLabel: @Composable () -> Unit = { Text("Data provozu") }
    val datesFieldTrailing: @Composable () -> Unit = { Text("RRRR-MM-DD") }
}
