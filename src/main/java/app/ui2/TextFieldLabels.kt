package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Text field labels, written from their callers (BookingScreenContent's domain field). */
object TextFieldLabels {
    val domainLabel: @Composable () -> Unit = { Text("Vlastní doména") }
}
