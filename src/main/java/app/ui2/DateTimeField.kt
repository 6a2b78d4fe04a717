package app.ui2

import androidx.compose.runtime.Composable
import java.time.ZonedDateTime

/** A labelled date-and-time text field; a typed value that parses is handed on through onChange. */
@Composable
fun DateTimeField(label: String, value: ZonedDateTime, onChange: (ZonedDateTime) -> Unit) {
    ManagedEventComposables.DateTimeField(label, value, onChange)
}
