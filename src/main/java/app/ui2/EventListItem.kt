/*
 * Builds the per-row renderer for a lazy list of managed events, binding each list-wide callback
 * to the event at the row's index before passing it to the inline event item content.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.ManagedEventDto
import java.time.LocalDate

/**
 * Returns a composable lambda that takes an item index and reads events[index], so the index must
 * lie within the list. Each callback is wrapped so the inner content needs no event argument.
 * Selection is true only when selectedId equals the event's id, so a null selectedId selects no
 * row. onGallery gets the list-level readOnly flag, not the per-event combined flag. onFileAction
 * gets the event's own id as its string. onExtra stays null when none is supplied.
 */
internal fun eventListItem(
    events: List<ManagedEventDto>,
    compact: Boolean,
    readOnly: Boolean,
    onEdit: (ManagedEventDto) -> Unit,
    onDelete: (ManagedEventDto) -> Unit,
    onCancel: (ManagedEventDto) -> Unit,
    onCopy: (ManagedEventDto) -> Unit,
    onRemove: (ManagedEventDto) -> Unit,
    onRestore: (ManagedEventDto) -> Unit,
    onDateChange: (ManagedEventDto, LocalDate) -> Unit,
    onTimeChange: (ManagedEventDto, String) -> Unit,
    highlight: Boolean,
    onShare: (ManagedEventDto) -> Unit,
    onReport: (ManagedEventDto) -> Unit,
    onAttach: (ManagedEventDto, String) -> Unit,
    onDetach: (ManagedEventDto, String) -> Unit,
    onViewMedia: (ManagedEventDto) -> Unit,
    selectedId: String?,
    onPreview: (ManagedEventDto) -> Unit,
    onFileAction: (ManagedEventDto, String) -> Unit,
    onGallery: (ManagedEventDto, Boolean) -> Unit,
    onExtra: ((ManagedEventDto) -> Unit)?,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val event = events[index]
    inlineManagedEventItemContent(
        event = event,
        compact = compact,
        // Editing is blocked when the whole list is read-only or the event itself forbids it.
        readOnly = readOnly || !event.canEditEvent,
        onEdit = { onEdit(event) },
        onDelete = { onDelete(event) },
        onCancel = { onCancel(event) },
        onCopy = { onCopy(event) },
        onRemove = { onRemove(event) },
        onRestore = { onRestore(event) },
        onDateChange = { date -> onDateChange(event, date) },
        onTimeChange = { time -> onTimeChange(event, time) },
        highlight = highlight,
        onShare = { onShare(event) },
        onReport = { onReport(event) },
        onAttach = { value -> onAttach(event, value) },
        onDetach = { value -> onDetach(event, value) },
        onViewMedia = { onViewMedia(event) },
        selected = selectedId == event.id,
        onPreview = { onPreview(event) },
        onFileAction = { onFileAction(event, event.id) },
        onGallery = { onGallery(event, readOnly) },
        onExtra = onExtra?.let { extra -> { extra(event) } },
    )
}
