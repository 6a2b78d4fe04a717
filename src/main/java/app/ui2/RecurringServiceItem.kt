/*
 * Renders one recurring service from a lazy list as a full-width card. The card takes its
 * container colour from the theme's colour scheme and has a 1 dp border in the DayOffsetPicker
 * accent colour at 55% alpha. Its content comes from an overload that takes the single service.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRecurringServiceDto

// Binds item dat na UI.
@Composable
private fun LazyItemScope.recurringServiceItem(
    index: Int,
    items: List<ManagedRecurringServiceDto>,
    isEnabled: Boolean,
    onSelectService: (ManagedRecurringServiceDto) -> Unit,
    isDeletingService: Boolean,
) {
    // The index must be a valid position in items, or this lookup throws.
    val service = items[index]
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.p,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = DayOffsetPicker.accentColor.copy(alpha = 0.55f),
        ),
    ) {
        // This resolves to the overload with a service parameter by its argument names, so it is
        // not a recursive call.
        recurringServiceItem(
            service = service,
            isEnabled = isEnabled,
            onSelectService = onSelectService,
            isDeletingService = isDeletingService,
        )
    }
}
