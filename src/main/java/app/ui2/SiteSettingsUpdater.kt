/*
 * Wraps one suspending repository call that stores system site settings. run passes the context,
 * the settings map and vm's five media selections (header logo, background, trains header logo,
 * trains background and QR logo) to updateSystemSiteSettings.
 */
package app.ui2

import android.content.Context
import cz.valrator.kontrola.M131Application

internal class SiteSettingsUpdater(
    private val application: M131Application,
    private val context: Context,
    private val settingsMap: Map<String, String>,
    private val vm: SiteMediaSelection,
) {
    suspend fun run() {
        application.repository.updateSystemSiteSettings(
            context,
            settingsMap,
            vm.headerLogo,
            vm.background,
            vm.trainsHeaderLogo,
            vm.trainsBackground,
            vm.qrLogo,
        )
    }
}
