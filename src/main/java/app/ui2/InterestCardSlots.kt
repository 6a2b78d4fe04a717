/*
 * Holds fixed Czech button labels as RowScope composable slots for an interest card's buttons.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button contents of an interest card: contact actions and the status buttons. */
object InterestCardSlots {
    val primaryButtonContent: @Composable RowScope.() -> Unit = { Text("E-mail") }

    val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text("Zavolat") }

    /**
     * This and the next two are the labels of the three status buttons.
     */
    val newStatusContent: @Composable RowScope.() -> Unit = { Text("Nový") }

    val contactedContent: @Composable RowScope.() -> Unit = { Text("Kontaktováno") }

    val closedContent: @Composable RowScope.() -> Unit = { Text("Uzavřeno") }
}
