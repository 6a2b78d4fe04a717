/*
 * Renders a full-height form for processing one admin entry: status and priority dropdowns, an
 * assignee picker and subject, description and note fields. Every field reads from and writes to a
 * MutableState owned by the caller, so nothing is saved here. Pressing save clears errorMessage
 * and hands the entry plus the current value of all six field states to onAction. readOnly acts as
 * a busy flag: it disables the close and save buttons and swaps the save label for a spinner. The
 * header's close icon calls onSubmit.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OplAdminDetailDto
import cz.valrator.kontrola.data.OplAdminEntryDto

/**
 * Holds no state of its own; a write to any passed MutableState triggers recomposition, which
 * re-reads the new value into the matching field.
 */
@Composable
fun OplAdminDetailContent(
    readOnly: Boolean,
    errorMessage: MutableState<String?>,
    entry: OplAdminEntryDto,
    statusState: MutableState<String?>,
    subjectState: MutableState<String>,
    notesState: MutableState<String>,
    onAction: (OplAdminEntryDto, String?, String?, Long?, String, String, String) -> Unit,
    prioritiesState: MutableState<String?>,
    assigneeState: MutableState<Long?>,
    bodyState: MutableState<String>,
    onSubmit: () -> Unit,
    detail: OplAdminDetailDto,
) {
    // Takes 94% of the available height, so on a 1000 dp tall container the sheet is 940 dp and
    // part of the parent stays visible.
    Surface(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.94f),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.background,
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(18.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Zpracování požadavku",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // Disabled while readOnly, so the form cannot be closed through this button while
                // a save is in progress.
                IconButton(onClick = onSubmit, enabled = !readOnly) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            // weight(1f) gives this scrolling area all height left after the header row and the
            // save button, which keeps the button pinned at the bottom however long the text
            // fields grow.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The current value comes from statusState and the choices from detail.options, so
                // a stored status that is not in the options list is still passed through as it
                // is.
                ChoiceDropdown("Stav", statusState.value, detail.options.statuses, "Vyberte stav") {
                    statusState.value = it
                }
                ChoiceDropdown("Priorita", prioritiesState.value, detail.options.priorities, "Vyberte prioritu") {
                    prioritiesState.value = it
                }
                // The assignee is held as a nullable Long id and picked from detail.assignees.
                showAssignee(assigneeState.value, detail.assignees) { assigneeState.value = it }
                OutlinedTextField(
                    value = subjectState.value,
                    onValueChange = { subjectState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Předmět") },
                    minLines = 3,
                )
                OutlinedTextField(
                    value = bodyState.value,
                    onValueChange = { bodyState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Popis") },
                    minLines = 5,
                )
                // Labelled optional, and no check is made here, so an empty string reaches
                // onAction unchanged.
                OutlinedTextField(
                    value = notesState.value,
                    onValueChange = { notesState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Poznámka") },
                    supportingText = { Text("Nepovinné") },
                    minLines = 2,
                )
                // Copied to a local because MutableState.value is an interface property that
                // Kotlin cannot smart-cast after the null check.
                val error = errorMessage.value
                if (error != null) {
                    Text(error, color = ErrorTextColor)
                }
                // Adds 8 dp below the last item on top of the 14 dp spacing, so the final item
                // does not sit tight against the button.
                Spacer(Modifier.height(8.dp))
            }
            // The old error is cleared before onAction runs, so a stale message does not linger if
            // the new attempt succeeds. The arguments go in the order entry, status, priority,
            // assignee, subject, body, notes, which must match the onAction type.
            Button(
                onClick = {
                    errorMessage.value = null
                    onAction(
                        entry,
                        statusState.value,
                        prioritiesState.value,
                        assigneeState.value,
                        subjectState.value,
                        bodyState.value,
                        notesState.value,
                    )
                },
                modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp),
                enabled = !readOnly,
            ) {
                // While busy the button shows progress instead of its label
                if (readOnly) {
                    // At 20 dp the spinner fits inside the 50 dp minimum height, so the button
                    // keeps its size when switching between spinner and label.
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text("Uložit")
                }
            }
        }
    }
}
