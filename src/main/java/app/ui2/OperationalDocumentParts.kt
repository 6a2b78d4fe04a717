package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OperationalDocumentRideDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Names that DocumentPanelContent (the operational documents' panel) calls and that stood nowhere,
 * written from that call.
 */

/** A document of a ride that the panel offers; its one caller only hands a kind to onSelect. Guess: the ride's timetable. */
enum class RideDocumentKind(val label: String) { TIMETABLE("Jízdní řád") }

/**
 * The panel's list body: a progress row while [loading], a notice when there are no rides, else a
 * card per ride (its time range, route and drivers) with a button per document kind, which hands
 * the kind to [onSelect] when [editable]. The other inputs are the panel's states, passed on and
 * not read here.
 */
@Suppress("UNUSED_PARAMETER")
internal class DocumentListContent(
    private val onSelect: (RideDocumentKind) -> Unit,
    scope: CoroutineScope,
    application: M131Application,
    organization: OrganizationEntity,
    blocks: ArrayList<SiteEditorBlock>,
    private val items: List<OperationalDocumentRideDto>,
    searchQuery: MutableState<String?>,
    selectedDate: MutableState<String?>,
    sortOrder: MutableState<String>,
    filterText: MutableState<String?>,
    pageIndex: MutableState<Int?>,
    selectedCategory: MutableState<String>,
    expanded: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val editable: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        if (loading.value) {
            list.item { CircularProgressIndicator() }
            return
        }
        if (items.isEmpty()) list.item { Text("Žádné jízdy") }
        list.items(items.size) { index ->
            val ride = items[index]
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(ride.timeRangeLabel, style = MaterialTheme.typography.titleSmall)
                    Text(ride.routeSummary)
                    if (ride.drivers.isNotEmpty()) Text(ride.drivers.joinToString { it.name })
                    RideDocumentKind.entries.forEach { kind ->
                        TextButton(onClick = { onSelect(kind) }, enabled = editable) { Text(kind.label) }
                    }
                }
            }
        }
    }
}

/**
 * A lazy column in [composer], as DocumentPanelContent calls it: [modifier], [state] (a remembered
 * one when null), [contentPadding], [verticalArrangement], [horizontalAlignment], [reverseLayout]
 * and the list [content]; the remaining argument and the masks are the call's defaults.
 */
@Suppress("UNUSED_PARAMETER")
internal fun Dropdown(
    modifier: Modifier, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?, reverseLayout: Boolean, userScrollEnabled: Boolean?,
    content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
) = composeIn(composer) {
    LazyColumn(
        modifier = modifier, state = state ?: rememberLazyListState(), contentPadding = contentPadding ?: PaddingValues(0.dp),
        reverseLayout = reverseLayout, verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment ?: Alignment.Start, userScrollEnabled = userScrollEnabled ?: true, content = content,
    )
}
