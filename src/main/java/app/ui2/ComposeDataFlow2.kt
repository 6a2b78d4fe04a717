/*
 * Draws one volunteer application row whose open button first writes the application id into
 * itemState and then calls onAction. Many rows can share itemState and actionState, and a message
 * in actionState shows only under the row whose id matches itemState.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.VolunteerApplicationDto

/** Body of one volunteer application row: applicant, position, status, and an open action. */
@Composable
fun ComposeDataFlow2(
    kind: Int,
    application: VolunteerApplicationDto,
    onAction: (VolunteerApplicationDto) -> Unit,
    itemState: MutableState<String?>,
    actionState: MutableState<String?>,
) {
    Column(Modifier.padding(12.dp)) {
        // A blank legal name, empty or whitespace only, falls back to the email.
        Text(application.legalName.ifBlank { application.email }, style = MaterialTheme.typography.titleSmall)
        Text(application.statusLabel, style = MaterialTheme.typography.bodySmall)
        Text("Přihlášeno: ${application.appliedAt}", style = MaterialTheme.typography.bodySmall)
        // Rows whose id does not match itemState hide the shared message.
        if (itemState.value == application.id) {
            actionState.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
        }
        // The id is stored before onAction runs, so a message it writes appears under this row.
        TextButton(onClick = {
            itemState.value = application.id
            onAction(application)
        }) { Text("Otevřít") }
    }
}
