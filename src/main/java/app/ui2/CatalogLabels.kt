package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels of the budget and profile catalogue. */
object CatalogLabels {
    val newBudget: @Composable RowScope.() -> Unit = { Text("Nový rozpočet") }

    val newProfile: @Composable RowScope.() -> Unit = { Text("Nový profil") }
}
