package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRecurringServiceDto

/**
 * One recurring service inside its card (the overload RecurringServiceItem.kt's list item calls):
 * name, validity, days and sync state; a tap selects the service unless the list is disabled or the
 * service is being deleted, which shows a progress bar.
 */
@Composable
internal fun LazyItemScope.recurringServiceItem(
    service: ManagedRecurringServiceDto,
    isEnabled: Boolean,
    onSelectService: (ManagedRecurringServiceDto) -> Unit,
    isDeletingService: Boolean,
) {
    Column(
        Modifier.fillMaxWidth().clickable(enabled = isEnabled && !isDeletingService) { onSelectService(service) }.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(service.name, fontWeight = FontWeight.SemiBold)
        Text("${service.validFrom} – ${service.validUntil}", style = MaterialTheme.typography.bodySmall)
        if (service.weekdaysLabel.isNotBlank()) Text(service.weekdaysLabel, style = MaterialTheme.typography.bodySmall)
        if (service.syncStatusLabel.isNotBlank()) Text(service.syncStatusLabel, style = MaterialTheme.typography.bodySmall)
        if (isDeletingService) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
