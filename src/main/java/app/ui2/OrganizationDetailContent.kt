/*
 * Fills a LazyColumn with an organization detail screen. It adds an optional title, then a detail
 * block and a header section whose four callbacks are always present, then optional sections for
 * rides, description, vehicles, gallery, members and campaigns. Each optional section except
 * campaigns needs both its show flag and non-empty data. A section title is added only together
 * with its rows, so an empty section leaves no lone heading. Items appear on screen in the order
 * they are added here.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.data.PublicOrganizationDetailDto

/**
 * A true show flag does not force a section to appear, because each section also checks its own
 * data. For example, showVehicles = true with no vehicles adds nothing.
 */
class OrganizationDetailContent(
    private val title: String?,
    private val showList: Boolean,
    private val contentState: PublicOrganizationContent,
    private val showDescription: Boolean,
    private val detail: PublicOrganizationDetailDto,
    private val showVehicles: Boolean,
    private val showGallery: Boolean,
    private val showMembers: Boolean,
    private val onHeaderPrimary: (Any?) -> Unit,
    private val onHeaderSecondary: (Any?) -> Unit,
    private val onHeaderTertiary: (Any?) -> Unit,
    private val onHeaderQuaternary: (Any?) -> Unit,
    private val onRideAction: (Any?) -> Unit,
    private val expandedIds: Set<String>,
    private val onMemberAction: (Any?, Any?) -> Unit,
    private val onGalleryAction: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyListScope: LazyListScope) {
        val `$this$LazyColumn` = LazyListScope
        // Only null skips the title, so a blank title string still gets an item.
        if (title != null) {
            `$this$LazyColumn`.item {
                EventSupportSection(title, 8)
            }
        }
        // The detail block and the header section below are added on every call, whatever the
        // flags say.
        `$this$LazyColumn`.item {
            OrganizationDetailContent2(detail, 0)
        }
        `$this$LazyColumn`.item {
            ScreenSectionContent(
                detail,
                onHeaderPrimary,
                onHeaderSecondary,
                onHeaderTertiary,
                onHeaderQuaternary,
                11,
            )
        }
        // Rides are read from contentState, not from detail, so their presence does not depend on
        // what the organization DTO holds.
        if (showList && contentState.rides.isNotEmpty()) {
            `$this$LazyColumn`.item {
                SectionTitle(SegmentFields.ridesTitle)
            }
            val list = contentState.rides
            val keySelector = ItemKeyMapper(17)
            // Rows are keyed by IndexedItemKey so Compose can keep row state when rides move.
            `$this$LazyColumn`.items(
                count = list.size,
                key = IndexedItemKey(17, keySelector, list),
                contentType = IndexedContentType(false, 14, list),
            ) { i ->
                ListItemContent5(11, onRideAction, list)(this, i)
            }
        }
        // isBlank treats a whitespace-only description as absent. The same composable is used as
        // for the detail block above, with a different int argument.
        if (showDescription && !detail.description.isBlank()) {
            `$this$LazyColumn`.item {
                OrganizationDetailContent2(detail, 2)
            }
        }
        // Vehicle rows get expandedIds, so whether a row is expanded comes from the caller's set
        // and not from any state held in this class.
        if (showVehicles && detail.vehicles.isNotEmpty()) {
            `$this$LazyColumn`.item {
                SectionTitle(SegmentFields.vehiclesTitle)
            }
            val list = detail.vehicles
            val keySelector = ItemKeyMapper(14)
            `$this$LazyColumn`.items(
                count = list.size,
                key = IndexedItemKey(18, keySelector, list),
                contentType = IndexedContentType(false, 15, list),
            ) { i ->
                FleetListItemContent(list, expandedIds, onMemberAction, detail, 3)(this, i, currentComposer, 0)
            }
        }
        if (showGallery) {
            val gallery = contentState.gallery
            // The heading shows if there are photos or videos, but only photos become rows. With
            // videos and no photos, the section has a title, zero photo rows and the trailing
            // item.
            if (gallery.photos.isNotEmpty() ||
                gallery.videos.isNotEmpty()
            ) {
                `$this$LazyColumn`.item {
                    SectionTitle(SegmentFields.galleryTitle)
                }
                // Only the first four photos are previewed here.
                val list = gallery.photos.take(4)
                val keySelector = ItemKeyMapper(15)
                // take(4) on a list of two photos gives two rows; on ten photos it gives four.
                `$this$LazyColumn`.items(
                    count = list.size,
                    key = IndexedItemKey(15, keySelector, list),
                    contentType = IndexedContentType(false, 12, list),
                ) { i ->
                    LazyItemRenderer2(15, list)(this, i)
                }
                // This trailing item is added whenever the gallery heading is, even when there are
                // no photo rows.
                `$this$LazyColumn`.item {
                    DetailCallbackContent(9, onMemberAction, detail)
                }
            }
        }
        if (showMembers && detail.members.isNotEmpty()) {
            `$this$LazyColumn`.item {
                SectionTitle(SegmentFields.membersTitle)
            }
            val list = detail.members
            val keySelector = ItemKeyMapper(16)
            `$this$LazyColumn`.items(
                count = list.size,
                key = IndexedItemKey(16, keySelector, list),
                contentType = IndexedContentType(false, 13, list),
            ) { i ->
                LazyItemRenderer2(16, list)(this, i)
            }
        }
        // Campaigns have no show flag and appear whenever contentState holds at least one.
        if (contentState.campaigns.isNotEmpty()) {
            `$this$LazyColumn`.item {
                ComposableSlotContent(
                    onGalleryAction,
                    detail,
                    contentState,
                    16,
                )
            }
        }
    }
}
