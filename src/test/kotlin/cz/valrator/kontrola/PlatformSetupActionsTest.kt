/*
 * Each test signs in as the superuser and drives the platform admin through Compose semantics
 * queries, waiting on visible texts because every save and reload finishes asynchronously.
 * Navigation helpers build on each other (openPlatform, then openSettings or openIntegrations,
 * then openPortalClient), so a later step can assume its section has loaded. Form helpers
 * (fillSuperuser, createOrganization, sendTestSms, saveOfficialGrapp) enter the same input every
 * time and take one argument that decides acceptance or refusal, so paired tests share their steps
 * and differ only in the text they wait for. Beyond the screen, one test reads stored state back
 * through managerPhoneCall and another inspects the share chooser and the gzip file it points to.
 */
package cz.valrator.kontrola

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import java.io.File
import java.util.zip.GZIPInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * "Správa platformy" as the superuser spravce: a new superuser in "Účty" (POST system/superusers/),
 * an organisation created (POST system/organizations/) and one archived from its editor
 * (POST system/organizations/{id}/archive/), the SMS
 * gateway saved in "Nastavení" through AdminEditorDialog and GatewaySettingsSaver (PUT system/settings/sms/) and a test SMS queued (POST system/settings/sms/actions/), a client's scope approved in "Integrace"
 * (PUT system/integrations/{id}/) and a key issued to it (POST system/integrations/{id}/keys/) in editorDialog, the
 * platform's emergency stop saved (PUT system/integrations/platform/), and
 * a rail atlas layer downloaded (DeleteRailAtlasLayerAction, GET system/rail/atlas/layers/{name}/) and shared.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformSetupActionsTest : AppStartTest() {

    /**
     * Waiting for the first "Upravit" means the organisation list has arrived; the helpers and
     * tests after it click in that list or in sections reached from it.
     */
    private fun openPlatform() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Správa platformy")
        rule.waitForText("Upravit")
    }

    /**
     * The value goes into "Heslo znovu": equal to the new password "Superadmin-2026", the
     * superuser is created; any other value gets the mismatch error.
     */
    private fun fillSuperuser(repeated: String) {
        openPlatform()
        rule.onNodeWithText("Účty").performClick()
        rule.waitForText("Superadmini: spravce")
        rule.onNodeWithText("Nový superadmin").performClick()
        // Each field is scrolled into view before typing because the form can be taller than the
        // screen, and performTextInput fails on a node that is not displayed.
        listOf("Uživatelské jméno" to "dvorak", "Jméno" to "Karel", "Příjmení" to "Dvořák", "E-mail" to "karel.dvorak@example.org",
            "Heslo nového superadmina" to "Superadmin-2026", "Heslo znovu" to repeated, "Vaše heslo" to "Spravce-2026",
        ).forEach { (label, text) -> rule.onNodeWithText(label).performScrollTo().performTextInput(text) }
        // The helper does not wait after submitting, so each caller waits for its own outcome: a
        // confirmation or an error.
        rule.onNodeWithText("Vytvořit superadmina").performScrollTo().performClick()
    }

    @Test
    fun aNewSuperuserJoinsTheList() {
        fillSuperuser("Superadmin-2026")
        rule.waitForText("Superadmin byl vytvořen.")
        // The summary line lists the logins in order, so the new one appears after the existing
        // superuser.
        rule.waitForText("Superadmini: spravce, dvorak")
    }

    @Test
    fun aSuperuserWhosePasswordsDifferIsRefused() {
        fillSuperuser("Superadmin-2027")
        // The form rejects the mismatch and the create button staying on screen shows the editor
        // was not closed.
        rule.waitForText("Hesla se neshodují.")
        rule.onNodeWithText("Vytvořit superadmina").assertExists()
    }

    @Test
    fun anArchivedOrganizationIsInactiveAndInTheTrash() {
        openPlatform()
        // The data file's first organisation (the second, another organisation, follows it).
        rule.onAllNodesWithText("Upravit").onFirst().performScrollTo().performClick()
        // Archiving is started from the editor opened by the click above, not from the list.
        rule.onNodeWithText("Archivovat").performScrollTo().performClick()
        rule.waitForText("Spolek byl přesunut do koše.")
        // The same row now reports the organisation as inactive instead of dropping it from the
        // list.
        rule.waitForText("shz-ukazkov · neaktivní")
        rule.onNodeWithText("Koš").performClick()
        // The trash count of 3 includes the archived organisation.
        rule.waitForText("Koš: 3")
        // The trash list is the last scrollable node on screen; performScrollToNode throws if no
        // matching entry exists, so this call is the assertion.
        rule.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("Spolek: Spolek historické železnice Ukázkov"))
    }

    /**
     * With a new slug the organisation is saved; with a slug the first organisation already uses,
     * the server refuses it and the editor stays open.
     */
    private fun createOrganization(slug: String) {
        openPlatform()
        rule.onNodeWithText("Nový spolek").performClick()
        rule.onNodeWithText("Název").performTextInput("Spolek přátel úzkokolejky")
        rule.onNodeWithText("Adresa v URL").performTextInput(slug)
        // "Správce spolku" opens a picker, and the next click chooses a person from it as the
        // organisation's manager.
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
        // This slug is the first organisation's, as its list row "shz-ukazkov · …" shows, so the
        // save is refused with the address named.
        createOrganization("shz-ukazkov")
        rule.waitForText("Adresu shz-ukazkov už používá jiný spolek.")
        rule.onNodeWithText("Uložit spolek").assertExists()
    }

    private fun openSettings() {
        openPlatform()
        // "Nastavení" may lie below the visible part of the platform menu, hence the scroll before
        // the click.
        rule.onNodeWithText("Nastavení").performScrollTo().performClick()
        rule.waitForText("Kolejové toulky")
        // The SMS gateway (its user in AdminEditorDialog) is loaded after the site and mail settings.
        rule.waitForText("ktoulky")
    }

    /**
     * Scrolls to the gateway's save button and clicks it; callers then wait for the confirmation
     * or for a validation message.
     */
    private fun saveGateway() = rule.onNodeWithText("Uložit SMS bránu").performScrollTo().performClick()

    @Test
    fun theSmsGatewayIsSavedAndLoadedAgain() {
        openSettings()
        // The gateway user is replaced so a reload can be told apart: afterwards the old value
        // must be gone and the new one shown.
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
        // These two switches are clicked before the ring time is typed, so the value is checked
        // together with voice messages.
        rule.onNodeWithText("Používat nové GateSMS v3").performScrollTo().performClick()
        rule.onNodeWithText("Nabízet hlasové zprávy").performScrollTo().performClick()
        // 200 lies above the 5–180 s range named in the label, so saving must be refused with the
        // range message.
        rule.onNodeWithText("Čekání na zvednutí (5–180 s)").performScrollTo().performTextReplacement("200")
        saveGateway()
        rule.waitForText("Čekání na zvednutí musí být 5 až 180 s.")
    }

    /**
     * The phone number decides the outcome: "+420600111222" is queued, while "600" is refused with
     * HTTP 400.
     */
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
        // No queued message may appear once the server has refused the number.
        rule.onNodeWithText("je ve frontě", substring = true).assertDoesNotExist()
    }

    private fun openIntegrations() {
        openPlatform()
        rule.onNodeWithText("Integrace").performScrollTo().performClick()
        // The portal client's name shows that the integration list has loaded.
        rule.waitForText("Rezervační portál Ukázkov")
    }

    /** "Integrace": the portal's row (ListItemContent5 kind 8) opens the client in editorDialog (GET system/integrations/{id}/). */
    private fun openPortalClient() {
        openIntegrations()
        // The first "Spravovat" belongs to the portal client, the first row in the list.
        rule.onAllNodesWithText("Spravovat")[0].performClick()
        rule.waitForText("Požadovaná oprávnění")
    }

    /** The editor's checkboxes: active, suspended, then the requested scopes (events:read, reservations:write). */
    private fun reservationsScope() = rule.onAllNodes(isToggleable())[3]

    @Test
    fun aClientsPendingScopeIsApproved() {
        openPortalClient()
        // Asserting off first makes sure the click turns the scope on rather than off.
        reservationsScope().assertIsOff().performScrollTo().performClick()
        rule.onNodeWithText("Provést").performScrollTo().performClick()
        rule.waitForText("Integrace byla upravena.")
        // After the save the list reloads; its buttons must exist again before the first one is
        // clicked to reopen the client.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Spravovat").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Spravovat")[0].performClick()
        rule.waitForText("Požadovaná oprávnění")
        // The reopened editor loads the client again, so the checked scope proves the approval was
        // stored.
        reservationsScope().assertIsOn()
    }

    // Both client rows stand below "Nový agregátor": a tall screen composes them.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun aClientIsIssuedAKeyWithItsOperationCode() {
        openPortalClient()
        // Issuing a key shows a form that needs the client's issue token and the caller's current
        // password.
        rule.onNodeWithText("Vydat klíč").performClick()
        // SystemIntegrationTokenCoroutine fills the client's current issue token.
        rule.waitForText("issue-int-portal-0")
        rule.onNodeWithText("Současné heslo").performScrollTo().performTextInput("Spravce-2026")
        rule.onNodeWithText("Provést").performScrollTo().performClick()
        // The new key is shown once only; the list then reloads with updated key counts.
        rule.waitForText("Nový klíč (zobrazí se jen nyní):")
        // Both clients now hold one key (the depot board had one already).
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Spolek · klíče 1 ·", substring = true).fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun anAtlasLayerIsDownloadedAndShared() {
        openPlatform()
        rule.onNodeWithText("Atlas a GRAPP").performScrollTo().performClick()
        rule.waitForText("Atlas atlas-2026-11")
        rule.onNodeWithText("Stáhnout / sdílet").performClick()
        // The Robolectric shadow records started activities, so the share chooser can be taken
        // without showing it.
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // The layer is fetched and written before sharing, so the test waits until an activity has
        // been started.
        rule.waitUntil(20_000) { application.peekNextStartedActivity() != null }
        val chooser = application.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The older getParcelableExtra overload is deprecated; the suppression applies to the next
        // declaration only.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared intent's type is passed as the assertion message, so a failure shows which
        // type was sent.
        assertTrue(share.type!!, share.type!!.startsWith("application/geo+json"))
        @Suppress("DEPRECATION")
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared file is looked up under the app cache's "customer-downloads" folder, named by
        // the URI's last path segment.
        val file = File(File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "customer-downloads"), uri.lastPathSegment!!)
        // The file holds gzip-compressed GeoJSON; it is unpacked and decoded as UTF-8 before
        // checking its content.
        val layer = GZIPInputStream(file.inputStream()).use { it.readBytes() }.decodeToString()
        assertTrue(layer, layer.contains("\"FeatureCollection\"") && layer.contains("Hlavní kolej"))
    }

    /**
     * The source, address, UIC "5400" and login are always filled and no password is; only the
     * permission confirmation depends on the argument.
     */
    private fun saveOfficialGrapp(confirmPermission: Boolean) {
        openPlatform()
        rule.onNodeWithText("Atlas a GRAPP").performScrollTo().performClick()
        rule.waitForText("GRAPP: zdroj public")
        // Clicking the "no" switch makes the official source the active one, which the saved
        // summary later reports as "official".
        rule.onNodeWithText("Oficiální zdroj: ne").performScrollTo().performClick()
        listOf("Adresa oficiálního zdroje" to "https://grapp.example/api", "UIC odesílatele" to "5400", "Přihlášení" to "ktoulky")
            .forEach { (label, text) -> rule.onNodeWithText(label).performScrollTo().performTextInput(text) }
        // Leaving the permission unconfirmed is the one gap that makes the save fail with the
        // requirements message.
        if (confirmPermission) rule.onNodeWithText("Oprávnění potvrzeno: ne").performScrollTo().performClick()
        rule.onNodeWithText("Uložit GRAPP").performScrollTo().performClick()
    }

    @Test
    fun theOfficialGrappSourceIsSaved() {
        saveOfficialGrapp(confirmPermission = true)
        rule.waitForText("GRAPP nastavení bylo uloženo.")
        rule.waitForText("GRAPP: zdroj official")
        // Its test (POST system/rail/grapp/actions/) fails: no password was stored.
        rule.onNodeWithText("Otestovat GRAPP").performScrollTo().performClick()
        // The test operation itself completes; its result then reports the missing password, since
        // none was entered.
        rule.waitForText("Operace GRAPP byla dokončena.")
        rule.waitForText("Oficiální zdroj nemá adresu, přihlášení nebo heslo.")
    }

    /** "Integrace": a new aggregator (the form, POST system/integrations/) joins the clients. */
    @Test
    fun aNewAggregatorJoinsTheClients() {
        openIntegrations()
        rule.onNodeWithText("Nový agregátor").performClick()
        rule.onNodeWithText("Název").performTextInput("Odjezdy ČR")
        rule.onNodeWithText("Vytvořit").performClick()
        rule.waitForText("Agregátor byl vytvořen.")
        // The clients form a lazy list, so the new aggregator is scrolled to rather than looked up
        // directly.
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Odjezdy ČR")) }.isSuccess }
        // A newly created aggregator starts with zero keys.
        rule.onNodeWithText("Agregátor · klíče 0", substring = true).assertExists()
    }

    /** "Integrace": the platform's emergency stop with its reason (the form, PUT system/integrations/platform/) stops it for the organisations too. */
    @Test
    fun thePlatformsEmergencyStopIsSaved() {
        openIntegrations()
        // Scrolling to the save button first brings the platform form into the composition, so its
        // switch and fields can be found.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Uložit integrační platformu"))
        rule.onNodeWithText("Nouzové zastavení").performClick()
        rule.onNodeWithText("Důvod zastavení").performTextInput("Únik klíče portálu")
        // Saving the platform settings also needs the superuser's current password.
        rule.onNodeWithText("Současné heslo").performTextInput("Spravce-2026")
        rule.onNodeWithText("Uložit integrační platformu").performClick()
        rule.waitForText("Nastavení integrační platformy bylo uloženo.")
        // The organisation's own integrations view is fetched, to check that the platform stop
        // reaches it.
        val platform = managerPhoneCall("GET", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/integrations/").getAsJsonObject("platform")
        // The three fields are joined with spaces: enabled false, kill switch active true, and the
        // reason, giving "false true Únik klíče portálu".
        assertEquals("false true Únik klíče portálu", listOf("enabled", "kill_switch_active", "reason").joinToString(" ") { platform.get(it).asString })
        // Opened again, the form shows the kept stop.
        rule.onNodeWithText("Koš").performScrollTo().performClick()
        rule.waitForText("Vysypat koš")
        rule.onNodeWithText("Integrace").performScrollTo().performClick()
        rule.waitForText("Rezervační portál Ukázkov")
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Únik klíče portálu"))
        // The switch found on the reloaded form is still on, so the stop was kept.
        rule.onNode(hasText("Nouzové zastavení") and isToggleable()).assertIsOn()
    }

    @Test
    fun theOfficialGrappSourceNeedsThePermissionConfirmed() {
        // Without the confirmed permission, saving lists every condition the official source
        // requires.
        saveOfficialGrapp(confirmPermission = false)
        rule.waitForText("Oficiální zdroj potřebuje adresu https, čtyřmístné UIC odesílatele, přihlášení a potvrzené oprávnění.")
    }
}
