package cz.valrator.kontrola

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.sharedFleetOrTicketPdf
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ticket workshop from the program's start: vedouci opens an event's ticket inventory
 * (GET O/ticket-workshop/events/{e}/tickets/, each ticket a row of inventoryItemContent) and revokes
 * a ticket (POST …/tickets/{t}/revoke/) or shares its PDF; the event's ticket types and its printed packages.
 */
@RunWith(RobolectricTestRunner::class)
class TicketWorkshopTest : AppStartTest() {

    @Test
    fun managerRevokesATicketFromTheEventsInventory() {
        openEvent()
        rule.waitForText("P5N2-VD458 · Dospělý · Platná")
        rule.onNodeWithText("M4T8-RZ45F · Dítě · Platná").assertExists()
        // The earlier ride's ticket comes first, so its row has the first "Zneplatnit"; the page is reloaded after the revoke.
        rule.onAllNodesWithText("Zneplatnit").assertCountEquals(8)
        rule.onAllNodesWithText("Zneplatnit")[0].performScrollTo().performClick()
        rule.waitForText("Jízdenka P5N2-VD458 byla zneplatněna.")
        rule.waitForText("P5N2-VD458 · Dospělý · Zneplatněná")
        // A revoked ticket is no longer offered for revoking.
        rule.onAllNodesWithText("Zneplatnit").assertCountEquals(7)
        rule.onNodeWithText("M4T8-RZ45F · Dítě · Platná").assertExists()
    }

    @Test
    fun aSingleTicketsPdfIsShared() {
        openEvent()
        rule.waitForText("P5N2-VD458 · Dospělý · Platná")
        // GET O/ticket-workshop/events/{e}/tickets/{t}.pdf for the first row's ticket; the file is named by its code.
        val pdf = rule.sharedFleetOrTicketPdf("jizdenka-") { rule.onAllNodesWithText("PDF")[0].performScrollTo().performClick() }
        assertTrue(pdf, pdf.startsWith("%PDF-1.4") && Regex("Jizdenka [0-9A-Z]{4}-[0-9A-Z]{5}: Parn").containsMatchIn(pdf) && pdf.contains("stav: "))
    }

    private fun openEvent() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Jízdenky")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Typy jízdenek")
    }

    private fun addType(name: String, price: String) {
        // "Přidat" stands beside the heading throughout: an earlier save's form is closed first. Its row lies in
        // its own lazy list, so the page's scroll brings it into view.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Uložit typ").fetchSemanticsNodes().isEmpty() }
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Přidat"))
        rule.onNodeWithText("Přidat").performClick()
        rule.onNodeWithText("Název typu").performScrollTo().performTextInput(name)
        rule.onNodeWithText("Cena typu (Kč)").performScrollTo().performTextInput(price)
        rule.onNodeWithText("Uložit typ").performScrollTo().performClick()
    }

    @Test
    fun aTicketTypeIsAddedToTheEventAndRemoved() {
        openEvent()
        // POST O/ticket-workshop/events/{e}/ticket-types/, then the event's workshop is loaded again.
        addType("Senior", "80")
        rule.waitForText("Typ jízdenky byl přidán.")
        rule.waitForText("Senior · 80.00 Kč")
        // POST …/ticket-types/{t}/deactivate/
        rule.onNodeWithText("Odebrat").performScrollTo().performClick()
        rule.waitForText("Typ byl odebrán; zneplatněno 0 jízdenek.")
        rule.onNodeWithText("Senior · 80.00 Kč").assertDoesNotExist()
    }

    @Test
    fun aTicketTypesPriceIsChanged() {
        openEvent()
        addType("Senior", "80")
        rule.waitForText("Senior · 80.00 Kč")
        // PATCH O/ticket-workshop/events/{e}/ticket-types/{t}/: the new type, listed last, opened in the form.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Uložit typ").fetchSemanticsNodes().isEmpty() }
        rule.onAllNodesWithText("Upravit").onLast().performScrollTo().performClick()
        rule.onNodeWithText("80.00").performScrollTo().performTextReplacement("90")
        rule.onNodeWithText("Uložit typ").performScrollTo().performClick()
        rule.waitForText("Typ jízdenky byl uložen.")
        rule.waitForText("Senior · 90.00 Kč")
    }

    /** The type form's validity: a type for the event's last ride is not offered in a package of its first ride. */
    @Test
    fun aTypeValidForOneRideIsOfferedOnlyForThatRide() {
        openEvent()
        rule.onNodeWithText("Přidat").performClick()
        rule.onNodeWithText("Platnost").performScrollTo().performClick()
        rule.onAllNodesWithText(" – ", substring = true).onLast().performClick()
        rule.onNodeWithText("Název typu").performScrollTo().performTextInput("Dítě")
        rule.onNodeWithText("Cena typu (Kč)").performScrollTo().performTextInput("40")
        rule.onNodeWithText("Uložit typ").performScrollTo().performClick()
        rule.waitForText("Dítě · 40.00 Kč")
        rule.onNodeWithText("Dítě (", substring = true).assertDoesNotExist()
    }

    /** The type form offers the organisation's default template from the event's first opening. */
    @Test
    fun aNewTypesFormOffersTheDefaultTemplate() {
        openEvent()
        rule.onNodeWithText("Přidat").performClick()
        rule.waitForText("Parní jízdenka A6")
        rule.onNodeWithText("Spolek nemá výchozí šablonu.").assertDoesNotExist()
    }

    @Test
    fun aSecondTicketTypeOfTheSameNameIsRefused() {
        openEvent()
        addType("Senior", "80")
        rule.waitForText("Senior · 80.00 Kč")
        addType("senior", "60")
        rule.waitForText("Typ jízdenky s tímto názvem už akce má.")
        rule.onNodeWithText("Uložit typ").assertExists()
    }

    @Test
    fun aPrintedPackageIsIssuedForARideAndItsSheetShared() {
        openEvent()
        addType("Senior", "80")
        rule.waitForText("Senior · 80.00 Kč")
        // POST O/ticket-workshop/events/{e}/packages/ with three tickets of the new type.
        // The package form (TicketPackageContent): the ride's types, each with its count, and two columns a sheet.
        rule.onNodeWithText("Senior (80.00)", substring = true).performScrollTo().performTextReplacement("3")
        rule.onNodeWithText("2").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("2").assertIsSelected()
        rule.onNodeWithText("Vytvořit").performScrollTo().performClick()
        rule.waitForText("Vydáno 3 jízdenek.")
        rule.waitForText("3 ks · Připraveno")
        // GET O/ticket-workshop/packages/{id}.pdf: the print sheet, two tickets a row.
        val pdf = rule.sharedFleetOrTicketPdf("tiskovy-arch-a4-") { rule.onNodeWithText("Arch PDF").performScrollTo().performClick() }
        assertTrue(pdf, pdf.contains("Tiskovy arch: Parn") && Regex("[0-9A-Z]{4}-[0-9A-Z]{5} Senior   \\|   [0-9A-Z]{4}-[0-9A-Z]{5} Senior").containsMatchIn(pdf))
    }

    @Test
    fun aPackageWithoutTicketsIsRefused() {
        openEvent()
        rule.onNodeWithText("Vytvořit").performScrollTo().performClick()
        rule.waitForText("Zadejte počet alespoň u jednoho typu jízdenky.")
    }
}
