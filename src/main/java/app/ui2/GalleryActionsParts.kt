package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

// The public gallery's action row (PublicGalleryActionsContent building CreationSectionsContent): the
// states it hands on are untyped in its caller, so their value types stand for any value.
typealias CreationListState2 = Any
typealias TicketImportReviewStore = Any
typealias WarehouseIssuesStore = Any
typealias VehicleReviewStore = Any
typealias LoanRequestStore = Any
typealias VehicleLoanOpsStore = Any
typealias RideFunding = Any
typealias CorrectionDraftStore = Any
typealias ExpenseBatchStore = Any

/** The row's first item, kind 0: the content the row was given. */
@Composable
fun ScreenContent4(kind: Int, content: @Composable () -> Unit, state: MutableState<*>) = content()

/** One action button of the row; kind picks its word (3 open, 4 share, 5 download, 6 close). */
@Composable
fun LazyItemLambda(onClick: () -> Unit, state: MutableState<*>, kind: Int) {
    val label = when (kind) { 3 -> "Otevřít"; 4 -> "Sdílet"; 5 -> "Stáhnout"; else -> "Zavřít" }
    TextButton(onClick = onClick) { Text(label) }
}

/** The row's labelled button: the icon (when one is given) and the label; it runs the action when there is one. */
@Composable
fun FareCategoryContent(onClick: (() -> Unit)?, state: MutableState<*>, label: String, iconRes: Int) {
    Button(onClick = { onClick?.invoke() }, enabled = onClick != null) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (iconRes != 0) Icon(painterResource(iconRes), null, Modifier.size(18.dp))
            Text(label)
        }
    }
}

/** The status text and the text of the row, each when set. */
@Composable
fun ContactSection(status: MutableState<*>, text: MutableState<*>, kind: Int) {
    Column {
        (status.value as? String)?.let { Text(it) }
        (text.value as? String)?.let { Text(it) }
    }
}

/** A bar while the row is busy, then each of the given states that holds a text. */
@Composable
fun OrganizationFilterContent(
    scope: CoroutineScope, busy: Boolean, application: M131Application, first: MutableState<*>, second: MutableState<*>,
    third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>, sixth: MutableState<*>, text: MutableState<*>,
) {
    Column {
        if (busy) LinearProgressIndicator()
        listOf(first, second, third, fourth, fifth, sixth, text).forEach { state -> (state.value as? String)?.let { Text(it) } }
    }
}

/** The row's last item (kind 7): its edit and retry actions, each when given. */
@Composable
fun CatalogComposeLambda(
    mode: ThemeConfig, onEdit: (() -> Unit)?, editState: MutableState<*>, onRetry: (() -> Unit)?, retryState: MutableState<*>,
    state: MutableState<*>, kind: Int,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        onEdit?.let { OutlinedButton(onClick = it) { Text("Upravit") } }
        onRetry?.let { OutlinedButton(onClick = it) { Text("Zkusit znovu") } }
    }
}
