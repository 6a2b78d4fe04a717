/*
 * Holds the reward form's field labels and button contents as prebuilt composable lambdas, so the
 * form passes the same instances on every recomposition.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Field labels of the fundraising reward form. */
object RewardFormTexts {
    val nameLabel: @Composable () -> Unit = { Text("Název odměny") }

    val descriptionLabel: @Composable () -> Unit = { Text("Popis") }

    val amountLabel: @Composable () -> Unit = { Text("Minimální částka (Kč)") }

    val stockLabel: @Composable () -> Unit = { Text("Počet kusů") }

    val extraLabel: @Composable () -> Unit = { Text("Doplňující informace") }

    val pointsLabel: @Composable () -> Unit = { Text("Body") }

    /**
     * The button contents take a RowScope receiver, which matches the content slot of Material3
     * buttons.
     */
    val cancelContent: @Composable RowScope.() -> Unit = { Text("Zrušit") }

    val saveContent: @Composable RowScope.() -> Unit = { Text("Uložit") }
}
