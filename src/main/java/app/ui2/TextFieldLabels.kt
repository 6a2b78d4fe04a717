package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Text field labels, written from their callers (BookingScreenContent's domain field, TrainRequestContent's template fields). */
object TextFieldLabels {
    val domainLabel: @Composable () -> Unit = { Text("Vlastní doména") }

    /** The ticket template's text colour and name fields (TrainRequestContent). */
    val colorLabel: @Composable () -> Unit = { Text("Barva textu") }

    val nameLabel: @Composable () -> Unit = { Text("Název šablony") }
}
