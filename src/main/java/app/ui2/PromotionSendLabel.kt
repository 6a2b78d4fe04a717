package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The text of the promotion send button. */
@Composable
fun PromotionSendLabel(sending: Boolean) {
    Text(if (sending) "Odesílám…" else "Odeslat")
}
