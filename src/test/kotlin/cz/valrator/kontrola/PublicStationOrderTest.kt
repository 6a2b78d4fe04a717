package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPublicSteamTrainEvent
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order of a station pickup or service, from the program's start: Spolky, the
 * organisation's page, the event detail's station section, the pickup or service picked and
 * "Objednat" (stationServiceScreen): the price from `GET public/events/{slug}/rides/{rideId}/station-…/{id}/`
 * (StationPickupLoader), the order `POST` to the same path (StationBookingAction, ReservePickupCoroutine).
 */
@RunWith(RobolectricTestRunner::class)
class PublicStationOrderTest : AppStartTest() {

    private fun openTheOrder(item: String, signedIn: Boolean) {
        rule.openPublicSteamTrainEvent(signedIn)
        // The event detail's list (the first that holds the station section).
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().indices.any { i ->
                runCatching { rule.onAllNodes(hasScrollAction())[i].performScrollToNode(hasText(item, substring = true)) }.isSuccess
            }
        }
        rule.onNodeWithText(item, substring = true).performClick()
        // "Objednat" closes the same list item, below the services and pickups: scrolled into the list's view first
        // (under a departure with a map, "Trasa" pushes it out).
        rule.onNodeWithText("Objednat").performScrollTo().performClick()
    }

    @Test
    fun theCustomerOrdersTwoBicyclesAtAStationPickup() {
        openTheOrder("Lhota u Ukázkova · 08:40", signedIn = true)
        rule.waitForText("Svoz · Lhota u Ukázkova")
        // Two bicycles at 50 Kč: the stand-in's price of the pickup's offers.
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onAllNodesWithText("+")[0].performClick()
        rule.waitForText("Celkem 100 Kč")
        rule.onNodeWithText("Příjmení").performTextInput("Svobodová")
        rule.onNodeWithText("Souhlasím se zpracováním údajů pro vyřízení objednávky.").performScrollTo().performClick()
        rule.onNodeWithText("Souhlasím se storno podmínkami.").performScrollTo().performClick()
        rule.onNodeWithText("Odeslat objednávku").performScrollTo().performClick()
        rule.waitForText("Objednávka byla přijata.")
    }

    @Test
    fun aServiceOrderWithoutTheRequiredAnswerIsRefusedWithTheServersFieldError() {
        openTheOrder("Oběd v Příkladově", signedIn = false)
        rule.waitForText("Celkem 180 Kč")
        rule.onNodeWithText("Příjmení").performTextInput("Novák")
        rule.onNodeWithText("E-mail").performTextInput("petr.novak@example.org")
        rule.onNodeWithText("Souhlasím se zpracováním údajů pro vyřízení objednávky.").performScrollTo().performClick()
        rule.onNodeWithText("Souhlasím se storno podmínkami.").performScrollTo().performClick()
        rule.onNodeWithText("Odeslat objednávku").performScrollTo().performClick()
        rule.waitForText("ticket_answers: Odpovězte na povinné otázky.")
        // Answered, the same order goes through.
        rule.onNodeWithText("Dietní omezení *").performScrollTo().performTextInput("bez lepku")
        rule.onNodeWithText("Odeslat objednávku").performScrollTo().performClick()
        rule.waitForText("Objednávka byla přijata.")
    }
}
