/*
 * Three composable section bodies take all their data as parameters, keep no state of their own
 * and report every user action through callbacks. The recurring-exception editor is a controlled
 * form: each edit builds a copy of the editor and hands it to onEditor, and a field only changes
 * once the caller passes that copy back as `editor`. The delivery dropdown's open or closed flag
 * lives in a caller-owned MutableState. The ticket product body adds the product to each
 * revision's buy action.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.NotificationPreferenceDto
import cz.valrator.kontrola.data.TicketProductDto
import cz.valrator.kontrola.data.TicketProductRevisionDto

// Card content with the delivery settings of notifications.
@Composable
internal fun ColumnScope.NotificationDeliveryContent(
    onSave: () -> Unit,
    enabled: Boolean,
    circularsEnabled: Boolean,
    onCircularsChange: (Boolean) -> Unit,
    expanded: MutableState<Boolean>,
    deliveryLabel: String,
    preference: NotificationPreferenceDto,
    onDeliveryChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Doručování", style = MaterialTheme.typography.titleMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Členské oběžníky", modifier = Modifier.weight(1f))
            // The switch only reports the new value, so it moves only after the caller updates
            // circularsEnabled.
            Switch(checked = circularsEnabled, onCheckedChange = onCircularsChange, enabled = enabled)
        }
        // The Box anchors the DropdownMenu to the button. The button sets the shared expanded
        // state to true and dismissing the menu sets it back to false.
        Box(modifier = Modifier.fillMaxWidth()) {
            OutlinedButton(
                onClick = { expanded.value = true },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
            ) {
                Text(deliveryLabel)
            }
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                // The item list gets the same expanded state object that opens and closes this
                // menu.
                DeliveryOptionItems(preference, onDeliveryChange, false, expanded)
            }
        }
        // onSave takes no arguments, so the caller must read the current settings from its own
        // state.
        Button(onClick = onSave, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
            Text("Uložit")
        }
    }
}

// Content of the recurring section: stored exceptions and the editor of one exception.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.RecurringExceptionsContent(
    exceptions: List<ManagedRecurringExceptionDto>,
    editing: Boolean,
    editor: RecurringExceptionEditor?,
    onSelect: (ManagedRecurringExceptionDto?) -> Unit,
    enabled: Boolean,
    onDelete: (ManagedRecurringExceptionDto) -> Unit,
    onEditor: (RecurringExceptionEditor?) -> Unit,
    onSave: (RecurringExceptionEditor) -> Unit,
) {
    // An empty list only adds this message. The Add button and the editor below are still drawn as
    // usual.
    if (exceptions.isEmpty()) {
        Text("Nejsou uložené žádné výjimky.", color = Muted)
    }
    exceptions.forEach { exception ->
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text("${exception.serviceDate} · ${exception.actionLabel}", fontWeight = FontWeight.Medium)
                if (exception.reason.isNotBlank()) Text(exception.reason, color = Muted)
                // A null dstFold adds no line. A value of 0 shows the first-occurrence text, and
                // any other value, for example 1, shows the second-occurrence text.
                exception.dstFold?.let {
                    Text(
                        if (it == 0) "První výskyt dvojznačného času" else "Druhý výskyt dvojznačného času",
                        color = Muted,
                    )
                }
            }
            // While editing is true the edit and delete icons are hidden on every row, so no
            // second exception can be picked.
            if (!editing) {
                IconButton(onClick = { onSelect(exception) }, enabled = enabled) {
                    Icon(Icons.Default.Edit, contentDescription = "Upravit")
                }
                IconButton(onClick = { onDelete(exception) }, enabled = enabled) {
                    Icon(Icons.Default.Delete, contentDescription = "Smazat")
                }
            }
        }
        HorizontalDivider()
    }
    // Add shows only when nothing is being edited and no editor is open. Passing null to onSelect
    // marks a new exception rather than an existing one.
    if (!editing && editor == null) {
        OutlinedButton(onClick = { onSelect(null) }, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
            Text("Přidat")
        }
    }
    // Without an editor the function returns here and no form is drawn.
    val current = editor ?: return
    // The field shows current.serviceDate, so typed text appears only after the caller stores the
    // copied editor.
    OutlinedTextField(
        value = current.serviceDate,
        onValueChange = { onEditor(current.copy(serviceDate = it)) },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text("Datum") },
        supportingText = { Text("RRRR-MM-DD") },
        singleLine = true,
    )
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The action is a plain string. A value other than "exclude" or "include" leaves both
        // chips unselected.
        FilterChip(
            selected = current.action == "exclude",
            onClick = { onEditor(current.copy(action = "exclude")) },
            label = { Text("Vypustit") },
            enabled = enabled,
        )
        FilterChip(
            selected = current.action == "include",
            onClick = { onEditor(current.copy(action = "include")) },
            label = { Text("Doplnit") },
            enabled = enabled,
        )
    }
    OutlinedTextField(
        value = current.reason,
        onValueChange = { onEditor(current.copy(reason = it)) },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text("Důvod") },
        singleLine = true,
    )
    // The ambiguous-time choice appears only for "include". Switching to "exclude" copies the
    // editor with dstFold kept as it was.
    if (current.action == "include") {
        // Null becomes "" so the automatic option is selected. On a choice, toIntOrNull turns ""
        // back into null and "1" into 1.
        val selected = current.dstFold?.toString() ?: ""
        ChoiceDropdown(
            "Dvojznačný čas při změně času",
            selected,
            listOf("" to "Automaticky", "0" to "První výskyt času", "1" to "Druhý výskyt času"),
            { onEditor(current.copy(dstFold = it.toIntOrNull())) },
            enabled,
        )
    }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // Passing a null editor closes the form. The Add button then returns if editing is false.
        TextButton(onClick = { onEditor(null) }, enabled = enabled) {
            Text("Zrušit")
        }
        Spacer(Modifier.width(8.dp))
        // onSave receives the editor as it was in this composition, including every copied edit
        // the caller has stored.
        Button(onClick = { onSave(current) }, enabled = enabled) {
            Text("Uložit")
        }
    }
}

// Card content of one ticket product with its revisions.
@Composable
internal fun ColumnScope.TicketProductContent(
    product: TicketProductDto,
    editable: Boolean,
    onEdit: () -> Unit,
    busy: Boolean,
    onDismiss: () -> Unit,
    onBuy: (TicketProductDto, TicketProductRevisionDto?) -> Unit,
    onPending: (PurchaseDraftKey) -> Unit,
    onRevisionAction: (TicketProductRevisionDto) -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(product.name, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Text(product.kindLabel)
        // The edit button appears only when editable is true and is disabled while busy.
        if (editable) OutlinedButton(onClick = onEdit, enabled = !busy) { Text("Upravit") }
        product.revisions.forEach { revision ->
            Card(modifier = Modifier.fillMaxWidth()) {
                // The buy lambda ignores its second argument and pairs the product with the
                // revision, so onBuy receives (product, revision).
                TicketProductRevisionCard(revision, editable, onDismiss, busy, { rev, _ -> onBuy(product, rev) }, onPending, onRevisionAction)
            }
        }
    }
}
