/*
 * Draws an organization screen as a row of tab chips, an optional headline and subheadline, and
 * one body chosen by `visibility`. The class keeps no state of its own. Every value it shows or
 * changes is a `MutableState` handed in from outside, so reading `.value` here makes Compose
 * redraw when the owner changes it. The tab bodies get lambdas that either write back into those
 * states or call the `handle…` functions with them. The spinner takes the body's place only while
 * loading with nothing loaded yet.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.FundraisingReviewQueueDto
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import cz.valrator.kontrola.data.TicketProductRevisionDto
import kotlinx.coroutines.CoroutineScope

/**
 * Each `MutableState` is shared with the caller and with the tab lambdas. Several parameters named
 * like callbacks (`onRevision`, `onDismiss`, `onAction`, `onExport`) are states that the lambdas
 * below assign to.
 */
class OrganizationContent(
    private val viewModel: CoroutineScope,
    private val app: M131Application,
    private val organization: OrganizationEntity?,
    private val filterState: MutableState<Audience>,
    private val onRetry: (Long, Long) -> Unit,
    private val title: String?,
    private val note: MutableState<String?>,
    private val reason: String?,
    private val sourceName: String,
    private val sourceTag: String,
    private val sourceDetail: String,
    private val context: Context,
    private val visibility: MutableState<Audience>,
    private val isReadOnly: Boolean,
    private val galleryPhotos: MutableState<List<GalleryPhotoDto>>,
    private val headlineState: MutableState<String?>,
    private val subheadlineState: MutableState<String?>,
    private val isLoading: MutableState<Boolean>,
    private val supportEvents: MutableState<List<FundraisingEventSupportDto>>,
    private val overview: MutableState<OrganizationFundraisingOverviewDto?>,
    private val reviewQueue: MutableState<FundraisingReviewQueueDto?>,
    private val selectedEvent: MutableState<FundraisingEventSupportDto?>,
    private val eventSelectionState: MutableState<Long?>,
    private val selectedReview: MutableState<Long?>,
    private val detailState: MutableState<Long?>,
    private val approvalState: MutableState<TicketProductRevisionDto?>,
    private val onRevision: MutableState<TicketProductRevisionDto?>,
    private val onDismiss: MutableState<TicketProductRevisionDto?>,
    private val onAction: MutableState<Boolean>,
    private val showDetails: MutableState<Boolean>,
    private val onExport: MutableState<Boolean>,
    private val selectionState: MutableState<Boolean>,
) {
    // Called with the scaffold's inner padding, so the content sits clear of the bars.
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        ) {
            // Tab chips; management and review tabs are hidden in read-only mode
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The PUBLIC chip is always shown, so every user has at least one tab to pick.
                FilterChip(
                    selected = visibility.value == Audience.PUBLIC,
                    onClick = { visibility.value = Audience.PUBLIC },
                    label = { Text(Audience.PUBLIC.name) },
                )
                // This chip hides when there are no gallery photos, but `visibility` is not reset.
                // If it already holds MANAGEMENT, the body below still draws the management tab
                // without its chip.
                if (!isReadOnly && galleryPhotos.value.isNotEmpty()) {
                    FilterChip(
                        selected = visibility.value == Audience.MANAGEMENT,
                        onClick = { visibility.value = Audience.MANAGEMENT },
                        label = { Text(Audience.MANAGEMENT.name) },
                    )
                }
                // This calls `app.currentUser()` on every recomposition. It is also called again
                // in the MANAGEMENT and REVIEW branches.
                if (!isReadOnly && app.currentUser().isSuperuser) {
                    FilterChip(
                        selected = visibility.value == Audience.REVIEW,
                        onClick = { visibility.value = Audience.REVIEW },
                        label = { Text(Audience.REVIEW.name) },
                    )
                }
            }

            // A null headline draws nothing, so setting `headlineState` to null clears the
            // message. The handlers below receive `headlineState` to post text here.
            headlineState.value?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = HeadlineColor,
                    fontWeight = FontWeight.Bold,
                )
            }
            subheadlineState.value?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = SubheadlineColor,
                    fontWeight = FontWeight.Bold,
                )
            }

            // The spinner needs every source to be empty. For example, if `overview` is already
            // set and `isLoading` is true, the chosen tab is drawn instead. That keeps old data on
            // screen during a reload.
            if (isLoading.value && supportEvents.value.isEmpty() && overview.value == null && reviewQueue.value == null) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else when (visibility.value) {
                Audience.PUBLIC -> {
                    // The second argument reads `selectedEvent`, but the selection lambda writes
                    // `eventSelectionState`. The selection therefore shows up here only if
                    // something else copies one state into the other.
                    PublicSupportTab(
                        supportEvents.value,
                        selectedEvent.value,
                        { eventSelectionState.value = it },
                        { event -> handleSupportEvent(viewModel, isLoading, headlineState, app, supportEvents, event) },
                        { selectedReview.value = it },
                    )
                }

                Audience.MANAGEMENT -> {
                    // `organization?.id` passes null when no organization is loaded. The tab must
                    // accept a missing id.
                    ManagementTab(
                        app,
                        galleryPhotos.value,
                        organization?.id,
                        { filterState.value = it },
                        overview.value,
                        onRetry,
                        { detailState.value = null },
                        { approvalState.value = null },
                        { onRevision.value = it },
                        { selectedReview.value = it },
                        { detailState.value = it },
                        { onDismiss.value = it },
                        { onAction.value = it },
                        { _, _ -> onAction.value = true },
                        { first, second ->
                            handleManagementSave(
                                title,
                                viewModel,
                                showDetails,
                                app,
                                subheadlineState,
                                isLoading,
                                headlineState,
                                reason,
                                overview,
                                note,
                                sourceName,
                                detailState,
                                first,
                                second,
                            )
                        },
                        { onExport.value = it },
                        app.currentUser().access,
                    )
                }

                Audience.REVIEW -> {
                    // The details flag is passed by value. The tab redraws when `showDetails`
                    // changes, and `handleReviewItem` gets the state itself so it can change it.
                    ReviewQueueTab(
                        reviewQueue.value,
                        app.currentUser().access,
                        showDetails.value,
                        sourceTag,
                        sourceDetail,
                        { handleReviewMessage(context, headlineState, it) },
                        { handleReviewItem(viewModel, showDetails, headlineState, app, context, it) },
                        { _, _ -> selectionState.value = true },
                        { _, _ -> selectionState.value = true },
                        { _, _ -> selectionState.value = true },
                        { _, _ -> selectionState.value = true },
                    )
                }
            }
        }
    }

    // The two labels are built once and shared by every instance. The save label is a `RowScope`
    // extension, so it can only be placed inside a row content slot, such as a button's.
    companion object {
        /** ContentLambda7's save (kind 4) and submit (kind 5) button labels. */
        val saveLabel: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Uložit") }
        val submitLabel: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.Text("Odeslat") }
    }
}
