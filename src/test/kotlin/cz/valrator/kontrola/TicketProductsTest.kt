package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Ticket products from the program's start: vedouci signs in, opens the staff home's
 * "Jízdní doklady" tile and one product with its revisions (GET O/ticket-products/), and
 * publishes a draft (POST O/ticket-products/revisions/{r}/publish/).
 */
@RunWith(RobolectricTestRunner::class)
class TicketProductsTest : AppStartTest() {

    private fun openProduct(name: String) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Jízdní doklady")
        rule.waitForText(name)
        rule.onNodeWithText(name).performClick()
    }

    @Test
    fun aManagerPublishesTheDraftOfAProduct() {
        openProduct("Sezónní permanentka 2026")
        rule.waitForText("Revize 1 · Koncept")
        rule.onNodeWithText("Jízdy v sezóně").assertExists()
        rule.onNodeWithText("Publikovat").performClick()
        // The catalog is loaded again: the revision is published and no longer offered for publishing.
        rule.waitForText("Revize 1 · Publikováno")
        rule.onNodeWithText("Publikovat").assertDoesNotExist()
        rule.onNodeWithText("Nová revize").assertExists()
    }

    @Test
    fun aPublishedRevisionIsNotOfferedForPublishing() {
        openProduct("Zpáteční jízdenka Ukázkov – Příkladov")
        rule.waitForText("Revize 1 · Publikováno")
        rule.onNodeWithText("Cesta zpět").assertExists()
        rule.onNodeWithText("Publikovat").assertDoesNotExist()
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Sezónní permanentka 2026")
    }
}
