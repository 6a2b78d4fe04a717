/*
 * Renders an editor for reservation e-mail templates. Each template in the shared templates list
 * gets a subject field and an OrganizationEditor for its HTML body, both wired to
 * ReservationEmailTemplateUpdater instances, with an error line and Cancel and Save buttons below.
 * Save runs a ScopedAction built from the same states and the given scope, while Cancel calls
 * onDismiss directly. The enabled state works as a lock: while it is true, every input and button
 * is disabled. Any kind other than 0 wraps the same content in a large-shaped Surface.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationEmailTemplateDto
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ReservationEmailTemplatesContent(
    kind: Int,
    templates: MutableState<List<ReservationEmailTemplateDto>>,
    application: M131Application,
    key: String,
    enabled: MutableState<Boolean>,
    attachments: MutableState<List<JourneysImageAttachmentDto>>,
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    title: String,
    message: MutableState<String?>
): Unit = when (kind) {
    0 -> {
        // heightIn caps the content at 700 dp, and the inner list takes the leftover height
        // through weight, so the title and buttons stay visible while the templates scroll.
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier.padding(16.dp).heightIn(max = 700.dp)
        ) {
            Text(
                text = "E-maily rezervací a proměnné",
                style = MaterialTheme.typography.titleLarge
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
            ) {
                // Reads the current list value during composition, so assigning a new list to
                // templates.value redraws the rows.
                templates.value.forEach { template ->
                    Column {
                        Text(
                            text = template.label,
                            style = MaterialTheme.typography.titleMedium
                        )
                        OutlinedTextField(
                            value = template.subject,
                            onValueChange = remember(template) {
                                ReservationEmailTemplateUpdater(templates, template, 0)
                            },
                            enabled = !enabled.value,
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Předmět") }
                        )
                        // Positional arguments: the field label, helper text saying variables come
                        // from the reservation, the current HTML, its change handler, then 5, 10
                        // and the current attachments.
                        OrganizationEditor(
                            application,
                            key,
                            "Text e-mailu",
                            "Proměnné se doplní z rezervace a jejích uložených podmínek.",
                            template.html,
                            remember(template) {
                                ReservationEmailTemplateUpdater(templates, template, 1)
                            },
                            5,
                            10,
                            attachments.value
                        )
                    }
                }
                // Shown only while message is non-null, inside the scroll area after the last
                // template.
                message.value?.let { value ->
                    Text(
                        text = value,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
            Row {
                TextButton(onClick = onDismiss, enabled = !enabled.value) {
                    Text("Zrušit")
                }
                Button(
                    onClick = remember(scope, application, key, title, onDismiss) {
                        ScopedAction(scope, enabled, message, application, key, title, onDismiss, templates, 13)
                    },
                    enabled = !enabled.value && templates.value.isNotEmpty()
                ) {
                    Text("Uložit")
                }
            }
        }
    }
    else -> {
        Surface(shape = MaterialTheme.shapes.large) {
            // This call passes kind 0, which always takes the first branch, so the recursion is
            // exactly one level deep.
            ReservationEmailTemplatesContent(
                application = application,
                key = key,
                templates = templates,
                enabled = enabled,
                attachments = attachments,
                title = title,
                message = message,
                onDismiss = onDismiss,
                scope = scope,
                kind = 0
            )
        }
    }
}
