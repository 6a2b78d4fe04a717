package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Správa platformy" → "Nastavení" as the superuser spravce: the site settings saved by the
 * first-commit SiteSettingsUpdater (PUT system/settings/site/) and a mail profile by
 * MailProfileUpdater (PUT system/settings/mail/{brand}/), each loaded again from the server.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformSiteSettingsTest : AppStartTest() {

    private fun openSettings() {
        rule.openPlatformSection("Nastavení")
        rule.waitForText("KTOULKY")
    }

    @Test
    fun theSiteNameAndAMailSenderAreSavedAndLoadedAgain() {
        openSettings()
        rule.onNodeWithText("site_name").performScrollTo().performTextReplacement("Toulky po kolejích")
        rule.onNodeWithText("Uložit nastavení webu").performScrollTo().performClick()
        rule.waitForText("Nastavení webu bylo uloženo.")
        rule.waitForText("Toulky po kolejích")
        rule.onNodeWithText("main: from_email").performScrollTo().performTextReplacement("jizdy@app.example")
        rule.onNodeWithText("Uložit poštu main").performScrollTo().performClick()
        rule.waitForText("Poštovní profil byl uložen.")
        rule.waitForText("jizdy@app.example")
    }

    @Test
    fun aSupportAddressThatIsNoEmailIsRefused() {
        openSettings()
        rule.onNodeWithText("support_email").performScrollTo().performTextReplacement("podpora")
        rule.onNodeWithText("Uložit nastavení webu").performScrollTo().performClick()
        rule.waitForText("Neplatný e-mail podpory.")
    }
}
