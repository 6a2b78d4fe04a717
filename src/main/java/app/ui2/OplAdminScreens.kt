/*
 * Draws the OPL administration's entry list and entry detail as lazy columns. Two composer-taking
 * entry points turn nullable strings into empty ones and forward each callback through a plain
 * lambda to private composables. All data and selections come in as arguments and every change
 * goes out through a callback, so the caller owns the state and must recompose with new values for
 * a change to show. The only state kept here is whether a choice menu is open. The list runs its
 * search only from the button, and the detail disables its form while busy.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OplAdminChoiceDto
import cz.valrator.kontrola.data.OplAdminDetailDto
import cz.valrator.kontrola.data.OplAdminListDto

/** The OPL administration's list and detail panes, called by ScreenSlotLambda with its composer. */
object OplAdminScreens {
    /** The error banner's accent (the screen's critical colour), as a packed colour value. */
    @JvmField
    val accentColor: Long = Color(4294937216L).value.toLong()

    /**
     * The open entry with its comments and the comment form: [busy] disables the form while a
     * comment is sent, [internal] marks the comment as internal.
     */
    fun OplAdminDetail(
        detail: OplAdminDetailDto, busy: Boolean, draft: String?, internal: Boolean,
        onDraftChange: M5.c_2, onInternalChange: M5.c_2, onSend: M5.a_2, onEdit: M5.a_2,
        composer: v0.n_2, changed: Int,
    ) {
        s0.callComposable(composer) {
            // A null draft shows as an empty field, and because the send button needs non-blank
            // text, it starts disabled.
            DetailPane(detail, busy, draft.orEmpty(), internal, { onDraftChange(it) }, { onInternalChange(it) }, { onSend() }, { onEdit() })
        }
    }

    /**
     * The entry list with its filters: [scope] is the open/all/closed chip, [status] and
     * [priority] the choice filters ("" for all), [searchText] the typed search, committed by
     * the search button. The page buttons go back and on.
     */
    fun OplAdminList(
        list: OplAdminListDto?, loading: Boolean, scope: String?, status: String?, priority: String?, searchText: String?,
        onScopeChange: M5.c_2, onStatusChange: M5.c_2, onPriorityChange: M5.c_2, onSearchTextChange: M5.c_2,
        onSearch: M5.a_2, onSelect: M5.c_2, onPrevious: M5.a_2, onNext: M5.a_2,
        composer: v0.n_2, changed: Int,
    ) {
        s0.callComposable(composer) {
            // Nulls become "". For status and priority that reads as the Všechny choice, while for
            // scope it matches none of the chip codes, so no chip shows as selected.
            ListPane(
                list, loading, scope.orEmpty(), status.orEmpty(), priority.orEmpty(), searchText.orEmpty(),
                { onScopeChange(it) }, { onStatusChange(it) }, { onPriorityChange(it) }, { onSearchTextChange(it) },
                { onSearch() }, { onSelect(it) }, { onPrevious() }, { onNext() },
            )
        }
    }

    /**
     * Every input of the pane, including the edit button, is disabled while busy.
     */
    @Composable
    private fun DetailPane(
        detail: OplAdminDetailDto, busy: Boolean, draft: String, internal: Boolean,
        onDraftChange: (String) -> Unit, onInternalChange: (Boolean) -> Unit, onSend: () -> Unit, onEdit: () -> Unit,
    ) {
        val entry = detail.entry
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 14.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            item { Text(entry.title, style = MaterialTheme.typography.titleMedium) }
            item { Text("${entry.statusLabel} · ${entry.priorityLabel} · ${entry.categoryLabel}") }
            // A blank description adds no item at all, so no empty row appears.
            if (entry.description.isNotBlank()) {
                item { Text(entry.description) }
            }
            item {
                Button(onClick = onEdit, enabled = !busy, modifier = Modifier.fillMaxWidth()) { Text("Upravit") }
            }
            // One card per comment, in the order the detail holds them.
            items(entry.comments) { comment ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // A missing author gives an empty name, so an internal comment without an
                        // author reads just " (interní)", with its leading space.
                        Text(
                            (comment.author?.name ?: "") + if (comment.isInternal) " (interní)" else "",
                            fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium,
                        )
                        Text(comment.body)
                    }
                }
            }
            item {
                OutlinedTextField(value = draft, onValueChange = onDraftChange, modifier = Modifier.fillMaxWidth(), enabled = !busy)
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox only reports the change and shows internal as passed in, so it
                    // flips only once the caller passes the new value.
                    Checkbox(checked = internal, onCheckedChange = onInternalChange, enabled = !busy)
                    Text("Interní poznámka")
                }
            }
            item {
                // Sending needs both a free form and a draft with non-blank text, so a draft of
                // only spaces keeps the button off.
                Button(onClick = onSend, enabled = !busy && draft.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
                    Text("Odeslat")
                }
            }
        }
    }

    @Composable
    private fun ListPane(
        list: OplAdminListDto?, loading: Boolean, scope: String, status: String, priority: String, searchText: String,
        onScopeChange: (String) -> Unit, onStatusChange: (String) -> Unit, onPriorityChange: (String) -> Unit,
        onSearchTextChange: (String) -> Unit, onSearch: () -> Unit, onSelect: (String) -> Unit,
        onPrevious: () -> Unit, onNext: () -> Unit,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 14.dp, bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // The counts row appears only when a list with metrics has arrived; before the first
            // load it is left out.
            list?.metrics?.let { metrics ->
                item {
                    Text("Celkem ${metrics.total} · Otevřené ${metrics.open} · Nové ${metrics.new} · Kritické ${metrics.critical}")
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each chip hands its code (open, all or closed) to onScopeChange, and the
                    // Czech label is only shown. A chip counts as selected when scope equals its
                    // code.
                    listOf("open" to "Otevřené", "all" to "Všechny", "closed" to "Uzavřené").forEach { (value, label) ->
                        FilterChip(selected = scope == value, onClick = { onScopeChange(value) }, label = { Text(label) })
                    }
                }
            }
            // Without a list the options are empty, so the menu offers only Všechny.
            item { ChoiceField("Stav", status, list?.options?.statuses.orEmpty(), onStatusChange) }
            item { ChoiceField("Priorita", priority, list?.options?.priorities.orEmpty(), onPriorityChange) }
            // Typing only reports the text; nothing is searched until the button below calls
            // onSearch.
            item {
                OutlinedTextField(value = searchText, onValueChange = onSearchTextChange, modifier = Modifier.fillMaxWidth(), singleLine = true)
            }
            item {
                Button(onClick = onSearch, modifier = Modifier.fillMaxWidth()) { Text("Hledat") }
            }
            // The spinner sits above the results while loading, and any results the list holds are
            // still drawn below it.
            if (loading) {
                item { CircularProgressIndicator() }
            }
            // A tap hands the entry's id to onSelect.
            items(list?.results.orEmpty()) { entry ->
                Card(onClick = { onSelect(entry.id) }, modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(entry.title, style = MaterialTheme.typography.titleSmall)
                        Text("${entry.statusLabel} · ${entry.priorityLabel}")
                    }
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Each page button follows the list's hasPrevious or hasNext flag, and with no
                    // list both are off.
                    TextButton(onClick = onPrevious, enabled = list?.hasPrevious ?: false) { Text("Předchozí") }
                    TextButton(onClick = onNext, enabled = list?.hasNext ?: false) { Text("Další") }
                }
            }
        }
    }

    /** A choice filter; the first item ("Všechny") reports "" and clears it. */
    @Composable
    private fun ChoiceField(title: String, selected: String, choices: List<OplAdminChoiceDto>, onSelect: (String) -> Unit) {
        // Whether the menu is open is kept separately for each field and survives recompositions
        // through remember.
        val expanded = remember { mutableStateOf(false) }
        Box {
            OutlinedButton(onClick = { expanded.value = true }, modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.fillMaxWidth()) {
                    Text(title, style = MaterialTheme.typography.labelSmall)
                    // The button shows the label of the choice whose value equals selected; when
                    // none matches, as with "", it falls back to Všechny.
                    Text(choices.firstOrNull { it.value == selected }?.label ?: "Všechny")
                }
            }
            // The menu puts a built-in Všechny choice with value "" before the list's choices, and
            // picking any item reports its value and closes the menu.
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                (listOf(OplAdminChoiceDto("", "Všechny")) + choices).forEach { choice ->
                    DropdownMenuItem(text = { Text(choice.label) }, onClick = {
                        onSelect(choice.value)
                        expanded.value = false
                    })
                }
            }
        }
    }
}
