package app.ui2

import cz.valrator.kontrola.M131Application

private suspend fun loadConversations(
    application: M131Application,
) {
    // The response and any failure are not used here.
    runCatching {
        // Fetches one page of conversations, with the result discarded.
        application.repository.internalConversations(true, 1)
    }
}
