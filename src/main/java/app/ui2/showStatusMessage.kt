package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A status line: in SuccessColor when [success] is set, else in the error colour. */
@Composable
fun showStatusMessage(text: String, success: Boolean) {
    Text(text, color = if (success) SuccessColor else MaterialTheme.colorScheme.error)
}
