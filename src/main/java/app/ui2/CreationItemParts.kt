package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreationDraftDto
import cz.valrator.kontrola.data.CreationFormGroupDto
import cz.valrator.kontrola.data.CreationTaskDto

// The rows that CreationItemContent2 (the creation lists' items) calls, written from its calls; a draft and a task
// open as the built creation pages open them (CreationDraftAction, TaskCreateLambda).

/** A form group of the event form: its label, then each row's fields with the form's values; a change goes into the form. */
@Composable
fun renderFormGroup(group: CreationFormGroupDto, form: CreationEventFormState, viewModel: EventViewModel) = Column {
    Text(group.label, style = MaterialTheme.typography.titleSmall)
    group.rows.flatMap { it.fields }.forEach { field ->
        @Suppress("UNCHECKED_CAST")
        val values = (form.values[field.name] as? List<String>) ?: listOfNotNull(form.values[field.name]?.toString())
        FieldView(field, values, !form.busy && !field.disabled) { changed ->
            viewModel.launchUpdate { it.updateState { state -> state.copy(values = state.values + (field.name to changed)) } }
        }
    }
}

/** A creation draft: its title; a click opens it. */
@Composable
fun ZonesItem(draft: CreationDraftDto, viewModel: EventViewModel, state: MutableState<CreationEventFormState>) =
    OutlinedButton(onClick = { viewModel.launchAction { CreationDraftAction(draft)(it) } }, enabled = !state.value.busy) { Text(draft.title) }

/** A generation task: its prompt and status; a click opens it. */
@Composable
fun ChecklistItem(task: CreationTaskDto, viewModel: EventViewModel, state: MutableState<CreationEventFormState>) =
    OutlinedButton(onClick = { viewModel.launchAction { it.TaskCreateLambda(task) } }, enabled = !state.value.busy) { Text("${task.prompt} · ${task.status}") }
