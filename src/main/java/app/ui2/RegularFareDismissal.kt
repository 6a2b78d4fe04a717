package app.ui2

/** "Zrušit" of the fare editor (ServerDeniedSection): the edited form is dropped, as a forced refresh does. */
internal fun RegularFareViewModel.cancel() {
    remoteSource.refresh(true)
}

/**
 * "Zavřít" after the server refused access (ServerDeniedSection): the denial and its error go
 * away while the drafted form stays as it was, unlike [cancel].
 */
internal fun RegularFareViewModel.closeAfterServerDenied() {
    val store = remoteSource
    store._state.value = store._state.value.copy(denied = false, error = null)
}
