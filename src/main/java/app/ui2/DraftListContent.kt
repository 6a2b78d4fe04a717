/*
 * Fills a lazy list of managed events by being applied to a LazyListScope. Items are added in a
 * fixed order: the filter panel, then a drafts header, draft rows and paging bar when a draft page
 * exists and drafts are not hidden, then either a loading row or an empty-organization hint, then
 * a header and rows for pending events, then the regular event rows, and a bottom spacer. It keeps
 * no state of its own; every value and callback it holds is passed straight to the row and panel
 * composables, with pickerExpanded handed to the filter panel so the picker's open state lives
 * with the caller.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventFilterDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SavedEventDraftDto
import cz.valrator.kontrola.data.SavedEventDraftPageDto

/**
 * Implements the plain function type so an instance can be used directly as the content block of a
 * lazy list.
 */
class DraftListContent(
    private val draftPage: SavedEventDraftPageDto?,
    private val draftsHidden: Boolean,
    private val loading: Boolean,
    private val events: List<ManagedEventDto>,
    private val pendingEvents: List<ManagedEventDto>,
    private val organization: OrganizationEntity?,
    private val filter: ManagedEventFilterDto,
    private val query: String,
    private val busy: Boolean,
    private val onFilterChange: (ManagedEventFilterDto) -> Unit,
    private val mode: EventListMode,
    private val onModeChange: (EventListMode) -> Unit,
    private val onRefresh: () -> Unit,
    private val organizationOptions: ArrayList<OrganizationEntity>,
    private val pickerExpanded: MutableState<Boolean>,
    private val onOrganizationSelect: (OrganizationEntity) -> Unit,
    private val onDraftOpen: (SavedEventDraftDto) -> Unit,
    private val onDraftPageChange: (Int) -> Unit,
    private val onEventAction: (ManagedEventDto, Boolean) -> Unit,
    private val onEventOpen: (ManagedEventDto) -> Unit,
    private val onEventEdit: (ManagedEventDto) -> Unit,
    private val onEventCopy: (ManagedEventDto) -> Unit,
    private val onEventDelete: (ManagedEventDto) -> Unit,
    private val onEventShare: (ManagedEventDto) -> Unit,
    private val onEventCancel: (ManagedEventDto) -> Unit,
    private val onPublishChange: (ManagedEventDto, Boolean) -> Unit,
    private val onFeaturedChange: (ManagedEventDto, Boolean) -> Unit,
    private val compact: Boolean,
    private val onEventPreview: (ManagedEventDto) -> Unit,
    private val onEventReport: (ManagedEventDto) -> Unit,
    private val onCapacityChange: (ManagedEventDto, Boolean) -> Unit,
    private val onRegistrationChange: (ManagedEventDto, Boolean) -> Unit,
    private val onEventArchive: (ManagedEventDto) -> Unit,
    private val highlightedEventId: String,
    private val onEventHighlight: (ManagedEventDto) -> Unit,
    private val onVisibilityChange: (ManagedEventDto, Boolean) -> Unit,
    private val onEventRestore: (ManagedEventDto) -> Unit,
) : (LazyListScope) -> Unit {
    // Each call registers items in the order written here, and that order is the order they appear
    // on screen.
    override fun invoke(lazyItems: LazyListScope) {
        // The filter panel is always the first item, so it stays visible while loading or when
        // nothing matches.
        lazyItems.item {
            // The options list is passed with a widened type and the selection callback casts back
            // to OrganizationEntity, so the panel may only return elements taken from that list or
            // the cast throws.
            @Suppress("UNCHECKED_CAST")
            ManagedEventFilterPanel(
                draftsHidden,
                filter,
                query,
                busy,
                loading,
                onFilterChange,
                mode,
                onModeChange,
                onRefresh,
                organizationOptions as ArrayList<Any?>,
                v0.V_2.of(pickerExpanded),
                organization,
                { onOrganizationSelect(it as OrganizationEntity) },
            )(this, v0.n_2.of(currentComposer), 0)
        }
        // When the page is null or drafts are hidden, the whole drafts block is left out.
        if (draftPage != null && !draftsHidden) {
            lazyItems.item { DraftPageHeader(draftPage) }
            val drafts: List<SavedEventDraftDto> = draftPage.drafts
            // Lazy list keys must be unique across every item, so a draft id must not repeat or
            // equal any event id used below.
            lazyItems.items(drafts, key = { draft -> draft.id }) { draft ->
                SavedDraftRow(draft, onDraftOpen)
            }
            lazyItems.item {
                // The paging bar also receives the event list, not only the draft page.
                DraftPagingBar(draftPage, events, onDraftPageChange, loading)
            }
        }
        // The loading row appears only when both event lists are empty; once any event is present,
        // existing rows stay shown during a reload. The empty hint needs a selected organization,
        // so with a null organization and no events neither row is added.
        if (loading && events.isEmpty() && pendingEvents.isEmpty()) {
            lazyItems.item { LoadingEventsItem() }
        } else if (organization != null && events.isEmpty() && pendingEvents.isEmpty()) {
            lazyItems.item { EmptyOrganizationHint(filter, mode) }
        }
        // The pending header and its rows are added only when there is at least one pending event.
        if (!pendingEvents.isEmpty()) {
            lazyItems.item { PendingEventsHeader() }
            // An event present in both pendingEvents and events would register the same key twice,
            // which lazy lists do not allow.
            lazyItems.items(pendingEvents, key = { event -> event.id }) { event ->
                PendingEventRow(event, onEventAction)
            }
        }
        // Regular events are always added; an empty list simply adds no rows.
        lazyItems.items(events, key = { event -> event.id }) { event ->
            ManagedEventRow(
                event,
                busy,
                draftsHidden,
                onEventOpen,
                onEventEdit,
                onEventCopy,
                onEventDelete,
                onEventShare,
                onEventCancel,
                onPublishChange,
                onFeaturedChange,
                compact,
                onEventPreview,
                onEventReport,
                onCapacityChange,
                onRegistrationChange,
                onEventArchive,
                highlightedEventId,
                onEventHighlight,
                onEventAction,
                onVisibilityChange,
                onEventRestore,
            )
        }
        // The spacer is registered last so it always sits below every other item.
        lazyItems.item { ListBottomSpacer() }
    }
}
