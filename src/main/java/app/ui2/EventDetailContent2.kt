/*
 * Builds the lazy-list content of an event detail screen as a function over LazyListScope. It
 * emits a departure summary first, then optional booking, cover, info, program, practical,
 * timetable and fare sections, each shown only when the event has that data. After these come a
 * photo grid, the regular line, ride and service lists, the reminder button and fundraising
 * actions. Click callbacks and shared mutable states pass through to the item composables
 * unchanged.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicGalleryDto
import cz.valrator.kontrola.data.PublicProfileDto
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

internal class EventDetailContent2(
    private val event: PublicCatalogEventDto,
    private val list: ArrayList<PublicCatalogRideDto>,
    private val list1: ArrayList<PublicCatalogRideDto>,
    private val onBookingClick: (Any?) -> Unit,
    private val onRouteClick: (Any?) -> Unit,
    private val onInfoClick: (Any?) -> Unit,
    private val onCalendarClick: (Any?) -> Unit,
    private val onPhotoClick: (Any?, Any?, Any?) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val application: M131Application,
    private val profile: PublicProfileDto?,
    private val bookingEnabled: Boolean,
    private val onBookingAction: () -> Unit,
    private val seatCounts: Map<String, Any>,
    private val expandedIds: MutableSet<String>,
    private val selectedDate: androidx.compose.runtime.MutableState<Any?>,
    private val timetableState: androidx.compose.runtime.MutableState<Any?>,
    private val timetablePdf: androidx.compose.runtime.MutableState<Any?>,
    private val galleryState: androidx.compose.runtime.MutableState<PublicGalleryDto>,
    private val fundraisingState: androidx.compose.runtime.MutableState<FundraisingEventSupportDto?>,
    private val onDonate: () -> Unit,
    private val onCampaigns: () -> Unit
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(it: androidx.compose.foundation.lazy.LazyListScope) {
        with(it) {
        val event = event
        val scope = scope
        // The cover falls back to heroUrl when posterUrl is blank, so no cover item appears only
        // when both are blank.
        val photoUrl = event.posterUrl.ifBlank { event.heroUrl }
        it.item(key = "departure-summary") { DepartureSummaryCard(event, onBookingClick, onRouteClick, onInfoClick) }
        // The booking section appears if the event has station services or station pickups.
        if (event.stationServices.isNotEmpty() || event.stationPickups.isNotEmpty()) item(key = "station-booking") { EventBookingSection(application, event, bookingEnabled, profile, selectedDate, onBookingAction, seatCounts) }
        if (photoUrl.isNotBlank()) item { EventCoverImage(photoUrl, event) }
        item { EventBasicInfo(event) }
        if (event.experienceProgram.isNotBlank()) item { EventProgramSection(event) }
        if (event.practicalInfo.isNotBlank()) item { EventPracticalInfo(event) }
        if (event.timetablePdfUrl.isNotBlank()) {
            item { EventTimetableSection(timetableState, timetablePdf, scope, application, event, context) }
        }
        if (event.fareTablePdfUrl.isNotBlank()) item { EventFareTableSection(context, event) }
        // The gallery header and summary items are emitted only when there is at least one photo
        // or video. With videos but no photos, the grid produces no rows.
        val photos = galleryState.value.photos; val videos = galleryState.value.videos
        if (photos.isNotEmpty() || videos.isNotEmpty()) {
            item { MediaGallerySection() }
            // Photos are grouped into rows of four. chunked never yields an empty group, so
            // first() always has an element, and each row is keyed by its first photo's id.
            items(items = photos.chunked(4), key = { item -> item.first().id }) { item ->
                Row(modifier = Modifier.fillMaxWidth().padding(bottom = Dp(6.0f)), horizontalArrangement = Arrangement.spacedBy(Dp(6.0f))) {
                    item.forEach { photo -> PhotoThumbnail(this, photo, modifier = Modifier.weight(1.0f).fillMaxHeight()) }
                    // Spacers pad a short last row so thumbnails keep the same width. For example,
                    // 10 photos give rows of 4, 4 and 2, and the last row gets 2 spacers.
                    repeat(4 - item.size) { filler -> androidx.compose.foundation.layout.Spacer(Modifier.weight(1.0f).fillMaxHeight()) }
                }
            }
            item { ScheduleSummaryContent(onPhotoClick, event) }
        }
        val regularLine = event.regularLine
        if (regularLine != null) item { VerifiedRegularLineContent(regularLine) }
        if (list.isNotEmpty()) {
            item { ProfileSectionTitle("Jízdy") }
            // Ride ids serve as item keys here and in the list1 section. A LazyList requires keys
            // to be unique across all its items, so the two lists must not share an id.
            items(items = list, key = { it.id }) { rideKind -> RideCard(rideKind, onRouteClick, onInfoClick, expandedIds, onPhotoClick) }
        }
        // Regular services come from the event itself, unlike the two ride lists, which are passed
        // in.
        if (event.regularServices.isEmpty().not()) {
            item { ProfileSectionTitle("Pravidelné služby") }
            items(items = event.regularServices, key = { it.id }) { recurringService -> RecurringServiceCard(application, event, recurringService, onRouteClick, onInfoClick) }
        }
        if (list1.isNotEmpty()) {
            item { ProfileSectionTitle("Nabídky a akce") }
            items(items = list1, key = { it.id }) { rideKind -> RideCard(rideKind, onRouteClick, onInfoClick, expandedIds, onPhotoClick) }
        }
        // The button appears only for events that are neither archived nor in catalogState
        // "elapsed".
        if (event.isArchive.not() && event.catalogState != "elapsed") item { Button(LazyNavBar2(onCalendarClick, 2), modifier = Modifier.fillMaxWidth().padding(top = Dp(16.0f)).heightIn(min = Dp(48.0f)), shape = RoundedCornerShape(Dp(8.0f))) { Text("Začít mi chybět", fontWeight = FontWeight.SemiBold) } }
        // Fundraising items appear only once the state is non-null, and each flag independently
        // adds its own button.
        fundraisingState.value?.let { state ->
            if (state.directSupportEnabled) item { ProfileActionButton("Chci přispět na provoz", "Otevřít osobní QR platbu komunitního dopravce.", Icons.Default.Favorite, Color(7513204), onDonate) }
            if (state.showCampaignsEnabled) item { ProfileActionButton("Aktuální sbírky", "Zobrazit vybrané komunitní projekty a jejich průběh.", Icons.Default.KeyboardArrowUp, Color(1736425), onCampaigns) }
        }
        }
    }
}
