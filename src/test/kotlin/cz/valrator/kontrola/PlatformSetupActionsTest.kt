package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Správa platformy" as the superuser spravce: a new superuser in "Účty" (POST system/superusers/),
 * an organisation created (POST system/organizations/) and one archived from its editor
 * (POST system/organizations/{id}/archive/), the SMS
 * gateway saved in "Nastavení" through AdminEditorDialog and GatewaySettingsSaver (PUT system/settings/sms/) and a test SMS queued (POST system/settings/sms/actions/), a client's scope approved in "Integrace"
 * (PUT system/integrations/{id}/).
 */
@RunWith(RobolectricTestRunner::class)
class PlatformSetupActionsTest : AppStartTest() {

    private fun openPlatform() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Správa platformy")
        rule.waitForText("Upravit")
    }

    private fun fillSuperuser(repeated: String) {
        openPlatform()
        rule.onNodeWithText("Účty").performClick()
        rule.waitForText("Superadmini: spravce")
        rule.onNodeWithText("Nový superadmin").performClick()
        listOf("Uživatelské jméno" to "dvorak", "Jméno" to "Karel", "Příjmení" to "Dvořák", "E-mail" to "karel.dvorak@example.org",
            "Heslo nového superadmina" to "Superadmin-2026", "Heslo znovu" to repeated, "Vaše heslo" to "Spravce-2026",
        ).forEach { (label, text) -> rule.onNodeWithText(label).performScrollTo().performTextInput(text) }
        rule.onNodeWithText("Vytvořit superadmina").performScrollTo().performClick()
    }

    @Test
    fun aNewSuperuserJoinsTheList() {
        fillSuperuser("Superadmin-2026")
        rule.waitForText("Superadmin byl vytvořen.")
        rule.waitForText("Superadmini: spravce, dvorak")
    }

    @Test
    fun aSuperuserWhosePasswordsDifferIsRefused() {
        fillSuperuser("Superadmin-2027")
        rule.waitForText("Hesla se neshodují.")
        rule.onNodeWithText("Vytvořit superadmina").assertExists()
    }

    @Test
    fun anArchivedOrganizationIsInactiveAndInTheTrash() {
        openPlatform()
        rule.onNodeWithText("Upravit").performScrollTo().performClick()
        rule.onNodeWithText("Archivovat").performScrollTo().performClick()
        rule.waitForText("Spolek byl přesunut do koše.")
        rule.waitForText("shz-ukazkov · neaktivní")
        rule.onNodeWithText("Koš").performClick()
        rule.waitForText("Koš: 3")
        rule.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("Spolek: Spolek historické železnice Ukázkov"))
    }

    private fun createOrganization(slug: String) {
        openPlatform()
        rule.onNodeWithText("Nový spolek").performClick()
        rule.onNodeWithText("Název").performTextInput("Spolek přátel úzkokolejky")
        rule.onNodeWithText("Adresa v URL").performTextInput(slug)
        rule.onNodeWithText("Správce spolku").performScrollTo().performClick()
        rule.onNodeWithText("Marie Dvořáková").performClick()
        rule.onNodeWithText("Uložit spolek").performScrollTo().performClick()
    }

    @Test
    fun aNewOrganizationJoinsTheList() {
        createOrganization("uzkokolejka")
        rule.waitForText("Spolek byl uložen.")
        // The list loaded again, below the first organisation.
        rule.waitUntil(20_000) { runCatching { rule.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("uzkokolejka · aktivní")) }.isSuccess }
    }

    @Test
    fun aNewOrganizationNeedsAnAddressNoOtherHolds() {
        createOrganization("shz-ukazkov")
        rule.waitForText("Adresu shz-ukazkov už používá jiný spolek.")
        rule.onNodeWithText("Uložit spolek").assertExists()
    }

    private fun openSettings() {
        openPlatform()
        rule.onNodeWithText("Nastavení").performScrollTo().performClick()
        rule.waitForText("Kolejové toulky")
        // The SMS gateway (its user in AdminEditorDialog) is loaded after the site and mail settings.
        rule.waitForText("ktoulky")
    }

    private fun saveGateway() = rule.onNodeWithText("Uložit SMS bránu").performScrollTo().performClick()

    @Test
    fun theSmsGatewayIsSavedAndLoadedAgain() {
        openSettings()
        rule.onNodeWithText("Uživatel").performScrollTo().performTextReplacement("toulky-sms")
        saveGateway()
        rule.waitForText("SMS brána byla uložena.")
        // The section was loaded again from the server.
        rule.onNodeWithText("ktoulky", substring = true).assertDoesNotExist()
        rule.onNodeWithText("toulky-sms", substring = true).assertExists()
    }

    @Test
    fun aVoiceRingTimeAbove180SecondsIsRefused() {
        openSettings()
        rule.onNodeWithText("Používat nové GateSMS v3").performScrollTo().performClick()
        rule.onNodeWithText("Nabízet hlasové zprávy").performScrollTo().performClick()
        rule.onNodeWithText("Čekání na zvednutí (5–180 s)").performScrollTo().performTextReplacement("200")
        saveGateway()
        rule.waitForText("Čekání na zvednutí musí být 5 až 180 s.")
    }

    private fun sendTestSms(phone: String) {
        openSettings()
        rule.onNodeWithText("Telefon pro zkušební SMS").performScrollTo().performTextInput(phone)
        rule.onNodeWithText("Text zkušební SMS").performScrollTo().performTextInput("Zkouška brány")
        rule.onNodeWithText("Poslat zkušební SMS").performScrollTo().performClick()
    }

    @Test
    fun aTestSmsIsQueued() {
        sendTestSms("+420600111222")
        rule.waitForText("Zkušební SMS pro +420600111222 je ve frontě.")
    }

    @Test
    fun aTestSmsNeedsAnInternationalPhone() {
        sendTestSms("600")
        // KotlinSendTestSms shows the failure's own message (getErrorMessage), not the server's detail.
        rule.waitForText("HTTP 400")
        rule.onNodeWithText("je ve frontě", substring = true).assertDoesNotExist()
    }

    @Test
    fun aClientsPendingScopeIsApproved() {
        openPlatform()
        rule.onNodeWithText("Integrace").performScrollTo().performClick()
        rule.waitForText("Povoleno: events:read · čeká: reservations:write")
        rule.onNodeWithText("Schválit").performScrollTo().performClick()
        rule.waitForText("Povoleno: events:read, reservations:write")
        rule.onNodeWithText("Schválit").assertDoesNotExist()
    }

    private fun saveOfficialGrapp(confirmPermission: Boolean) {
        openPlatform()
        rule.onNodeWithText("Atlas a GRAPP").performScrollTo().performClick()
        rule.waitForText("GRAPP: zdroj public")
        rule.onNodeWithText("Oficiální zdroj: ne").performScrollTo().performClick()
        listOf("Adresa oficiálního zdroje" to "https://grapp.example/api", "UIC odesílatele" to "5400", "Přihlášení" to "ktoulky")
            .forEach { (label, text) -> rule.onNodeWithText(label).performScrollTo().performTextInput(text) }
        if (confirmPermission) rule.onNodeWithText("Oprávnění potvrzeno: ne").performScrollTo().performClick()
        rule.onNodeWithText("Uložit GRAPP").performScrollTo().performClick()
    }

    @Test
    fun theOfficialGrappSourceIsSaved() {
        saveOfficialGrapp(confirmPermission = true)
        rule.waitForText("GRAPP nastavení bylo uloženo.")
        rule.waitForText("GRAPP: zdroj official")
    }

    @Test
    fun theOfficialGrappSourceNeedsThePermissionConfirmed() {
        saveOfficialGrapp(confirmPermission = false)
        rule.waitForText("Oficiální zdroj potřebuje adresu https, čtyřmístné UIC odesílatele, přihlášení a potvrzené oprávnění.")
    }
}
