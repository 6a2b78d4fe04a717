package cz.valrator.kontrola

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.bookOneAdultTicket
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

/**
 * The public customer's own page from the public home: jana.svobodova@example.org signs in and
 * opens "Můj účet" (PublicAccountPage, AccountContentPage and its list FleetListBuilder): her contact and
 * password, her reservations with the tickets archive, the request to delete the account and the
 * ride search (the catalogue, RideScreens).
 */
@RunWith(RobolectricTestRunner::class)
class PublicAccountTest : AppStartTest() {

    private fun openAccount() {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        rule.waitForText("Můj účet")
        rule.onNodeWithText("Můj účet").performClick()
        reveal("Kontaktní údaje")
    }

    /** Whether a list of the page can scroll to [text] (its rows are composed only once scrolled to). */
    private fun found(text: String) = rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().indices.any { i ->
        runCatching { rule.onAllNodes(hasScrollAction())[i].performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    private fun reveal(text: String) = rule.waitUntil(20_000) { found(text) }

    /** Clicks by the node's click action: a row at the list's edge takes no touch. */
    private fun click(text: String) {
        reveal(text)
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    /** Presses the "+" of the ride search's [n]-th row of the event [title] (the row's title, date and route, then its button). */
    private fun pressRide(title: String, n: Int) {
        // The search's loads ended, its first row of the event goes to the list's top: the list composes only the rows
        // in view, and the scroll to that row left it at the bottom edge (or a spinner's row gone moved it), the next
        // ones unmade.
        rule.waitForAppCalls()
        reveal(title)
        val list = rule.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText(title))).onLast()
        val top = rule.onAllNodesWithText(title)[0].fetchSemanticsNode().boundsInRoot.top - list.fetchSemanticsNode().boundsInRoot.top
        list.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, top) }
        rule.waitForIdle()
        val row = rule.onAllNodesWithText(title)[n].fetchSemanticsNode()
        val ids = row.parent!!.children.map { it.id }
        rule.onNode(SemanticsMatcher("the ride's button") { it.id == ids[ids.indexOf(row.id) + 3] }).performClick()
    }

    private fun type(label: String, text: String) {
        reveal(label)
        rule.onNodeWithText(label).performTextClearance()
        if (text.isNotEmpty()) rule.onNodeWithText(label).performTextInput(text)
    }

    @Test
    fun theContactIsSavedAndThePasswordChangedOnlyWithTheCurrentOne() {
        openAccount()
        type("Jméno", "Jana Nová")
        click("Uložit údaje")
        reveal("Kontaktní údaje byly uloženy.")
        reveal("Jana Nová · jana.svobodova@example.org")

        type("Současné heslo", "Spatne-heslo")
        type("Nové heslo", "Nove-heslo-2026")
        type("Nové heslo znovu", "Nove-heslo-2026")
        click("Změnit heslo")
        reveal("Současné heslo nesouhlasí.")
        type("Současné heslo", "Jizdenka-2026")
        click("Změnit heslo")
        reveal("Heslo je změněné.")

        // Signed out, the new password signs in and the saved name stays.
        click("Odhlásit se")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Přihlásit se").fetchSemanticsNodes().size == 1 }
        rule.waitForIdle()
        rule.signIn("jana.svobodova@example.org", "Nove-heslo-2026")
        rule.waitForText("Můj účet")
        rule.onNodeWithText("Můj účet").performClick()
        reveal("Jana Nová · jana.svobodova@example.org")
    }

    @Test
    fun theDeletionRequestIsSentAfterConfirmationAndShownOnReturn() {
        openAccount()
        click("Požádat o smazání účtu")
        click("Opravdu smazat účet")
        reveal("Žádost o výmaz byla předána superadminovi.")
        reveal("Žádost o smazání účtu: Čeká na vyřízení")
        rule.onNodeWithText("Zpět").performClick()
        rule.onNodeWithText("Můj účet").performClick()
        reveal("Žádost o smazání účtu: Čeká na vyřízení")
        rule.onNodeWithText("Požádat o smazání účtu").assertDoesNotExist()
    }

    @Test
    fun myReservationsShareAllTicketsInOneArchive() {
        openAccount()
        click("Rezervace")
        reveal("Všechny jízdenky R-1001")
        click("Všechny jízdenky R-1001")
        rule.waitUntil(20_000) { shadowOf(rule.activity.application).peekNextStartedActivity() != null }
        val chooser = shadowOf(rule.activity.application).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/zip", share.type)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val file = File(File(rule.activity.cacheDir, "customer-downloads"), "jizdenky-R-1001.zip")
        assertEquals("jizdenky-R-1001.zip", uri.lastPathSegment)
        // Her two tickets of R-1001; the ride's other reservations are not hers.
        ZipFile(file).use { zip -> assertEquals(2, zip.size()) }
    }

    /** "Zrušit" asks first, over the refund rules the organisation's manager set (DashboardContent 15). */
    @Test
    fun aReservationIsCancelledFromItsRow() {
        managerPhoneCall("PATCH", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/cancellation-policy/",
            """{"enabled":true,"html":"Storno podle dnů před jízdou.","rules":[{"days":7,"percent":80}]}""")
        openAccount()
        click("Rezervace")
        reveal("Všechny jízdenky R-1001")
        click("Zrušit")
        // A dialog is a second root, which waitForText does not read.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Zrušit rezervaci?").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Alespoň 7 dní: 80 % zpět").assertExists()
        rule.onNodeWithText("Zrušit rezervaci").performClick()
        reveal("Rezervace byla zrušena.")
        reveal("R-1001 · Parní jízda do Příkladova · Zrušená")
    }

    @Test
    fun herRequestIsListedUnderRequestsAndWithdrawnThere() {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        rule.waitForText("Můj účet")
        // Her question about the steam ride, sent as the event's interest form sends it.
        runBlocking {
            (rule.activity.application as M131Application).repository.createPublicInterest(false, "parni-jizda-do-prikladova", null,
                "Jana Svobodová", "jana.svobodova@example.org", "+420600111222", "Jezdí vlak i za deště?", true)
        }
        rule.onNodeWithText("Můj účet").performClick()
        click("Žádosti")
        reveal("Spolek historické železnice Ukázkov · Nová")
        click("Zrušit zájem")
        reveal("Poptávka byla stažena.")
        reveal("Spolek historické železnice Ukázkov · Stažená")
    }

    @Test
    fun theRideSearchListsTheCatalogueAndFiltersIt() {
        openAccount()
        click("Hledat jízdy")
        reveal("Parní jízda do Příkladova")
        // A date the server could not read is refused by the form before it asks.
        type("Datum od", "20. 12. 2026")
        click("Použít filtr")
        reveal("Datum zadejte ve formátu RRRR-MM-DD.")
        type("Datum od", "")
        type("Název linky", "Mikuláš")
        click("Použít filtr")
        rule.waitUntil(20_000) { !found("Parní jízda do Příkladova") }
        type("Název linky", "Parní")
        click("Použít filtr")
        reveal("Parní jízda do Příkladova")
        assertFalse(found("Datum zadejte"))
        rule.onAllNodesWithText("Zpět")[0].performClick()
        reveal("Kontaktní údaje")
    }

    /** The catalogue pages by twelve events (PublicCatalogQuery): page 2 and back through CatalogActions 5 and 4. */
    @Test
    fun theRideSearchTurnsToTheCataloguesSecondPageAndBack() {
        openAccount()
        click("Hledat jízdy")
        reveal("Parní jízda do Příkladova")
        click("Další strana")
        reveal("Předchozí strana")
        assertFalse(found("Parní jízda do Příkladova") || found("Další strana"))
        click("Předchozí strana")
        reveal("Parní jízda do Příkladova")
    }

    /**
     * A ride's "+" in the ride search opens its booking (PromotionActionHandler status 2); once booked (SubmitReservation
     * switches the page's tab to the reservations), the booking's "Zpět" returns to "Můj účet" with the new reservation.
     */
    @Test
    fun aRideBookedFromTheRideSearchReturnsToMyAccount() {
        openAccount()
        click("Hledat jízdy")
        reveal("Parní jízda do Příkladova")
        // The event's second ride: its first one ran yesterday.
        pressRide("Parní jízda do Příkladova", 1)
        rule.bookOneAdultTicket()
        rule.waitForText("· Potvrzená · 1 × · 250.00 Kč")
        val id = rule.onNodeWithText("· Potvrzená · 1 × · 250.00 Kč", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text][0].text.split(" ")[1]
        click("Zpět")
        rule.waitForText("Můj účet")
        reveal("$id · Parní jízda do Příkladova · Potvrzená")
    }
}
