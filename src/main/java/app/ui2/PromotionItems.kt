package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Fixed list items of the event promotion screen. */
object PromotionItems {
    // Shown at the top while the promotion is loading.
    val progressItem: @Composable LazyItemScope.() -> Unit = {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }

    val campaignsHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Kampaně", style = MaterialTheme.typography.titleMedium)
    }

    // Replaces the campaign list when the promotion has no campaign yet.
    val noCampaignsItem: @Composable LazyItemScope.() -> Unit = {
        Text("Zatím tu není žádná kampaň.")
    }
}
