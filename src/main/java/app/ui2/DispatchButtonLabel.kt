/*
 * Renders the label inside a reservation dispatch button as a composable that receives a RowScope,
 * choosing the text by kind and by the reservation's sent timestamps or free-price flag.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.ManagedReservationDto

class DispatchButtonLabel(
    private val reservation: ManagedReservationDto,
    private val kind: Int,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Kind 0 labels the welcome e-mail action, 1 the tickets action with a leading icon, and
        // any other value the payment or free-package approval. A non-null sent timestamp switches
        // to the "send again" wording.
        when (kind) {
            0 -> Text(
                if (reservation.welcomeSentAt != null)
                    "Odeslat uvítací e-mail znovu"
                else
                    "Odeslat uvítací e-mail",
            )

            1 -> {
                Icon(IconEmpty.vector(), contentDescription = null)
                // The leading space in both strings keeps the text apart from the icon drawn
                // before it.
                Text(
                    if (reservation.ticketsSentAt != null)
                        " Odeslat jízdenky znovu"
                    else
                        " Odeslat jízdenky",
                )
            }

            else -> Text(
                if (reservation.freePrice) "Schválit bezplatný balíček"
                else "Zaplaceno",
            )
        }
    }
}
