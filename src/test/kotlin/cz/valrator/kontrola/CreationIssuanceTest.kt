package cz.valrator.kontrola

import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openCreationBuilder
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A draft's ticket-issuance node in the creation builder, from the program's start: the review of a ride
 * of the node's event (GET …/creation/drafts/{d}/issuance/{n}/?ride_id=R), confirmed, is prepared (POST
 * …/issuance/{n}/), taken over and issued as a printed package with the draft's quantities (POST
 * …/ticket-workshop/events/{e}/packages/ naming the preparation), which the ticket workshop then lists;
 * a preparation of a review that a change of the draft has outdated is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CreationIssuanceTest : AppStartTest() {
    private val organization = "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/"

    /** From sign-in: the seeded draft's issuance node opened, its event's first ride chosen and its review loaded and confirmed. */
    private fun reviewFirstRide(beforeConfirming: () -> Unit = {}) {
        rule.openCreationBuilder()
        rule.onNodeWithText("Jízdenky na Parní jízdu do Příkladova").performScrollTo().performClick()
        rule.waitForText("Vydání jízdenek: Jízdenky na parní jízdu")
        rule.onNodeWithText("Vydání jízdenek: Jízdenky na parní jízdu").performScrollTo().performClick()
        rule.waitForAnswer("Vyberte jízdu akce.")
        rule.onAllNodes(isSelectable())[0].performScrollTo().performClick()
        rule.onNodeWithText("Potvrdit výběr").performScrollTo().performClick()
        rule.waitForAnswer("Potvrzuji porovnaný termín")
        beforeConfirming()
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Připravit běžný generátor").performScrollTo().performClick()
    }

    @Test
    fun aConfirmedIssuanceNodeIssuesTheDraftsTicketsForTheChosenRide() {
        reviewFirstRide()
        rule.waitForAnswer("Vydat jízdenky")
        rule.onNodeWithText("Převzít").performScrollTo().performClick()
        rule.waitForText("Dospělý: 4 ks")
        rule.waitForText("Dítě: 2 ks")
        rule.onNodeWithText("Vydat jízdenky").performScrollTo().performClick()
        rule.waitForAnswer(" byl vydán.")
        val issued = managerPhoneCall("GET", organization + "ticket-workshop/").getAsJsonArray("packages")[0].asJsonObject
        assertEquals(4100L, issued.get("ride_id").asLong)
        assertEquals(mapOf("Dospělý" to 4, "Dítě" to 2), issued.getAsJsonArray("quantities").map { it.asJsonObject }.associate { it.get("ticket_type_name").asString to it.get("quantity").asInt })
        rule.waitForText("Balíček ${issued.get("id").asString} byl vydán.")
        // Back to the staff home, the package among the event's in the ticket workshop.
        repeat(3) { rule.onNodeWithText("Zpět").performClick(); rule.waitForIdle() }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.openOperations()
        rule.openSection("Jízdenky")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("${issued.get("ride_label").asString} · 6 ks · Připraveno")
    }

    /** The draft changed on another phone after its review was loaded: the preparation is refused with the server's reason. */
    @Test
    fun aPreparationOfAReviewThatTheDraftHasSinceChangedIsRefused() {
        reviewFirstRide {
            managerPhoneCall("PATCH", organization + "creation/drafts/c1d2e3f4-0a1b-4c2d-8e3f-4a5b6c7d8e06/", """{"expected_revision":1,"proposal":{"nodes":[""" +
                """{"id":"vydani-1","kind":"ticket_issuance","title":"Jízdenky na parní jízdu","event":"e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c","quantities":{"Dospělý":5,"Dítě":2}}]}}""")
        }
        rule.waitForAnswer("Koncept se mezitím změnil. Načtěte kontrolu znovu.")
        rule.onNodeWithText("Vydat jízdenky").assertDoesNotExist()
    }
}
