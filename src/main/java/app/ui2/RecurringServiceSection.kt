/*
 * Renders the basic-details block of a recurring-service form, with a name field above a row
 * holding valid-from and valid-until date fields. Each edit copies the request with one field
 * changed and passes the copy to onChange. The caller therefore owns the state and must pass the
 * updated request back for a field to show the new text.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest

@Composable
internal fun RecurringServiceSection(
    request: ManagedRecurringServiceWriteRequest,
    isEnabled: Boolean,
    isLocked: Boolean,
    onChange: (ManagedRecurringServiceWriteRequest) -> Unit,
) {
    RecurringSection("Základní údaje") {
        // The fields are editable only when isEnabled and isLocked are both false. For example,
        // isEnabled=true makes all three read-only whatever isLocked is.
        val isTemporary = !isEnabled && !isLocked
        OutlinedTextField(
            value = request.name,
            onValueChange = { onChange(request.copy(name = it)) },
            modifier = Modifier.fillMaxWidth(),
            enabled = isTemporary,
            label = { Text("Název") },
            singleLine = true,
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The two date fields split the row width equally through weight(1f). Their trailing
            // text shows the expected date pattern, but the input is not checked here.
            OutlinedTextField(
                value = request.validFrom,
                onValueChange = { onChange(request.copy(validFrom = it)) },
                modifier = Modifier.weight(1f),
                enabled = isTemporary,
                label = { Text("Platné od") },
                trailingIcon = { Text("RRRR-MM-DD") },
                singleLine = true,
            )
            OutlinedTextField(
                value = request.validUntil,
                onValueChange = { onChange(request.copy(validUntil = it)) },
                modifier = Modifier.weight(1f),
                enabled = isTemporary,
                label = { Text("Platné do") },
                trailingIcon = { Text("RRRR-MM-DD") },
                singleLine = true,
            )
        }
    }
}
