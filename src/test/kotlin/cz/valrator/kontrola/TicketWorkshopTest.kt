package cz.valrator.kontrola

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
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
 * The ticket workshop from the program's start: vedouci opens an event's ticket inventory
 * (GET O/ticket-workshop/events/{e}/tickets/) and revokes a ticket (POST …/tickets/{t}/revoke/).
 */
@RunWith(RobolectricTestRunner::class)
class TicketWorkshopTest : AppStartTest() {

    @Test
    fun managerRevokesATicketFromTheEventsInventory() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Jízdenky")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("P5N2VD · Dospělý · Platná")
        rule.onNodeWithText("M4T8RZ · Dítě · Platná").assertExists()
        // The earlier ride's ticket comes first, so its row has the first "Zneplatnit"; the page is reloaded after the revoke.
        rule.onAllNodesWithText("Zneplatnit").assertCountEquals(8)
        rule.onAllNodesWithText("Zneplatnit")[0].performClick()
        rule.waitForText("Jízdenka P5N2VD byla zneplatněna.")
        rule.waitForText("P5N2VD · Dospělý · Zneplatněná")
        // A revoked ticket is no longer offered for revoking.
        rule.onAllNodesWithText("Zneplatnit").assertCountEquals(7)
        rule.onNodeWithText("M4T8RZ · Dítě · Platná").assertExists()
    }
}
