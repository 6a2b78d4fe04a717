/*
 * Builds composable content lambdas for four screens: a fare triangle price table, a fundraising
 * report card, a save button for a top app bar, and a scaffold body holding a lazy list. Each
 * function takes plain values and MutableState holders and returns a lambda that the caller places
 * into a Column, Row or Scaffold, so nothing is drawn until that lambda runs in composition.
 * Action objects and list content are built inside remember, so they are rebuilt only when their
 * listed keys change. The state holders passed in, such as busy flags and message or error states,
 * are handed on to those objects, so buttons and actions read and write the same state. Buttons
 * check the busy, saving or loading flags to disable themselves while work is running.
 */
package app.ui2

import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.ui2.FareWidgets.jsonString
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto

import kotlinx.coroutines.CoroutineScope

/** Content of the fare triangle workspace panel: selectors and the from/to price table. */
internal fun FareTableContent(
    routeId: String,
    routes: List<JsonObject>,
    editor: FareWorkspace,
    onRouteChange: (String) -> Unit,
    passengerId: String,
    passengers: List<JsonObject>,
    onPassengerChange: (String) -> Unit,
    seatCategoryId: String,
    seatCategoryIds: List<String>,
    onSeatCategoryChange: (String) -> Unit,
    catalog: JsonObject,
    stops: List<JsonObject>,
    stopCatalog: JsonObject,
    offers: ArrayList<JsonObject>,
    preview: JsonObject,
    onOfferClick: (JsonObject) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    SelectField(
        label = "Cesta v trojúhelníkové tabulce",
        selected = routeId,
        options = routes.map { jsonString(it, "id", "") to jsonString(it, "name", "") },
        onSelected = onRouteChange,
        enabled = !editor.isBusy(),
    )
    SelectField(
        label = "Cestující v tabulce",
        selected = passengerId,
        options = passengers.map { jsonString(it, "id", "") to jsonString(it, "name", "") },
        onSelected = onPassengerChange,
        enabled = !editor.isBusy(),
    )
    val seatOptions = seatCategoryIds.map { id ->
        val category = FareWidgets.jsonList(catalog, "seat_categories").firstOrNull { jsonString(it, "id", "") == id }
        // Each seat category id becomes an (id, label) pair. The label is the name of the first
        // "seat_categories" entry in the catalog with that id. If no entry matches, a fixed label
        // for "no special seat category" is used. The catalog list is looked up again for every
        // id.
        id to (if (category != null) jsonString(category, "name", "") else "Bez zvláštní kategorie místa")
    }
    SelectField(
        label = "Místo v tabulce",
        selected = seatCategoryId,
        options = seatOptions,
        onSelected = onSeatCategoryChange,
        enabled = !editor.isBusy(),
    )
    Text("Tabulka zobrazuje ověřenou vzdálenost a konečnou cenu z náhledu serveru. Kliknutím na cenu otevřete její rozpis a ruční konečnou úpravu.")
    Column(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).testTag("fare-triangle"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The header row has one fixed-width corner cell of 140dp followed by one 138dp cell per
        // stop. Data rows use the same widths, so the columns stay aligned while the whole table
        // scrolls horizontally.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Nástup ↓ / výstup →", Modifier.width(140.dp))
            for (stop in stops) {
                Text(stopLabel(stopCatalog, stop), Modifier.width(138.dp))
            }
        }
        // Each stop yields one row, boarding from that stop. Its cells cover every stop as an
        // alighting point, so with n stops the grid has n by n cells below the header.
        stops.forEachIndexed { rowIndex, fromStop ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(stopLabel(stopCatalog, fromStop), Modifier.width(140.dp))
                stops.forEachIndexed { columnIndex, toStop ->
                    // Offers are matched on the server-resolved from/to stop ids.
                    val offer = offers.firstOrNull {
                        // The match compares the ids after resolveFareOffer has been applied with
                        // the preview, not the ids stored on the raw offer. This resolution runs
                        // for every offer until a match is found, in every cell.
                        val resolved = resolveFareOffer(preview, it)
                        jsonString(resolved, "from_id", "") == jsonString(fromStop, "id", "") &&
                            jsonString(resolved, "to_id", "") == jsonString(toStop, "id", "")
                    }
                    // Only cells strictly above the diagonal show a price, meaning the alighting
                    // stop comes later in the list than the boarding stop. For stops A, B and C,
                    // only A→B, A→C and B→C are price cells, and the other six cells show a dash.
                    if (columnIndex <= rowIndex) {
                        Text("—", Modifier.width(138.dp).padding(8.dp))
                    } else if (offer == null) {
                        // This cell is shown when a cell above the diagonal has no offer whose
                        // resolved from/to ids match the row and column stops.
                        Text("Chybí nabídka", Modifier.width(138.dp).padding(8.dp))
                    } else {
                        // The distance comes from the offer's own "distance_km" value first. The
                        // resolved offer's "distance_km", then an empty string, is passed as the
                        // default argument. If the offer lacks the key and the resolved offer has
                        // "12.5", the cell shows "12.5 km".
                        val distanceKm = jsonString(
                            offer,
                            "distance_km",
                            jsonString(resolveFareOffer(preview, offer), "distance_km", ""),
                        )
                        // The click handler receives the raw offer, not the resolved one. The cell
                        // test tag appends the offer's "key", so two offers with the same key
                        // would share a tag.
                        OutlinedButton(
                            onClick = { onOfferClick(offer) },
                            modifier = Modifier.width(138.dp)
                                .testTag("fare-triangle-cell-" + jsonString(offer, "key", "")),
                            enabled = !editor.isBusy(),
                            contentPadding = PaddingValues(6.dp),
                        ) {
                            Column {
                                Text(jsonString(offer, "price", ""))
                                Text("$distanceKm km")
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Content of a fundraising report card with its lines, documents and allowed actions. */
internal fun fundraisingReportCardContent(
    report: FundraisingReportDto,
    documentLauncher: ActivityResultLauncher<Any?>,
    scope: CoroutineScope,
    application: M131Application,
    campaignId: String,
    campaign: FundraisingCampaignDto,
    onChanged: () -> Unit,
    context: Context,
    busy: MutableState<Boolean>,
    errorMessage: MutableState<*>,
    reportsState: MutableState<*>,
    campaignState: MutableState<*>,
    noticeState: MutableState<*>,
    publishPhoto: MutableState<Boolean>,
    pendingUpload: MutableState<*>,
    editingReport: MutableState<FundraisingReportDto?>,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(7.dp)) {
        // The card starts with the report kind as a title, followed by the status with the
        // reporting period in secondary color.
        Text(report.kindLabel, style = MaterialTheme.typography.titleMedium)
        Text(
            "${report.statusLabel} · ${report.periodFrom}–${report.periodUntil}",
            color = secondaryTextColor,
        )
        // The received, refunded and remaining amounts are shown as the DTO holds them. No sum is
        // computed here.
        Text("Přijato ${report.receivedAmount} Kč · vráceno ${report.refundedAmount} Kč · zůstává ${report.remainingAmount} Kč")
        Text(report.outcome)
        for (line in report.lines) {
            // A null or blank note is dropped, so no separator is added. A line labelled "Fuel"
            // with amount 100 and note "receipt" reads "Fuel: 100 Kč · receipt", and without the
            // note it reads "Fuel: 100 Kč".
            val note = line.note.takeUnless { it.isNullOrBlank() }
            Text("${line.label}: ${line.amount} Kč${note?.let { " · $it" } ?: ""}")
        }
        // The attachments section, with its divider and heading, appears only when the report has
        // at least one document.
        if (report.documents.isNotEmpty()) {
            HorizontalDivider()
            Text("Přílohy", fontWeight = FontWeight.SemiBold)
            for (document in report.documents) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(document.label, Modifier.weight(1f))
                    // The open action is cached per document and rebuilt only when the scope,
                    // application, context or document changes. The busy and errorMessage holders
                    // are not keys, so the cached action keeps the holder objects it was given.
                    val onOpen = remember(scope, application, context, document) {
                        OpenReportDocumentAction(document, scope, busy, application, context, errorMessage, 0)
                    }
                    IconButton(
                        onClick = onOpen,
                        enabled = !busy.value,
                        content = ReportCardButtons.open,
                    )
                    // A null allowedActions list is treated as empty, so the remove button is
                    // hidden unless the server lists "remove_document".
                    if ((report.allowedActions ?: emptyList()).contains("remove_document")) {
                        val onRemove = remember(scope, application, campaignId, campaign, report, document, onChanged) {
                            RemoveReportDocumentAction(
                                scope, busy, application, campaignId, campaign, report, document, onChanged,
                                reportsState, campaignState, noticeState, errorMessage,
                            )
                        }
                        // The remove action also receives the reports, campaign and notice states,
                        // so it can update the card list and campaign after a removal.
                        IconButton(
                            onClick = onRemove,
                            enabled = !busy.value,
                            content = ReportCardButtons.removeDocument,
                        )
                    }
                }
            }
        }
        // All later buttons are driven by this list. Each action key shows its own control, and
        // unknown keys are ignored.
        val allowedActions = report.allowedActions ?: emptyList()
        if (allowedActions.contains("add_document")) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox writes the shared publishPhoto state. The add action below receives
                // that state holder itself, not its current value.
                Checkbox(
                    checked = publishPhoto.value,
                    onCheckedChange = { publishPhoto.value = it },
                )
                Text("Novou fotografii zveřejnit ve zprávě")
            }
            // The add action is keyed only on the report and the launcher. It gets the launcher
            // and the pendingUpload state, so the chosen file is handled through them rather than
            // inside this card.
            val onAdd = remember(report, documentLauncher) {
                AddReportDocumentAction(0, report, documentLauncher, publishPhoto, pendingUpload)
            }
            OutlinedButton(
                onClick = onAdd,
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy.value,
                content = ReportCardButtons.addDocument,
            )
        }
        // The row is shown when either "edit" or "delete" is allowed. Each button takes a weight
        // of 1, so a single button fills the row and two buttons split it evenly.
        if (allowedActions.contains("edit") || allowedActions.contains("delete")) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Editing only stores this report in editingReport. Opening the editor is left to
                // whoever observes that state.
                if (allowedActions.contains("edit")) {
                    OutlinedButton(
                        onClick = { editingReport.value = report },
                        modifier = Modifier.weight(1f),
                        content = ReportCardButtons.edit,
                    )
                }
                if (allowedActions.contains("delete")) {
                    // Delete and manager approval use the same action class (FundraisingCampaignAction) and differ only in the
                    // final argument, 0 here and 1 for approval.
                    val onDelete = remember(scope, application, campaignId, campaign, report, onChanged) {
                        FundraisingCampaignAction(
                            scope, busy, application, campaignId, campaign, report, onChanged,
                            noticeState, reportsState, campaignState, errorMessage, 0,
                        )
                    }
                    // Delete is disabled while busy, so it cannot be pressed while another
                    // request is running.
                    OutlinedButton(
                        onClick = { onDelete.invoke() },
                        modifier = Modifier.weight(1f),
                        enabled = !busy.value,
                        content = ReportCardButtons.delete,
                    )
                }
            }
        }
        // Approval uses a full-width filled Button, unlike the outlined buttons above it.
        if (allowedActions.contains("manager_approve")) {
            val onApprove = remember(scope, application, campaignId, campaign, report, onChanged) {
                FundraisingCampaignAction(
                    scope, busy, application, campaignId, campaign, report, onChanged,
                    noticeState, reportsState, campaignState, errorMessage, 1,
                )
            }
            Button(
                onClick = { onApprove.invoke() },
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy.value,
                content = ReportCardButtons.approve,
            )
        }
    }
}

/** Top app bar action that saves the edited values. */
internal fun saveTopBarActions(
    editorState: MutableState<*>,
    scope: CoroutineScope,
    application: M131Application,
    primaryValue: String,
    secondaryValue: String,
    tertiaryValue: String,
    optionState: MutableState<*>,
    extraValue: String,
    resultState: MutableState<*>,
    saving: MutableState<Boolean>,
    messageState: MutableState<*>,
    errorState: MutableState<*>,
    detailState: MutableState<*>,
    savedState: MutableState<*>,
    dialogState: MutableState<*>,
    loading: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    val onSave = remember(
        editorState, scope, application, primaryValue, secondaryValue, tertiaryValue, optionState, extraValue,
    ) {
        // The save action is rebuilt whenever any key changes, including the three text values and
        // extraValue, so it always holds the current inputs. The star-projected states are cast to
        // MutableState<Any?> so they can be passed to the action's constructor. The button built
        // from it stays disabled while either saving or loading is true.
        ScreenActionReference(
            secondaryValue, editorState as MutableState<Any?>, resultState as MutableState<Any?>, primaryValue, scope,
            saving as MutableState<Any?>, messageState as MutableState<Any?>, application, errorState as MutableState<Any?>,
            tertiaryValue, extraValue, detailState as MutableState<Any?>, optionState as MutableState<Any?>,
            savedState as MutableState<Any?>, dialogState as MutableState<Any?>,
        )
    }
    IconButton(
        onClick = { onSave() },
        enabled = !saving.value && !loading.value,
        content = EditorTopBarButtons.save,
    )
}

/** Scaffold body holding the screen's lazy list. */
internal fun screenScaffoldContent(
    scope: CoroutineScope,
    context: Context,
    application: M131Application,
    items: ArrayList<*>,
    selectionState: MutableState<*>,
    queryState: MutableState<*>,
    filterState: MutableState<*>,
    sortState: MutableState<*>,
    expandedState: MutableState<*>,
    dialogState: MutableState<*>,
    busyState: MutableState<*>,
    messageState: MutableState<*>,
    errorState: MutableState<*>,
    detailState: MutableState<*>,
    confirmState: MutableState<*>,
    resultState: MutableState<*>,
): @Composable (PaddingValues) -> Unit = { padding ->
    val listContent = remember(items, selectionState, scope, application, context) {
        // The list content is remembered only on items, selectionState, scope, application and
        // context. The other state holders are cast to the element types ticketProductsContent
        // expects and are captured when the content is first built. The scaffold's inner padding
        // is applied as a modifier, with 16dp content padding inside it.
        ticketProductsContent(
            scope, context, application, items, selectionState, queryState as MutableState<String?>,
            filterState as MutableState<String?>, sortState as MutableState<Boolean>,
            expandedState as MutableState<cz.valrator.kontrola.data.TicketProductCatalogDto?>, dialogState, busyState,
            messageState, errorState, detailState, confirmState,
            resultState as MutableState<cz.valrator.kontrola.data.TicketProductPackageDto?>,
        )
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = listContent,
    )
}
