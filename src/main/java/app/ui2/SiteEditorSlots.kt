package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The save button and field labels of the organization site editor. */
object SiteEditorSlots {
    val saveButtonContent: @Composable RowScope.() -> Unit = { Text("Uložit") }

    val nameLabel: @Composable () -> Unit = { Text("Název") }

    val shortDescriptionLabel: @Composable () -> Unit = { Text("Krátký popis") }

    val footerTextLabel: @Composable () -> Unit = { Text("Text v patičce") }
}
