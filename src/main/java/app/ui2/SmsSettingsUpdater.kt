/*
 * Sends the given SMS settings map to the application's repository; any failure propagates to
 * whoever invokes it.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

class SmsSettingsUpdater(
    private val app: M131Application,
    private val settings: Map<String, String>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        app.repository.updateSystemSmsSettings(settings)
    }
}
