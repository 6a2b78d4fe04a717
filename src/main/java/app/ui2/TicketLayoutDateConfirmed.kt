package app.ui2

/**
 * Sets the date safety confirmation of the edited layout; like [TicketLayoutViewModel2.updateLayout],
 * a confirmation that differs from the loaded document marks the layout dirty.
 */
internal fun TicketLayoutViewModel2.setDateConfirmed(confirmed: Boolean) {
    val current = state.value
    state.value = current.copy(
        dateConfirmed = confirmed,
        dirty = current.layout != current.document?.layout || confirmed != current.document?.dateSafetyConfirmed,
    )
}
