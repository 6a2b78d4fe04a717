/*
 * Builds the reservation screen's content as a composable lambda that takes the scaffold's
 * padding. All screen state arrives as MutableState holders owned by the caller. Reads of those
 * holders drive what is drawn: a header, the search bar, an optional cancelled-reservations
 * toggle, and then a spinner, the event list, or the selected event's detail. Callbacks either
 * flip dialog and selection holders directly or forward to ReservationController and the
 * file-level helpers, passing the holders those calls are expected to update. The branch shown
 * next is then chosen again from the changed state.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.ReservationSearchDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.ArrayList

/**
 * Content of the reservation screen: header, search bar and either the event list
 * or the detail of the selected event.
 */
fun ReservationScreen(
    query: MutableState<String>,
    controller: ReservationController,
    items: ArrayList<OrganizationEntity>,
    organization: OrganizationEntity?,
    eventJob: MutableState<Job?>,
    title: MutableState<String?>,
    subtitle: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    eventSummary: MutableState<ReservationEventSummaryDto?>,
    defaultSearch: MutableState<ReservationSearchDto?>,
    eventDetail: MutableState<ReservationEventDetailDto?>,
    includeCancelled: MutableState<Boolean>,
    availableItems: MutableState<List<ReservationEventSummaryDto>>,
    filterState: MutableState<ReservationFilter>,
    expandedRides: MutableState<Boolean>,
    showEventEditDialog: MutableState<Boolean>,
    showMoveDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    application: M131Application,
    context: Context,
    scanResult: MutableState<Any?>,
    deviceId: String,
    isSaving: MutableState<Boolean>,
    editedReservation: MutableState<Any?>,
    showCloseConfirm: MutableState<Boolean>,
    rideToEdit: MutableState<ReservationRideSummaryDto?>,
    rideToCancel: MutableState<ReservationRideSummaryDto?>,
    showBulkDialog: MutableState<Boolean>,
    bulkCheckIn: MutableState<Boolean>,
    showNoteDialog: MutableState<Boolean>,
    showExportDialog: MutableState<Boolean>,
    showHistoryDialog: MutableState<Boolean>,
    detailTab: MutableState<ReservationDetailTab>,
    selectedReservation: MutableState<Any?>,
    showShareDialog: MutableState<Boolean>,
    shareAll: MutableState<Boolean>,
    reservationToShow: MutableState<Any?>,
    seatChange: MutableState<Triple<Any?, Any?, Any?>?>,
    reservationToPay: MutableState<Any?>,
    reservationToConfirm: MutableState<Any?>,
    saveError: MutableState<String?>,
    reservationToMove: MutableState<Any?>,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier.padding(padding).fillMaxSize()
    ) {
        // The header is drawn only while title holds a value, and a null subtitle becomes an empty
        // string. The seat-change and payment callbacks further down set title to null, which
        // hides the header.
        title.value?.let { ReservationManagementScreen.showTitleAndSubtitle(it, subtitle.value.orEmpty(), androidx.compose.runtime.currentComposer, 0) }
        // While no event is selected, the bar shows the default search. Once an event is selected,
        // it shows the search carried by the event detail, which stays null until that detail has
        // loaded.
        val search = if (eventSummary.value == null) {
            defaultSearch.value
        } else {
            eventDetail.value?.search
        }
        // This flag is true exactly when an event summary is selected, the same condition that
        // switches the content below from list mode to detail mode.
        val hasEventAccess = eventSummary.value != null
        ReservationSearchBar(
            query.value,
            { controller.onQueryChange(it, query, isLoading) },
            isRefreshing.value,
            search,
            hasEventAccess,
            isLoading.value,
        )
        // The toggle appears only in list mode and only for a non-blank query, so a query of
        // spaces alone does not show it.
        if (eventSummary.value == null && !query.value.isBlank()) {
            // The whole row is toggleable, so a tap anywhere on it, label included, goes through
            // onIncludeCancelledChange. Taps are ignored while a refresh runs.
            Row(
                modifier = Modifier.toggleable(
                    value = includeCancelled.value,
                    enabled = !isRefreshing.value,
                    onValueChange = { controller.onIncludeCancelledChange(it, includeCancelled, isLoading) },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onCheckedChange is null, so the checkbox only mirrors the state and the row
                // above handles the clicks.
                Checkbox(
                    checked = includeCancelled.value,
                    onCheckedChange = null,
                    enabled = !isRefreshing.value,
                )
                Text("Hledat tak\u00e9 zru\u0161en\u00e9 rezervace")
            }
        }
        // The spinner replaces the content only when nothing is on screen yet: loading, no detail
        // and an empty list. If loading starts while, for example, three events are already
        // listed, the list stays visible and receives the busy flag instead.
        if (isLoading.value && eventDetail.value == null
            && availableItems.value.isEmpty()
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else if (eventSummary.value == null) {
            // List mode. The busy flag is true if either loading or refreshing is set. The three
            // callbacks forward filter changes, opening an event (which also gets the eventJob
            // holder) and selecting an event to the controller.
            showSeatSection(
                items,
                organization,
                availableItems.value,
                filterState.value,
                isLoading.value || isRefreshing.value,
                { controller.onFilterChange(it, title, filterState, isLoading, subtitle) },
                {
                    controller.openEvent(
                        it, organization, isLoading, eventJob, availableItems, eventDetail, eventSummary
                    )
                },
                { controller.selectEvent(it, eventSummary, isLoading, eventDetail) },
            )
        } else {
            // Detail mode. If an event is selected but its detail is still null and the spinner
            // condition above is false, nothing is drawn below the search bar.
            val value = eventDetail.value
            if (value != null) {
                // Toggles the expanded action panel. The arrow points up while it is open and down
                // while it is closed.
                TextButton(
                    onClick = { expandedRides.value = !expandedRides.value },
                    enabled = !isRefreshing.value && !isLoading.value,
                ) {
                    Icon(
                        imageVector = if (expandedRides.value) {
                            Icons.Default.KeyboardArrowUp
                        } else {
                            Icons.Default.KeyboardArrowDown
                        },
                        contentDescription = null,
                    )
                }
                if (expandedRides.value) {
                    TextButton(
                        onClick = { showEventEditDialog.value = true },
                        enabled = !isRefreshing.value && !isLoading.value,
                    ) {
                        Text("Upravit ud\u00e1lost")
                    }
                    // Each ride gets two buttons with the same label from ride.toString(). The
                    // first stores the ride in rideToEdit and the second stores it in
                    // rideToCancel, and a dialog elsewhere is expected to react to either holder.
                    for (ride in value.event.rides) {
                        TextButton(
                            onClick = { rideToEdit.value = ride },
                            enabled = !isRefreshing.value && !isLoading.value,
                        ) {
                            Text(ride.toString())
                        }
                        TextButton(
                            onClick = { rideToCancel.value = ride },
                            enabled = !isRefreshing.value && !isLoading.value,
                        ) {
                            Text(ride.toString())
                        }
                    }
                    // bulkCheckIn is set to true before showBulkDialog, so the mode is already in
                    // place when the dialog appears. The generic bulk button below sets it to
                    // false in the same order.
                    ConfirmActionButton(
                        isRefreshing.value || isLoading.value,
                        {
                            bulkCheckIn.value = true
                            showBulkDialog.value = true
                        },
                    )
                    // The note, bulk, export and history buttons pass no enabled argument, so they
                    // stay clickable while loading or refreshing.
                    TextButton(onClick = { showNoteDialog.value = true }) {
                        Text("Pozn\u00e1mka")
                    }
                    TextButton(
                        onClick = {
                            bulkCheckIn.value = false
                            showBulkDialog.value = true
                        }
                    ) {
                        Text("Hromadn\u00e1 akce")
                    }
                    TextButton(
                        onClick = { showMoveDialog.value = true },
                        enabled = !isRefreshing.value && !isLoading.value,
                    ) {
                        Text("P\u0159esunout")
                    }
                    TextButton(onClick = { showExportDialog.value = true }) {
                        Text("Export")
                    }
                    TextButton(onClick = { showHistoryDialog.value = true }) {
                        Text("Historie")
                    }
                }
                // Arguments are positional and must match the parameter order of
                // showReservationDetail. The manager flag is false when organization is null.
                showReservationDetail(
                    value,
                    detailTab.value,
                    includeCancelled.value,
                    isRefreshing.value || isLoading.value,
                    { detailTab.value = it },
                    { controller.onIncludeCancelledChange(it, includeCancelled, isLoading) },
                    { selectedReservation.value = it },
                    {
                        shareAll.value = true
                        showShareDialog.value = true
                    },
                    organization != null && organization.isManager,
                    { reservationToShow.value = it },
                    {
                        // Reloads the selected event's detail in the given scope, passing the
                        // holders for refreshing, title, subtitle and the cancelled toggle.
                        refreshEventDetail(
                            organization, scope, eventSummary, isRefreshing, title,
                            application, includeCancelled, context, subtitle
                        )
                    },
                    { reservation, ride, seats ->
                        title.value = null
                        // Stores reservation, ride and seats together as a Triple so that a single
                        // holder carries the whole seat change. The title is cleared first, which
                        // hides the header.
                        seatChange.value = Triple(reservation, ride, seats)
                    },
                    {
                        title.value = null
                        // The title is cleared here too before the reservation to pay is stored,
                        // so the header disappears while payment is open.
                        reservationToPay.value = it
                    },
                    { reservationToConfirm.value = it },
                    {
                        // The controller gets nearly every holder, including the query, filter,
                        // detail, scan result and selection, so that confirming can update list
                        // state and detail state together. The device id and scope are passed
                        // along as well.
                        controller.confirmReservation(
                            it, organization, scope, eventSummary, isRefreshing, title, application,
                            subtitle, reservationToConfirm, filterState, includeCancelled, query,
                            isLoading, eventDetail, scanResult, deviceId, selectedReservation
                        )
                    },
                    { reservation, changes ->
                        controller.updateReservation(
                            reservation, changes, scope, application, organization, deviceId,
                            isRefreshing, eventSummary, isSaving, saveError, editedReservation, title,
                            subtitle, selectedReservation, eventDetail, filterState, includeCancelled,
                            query, isLoading, scanResult
                        )
                    },
                    { reservationToMove.value = it },
                    { showCloseConfirm.value = true },
                )
            }
        }
    }
}
