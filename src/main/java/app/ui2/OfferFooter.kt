package app.ui2

import androidx.compose.ui.graphics.Color

/** The muted footer line under an offer, as a packed colour value. */
object OfferFooter {
    val textColor: Long = Color(0xFF6B7280).value.toLong()
}
