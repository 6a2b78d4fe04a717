/*
 * Compose row content that shows one exit-button label chosen from the booking session's state.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ExitButtonContent(private val owner: BookingSession, private val variant: Int) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            when (variant) {
                // Variant 0 checks for a pending mutation; any other value checks bookingAbsent.
                0 -> if (owner.pendingMutation != null) "Ověřit požadavek" else "Uvolnit a odejít"
                else -> if (owner.bookingAbsent.value) "Ponechat původní držení" else "Změnit cestu nebo místa"
            }
        )
    }
}
