package app.ui2

/** A ticket field being edited: its label, key, data mapping and optional length limit. */
data class TicketFieldDraft(
    val label: String? = null,
    val fieldKey: String? = null,
    val mapping: String? = null,
    val limit: Long? = null,
)
