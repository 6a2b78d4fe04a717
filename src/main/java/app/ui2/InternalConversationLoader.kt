/*
 * Fetches internal conversations, maps their results through the announcement store, and passes
 * the mapped list to the application's message notifications.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

internal class InternalConversationLoader(
    private val application: M131Application,
) {
    suspend fun load() {
        // Any failure is ignored.
        runCatching {
            val conversations = application.repository.internalConversations(true, 1)
            application.showMessageNotifications(
                application.internalMessageAnnouncementStore.mapResults(conversations.results),
            )
        }
    }
}
