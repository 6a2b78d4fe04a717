package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SystemErrorListDto

// The items of SystemErrorListContent (the system error log as a lazy list), written from its calls
// in the forms of the errorListContent beside it: the same fields, labels and pager.

/** The list's heading. */
@Composable
fun SubmitErrorAction() = Text("Systémové chyby", fontWeight = FontWeight.SemiBold)

/** A filter's chips ([options]): the one of [value] selected, a pick handed to [onChange], off while [busy]. */
@Composable
internal fun FilterChips(options: List<DiagnosticFilter>, value: String, busy: Boolean, onChange: (Any) -> Unit) =
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { FilterChip(value == it.value, { onChange(it.value) }, { Text(it.label) }, enabled = !busy) }
    }

/** The status and search fields and the search button (off while [busy]). */
@Composable
fun ErrorAction(
    busy: Boolean, status: String, onStatusChange: (Any) -> Unit, query: String, onQueryChange: (Any) -> Unit, onSearch: () -> Unit,
) = Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
    OutlinedTextField(status, { onStatusChange(it) }, Modifier.fillMaxWidth(), label = { Text("Status") }, singleLine = true)
    OutlinedTextField(query, { onQueryChange(it) }, Modifier.fillMaxWidth(), label = { Text("Hledat ve zprávě, URL, požadavku nebo uživateli") }, singleLine = true)
    Button(onClick = onSearch, enabled = !busy) { Text("Hledat") }
}

/** Shown while nothing has been loaded yet. */
@Composable
fun SubmitErrorHint() = Text("Načítám chyby…")

/** Shown when the loaded page has no errors. */
@Composable
fun QuickIssueOptionValue() = Text("Žádné chyby neodpovídají filtru.")

/** The pager: the previous and next pages while they exist and nothing loads. */
@Composable
fun PagerContent(onPrevious: () -> Unit, dto: SystemErrorListDto, loading: Boolean, busy: Boolean, onNext: () -> Unit) =
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onPrevious, enabled = dto.page > 1 && !loading && !busy) { Text("Předchozí") }
        Text("Strana ${dto.page} / ${dto.pages}")
        TextButton(onClick = onNext, enabled = dto.page < dto.pages && !loading && !busy) { Text("Další") }
    }
