/*
 * Sends the captured values to the repository's system mail profile update for profileId, from a
 * coroutine.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

internal class MailProfileUpdater(
    private val application: M131Application,
    private val profileId: String,
    private val profileValues: Map<String, Any?>
) {
    suspend fun run() {
        application.repository.updateSystemMailProfile(profileId, profileValues)
    }
}
