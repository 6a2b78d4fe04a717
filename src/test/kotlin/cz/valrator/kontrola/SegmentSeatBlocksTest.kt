package cz.valrator.kontrola

import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openRailcarSegmentReport
import cz.valrator.kontrola.testing.segmentBuyerHold
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A ride's seat blocks from the program's start (job 68, allocations): in the railcar event's segment report,
 * "Blokace míst" (the first-commit SegmentAllocationAction over SegmentAllocationRemote: GET …/events/{e}/rides/{r}/segment-allocations/)
 * shows the ride's free seats; "Blokovat vybraná místa" (the first-commit BlockSeatsRequest) blocks the picked seat for the
 * whole route, so that a buyer can't hold it; the block is the first-commit SegmentCardContent, whose "Výslovně uvolnit blokaci"
 * (with its reason, the first-commit SegmentActionCallback) frees it again.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentSeatBlocksTest : AppStartTest() {

    private fun openSeatBlocks() {
        rule.openRailcarSegmentReport()
        rule.waitForText("Blokace míst")
        rule.onNodeWithText("Blokace míst").performScrollTo().performClick()
        rule.waitForText("Žádné blokace.")
    }

    @Test
    fun aBlockedSeatIsRefusedToBuyersUntilItIsReleased() {
        openSeatBlocks()
        rule.onNodeWithText("Motorový vůz 2").performScrollTo().performClick()
        rule.onNodeWithText("Důvod").performScrollTo().performTextInput("Průvodce skupiny")
        rule.onNodeWithText("Blokovat vybraná místa").performScrollTo().performClick()
        rule.waitForText("Místa 1-2")
        rule.onNodeWithText("Ukázkov → Příkladov", substring = true).assertExists()
        rule.onAllNodesWithText("Průvodce skupiny").assertCountEquals(2) // the reason field and the block's reason line
        rule.onNodeWithText("· Aktivní", substring = true).assertExists()
        assertEquals("seat_conflict", segmentBuyerHold(server!!.baseUrl, "vzorova-lhota", "lesni", "1-2").get("code")?.asString)

        rule.onNodeWithText("Výslovně uvolnit blokaci").performScrollTo().performClick()
        rule.onAllNodesWithText("Důvod").onLast().performTextInput("Skupina nepřijede")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Uvolněno", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("held", segmentBuyerHold(server!!.baseUrl, "vzorova-lhota", "lesni", "1-2").get("state")?.asString)
    }

    /** A seat that a buyer holds on part of the route is not offered for a block of the whole route. */
    @Test
    fun aSeatHeldOnALegIsNotOfferedForABlock() {
        assertEquals("held", segmentBuyerHold(server!!.baseUrl, "lesni", "prikladov", "1-4").get("state")?.asString)
        openSeatBlocks()
        rule.onNodeWithText("Motorový vůz 3").assertExists()
        rule.onNodeWithText("Motorový vůz 4").assertDoesNotExist()
    }

    /** A seat a buyer takes while the manager's view is open is refused with the server's reason, and nothing is blocked. */
    @Test
    fun aSeatTakenSinceTheViewWasLoadedIsRefused() {
        openSeatBlocks()
        rule.onNodeWithText("Motorový vůz 7").performScrollTo().performClick()
        assertEquals("held", segmentBuyerHold(server!!.baseUrl, "ukazkov", "vzorova-lhota", "1-7").get("state")?.asString)
        rule.onNodeWithText("Důvod").performScrollTo().performTextInput("Invalidní vozík")
        rule.onNodeWithText("Blokovat vybraná místa").performScrollTo().performClick()
        rule.waitForText("Některé místo už je obsazené nebo blokované.")
        rule.onNodeWithText("Žádné blokace.").assertExists()
    }
}
