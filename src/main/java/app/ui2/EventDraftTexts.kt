package app.ui2

import cz.valrator.kontrola.data.SavedEventDraftDto

/**
 * Texts of a saved event draft's card (EventListScreens.draftItem).
 */

/** The draft's editor state for its chip: changes to an existing event, or a new event. */
fun event_editor_state_label(draft: SavedEventDraftDto): String =
    if (draft.sourceEventId != null) "Úprava akce" else "Nová akce"

/** The title kept in the draft; a blank one reads "Bez názvu". */
fun event_draft_snapshot_title(draft: SavedEventDraftDto): String = draft.title.ifBlank { "Bez názvu" }

/** The draft's summary line as the server labels its last change; empty without one. */
fun event_draft_snapshot_line(draft: SavedEventDraftDto): String = draft.updatedLabel.orEmpty()
