package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openRailcarSegmentReport
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.segmentBuyerHold
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A ride's segment bookings from the program's start: in the railcar event's segment report,
 * the ride's "Spravovat · <start>" (ReservationRideContent's label; SegmentDetailLoader and SegmentRideReportLoader over
 * SegmentManagementRemote: GET …/reservation-events/{e}/rides/{r}/segment-report/) lists its live segment bookings
 * and its stops' boarding and alighting; a section keeps the bookings that ride it.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentManagementTest : AppStartTest() {

    /** A buyer's phone holds seat [seat] of ride 4102 for one adult from [from] to [to] (the public segment booking). */
    private fun buyerHolds(from: String, to: String, seat: String) {
        val held = segmentBuyerHold(server!!.baseUrl, from, to, seat)
        check(held.get("state").asString == "held") { held.toString() }
    }

    @Test
    fun aRidesSegmentBookingsAreListedBySection() {
        buyerHolds("ukazkov", "vzorova-lhota", "1-3")
        buyerHolds("lesni", "prikladov", "1-5")
        rule.openRailcarSegmentReport()
        rule.waitForText("Spravovat · ")
        rule.onNodeWithText("Spravovat · ", substring = true).performScrollTo().performClick()
        rule.waitForText("Ukázkov → Vzorová Lhota · drženo · 1 os., s místem 1")
        rule.waitForText("Lesní → Příkladov · drženo · 1 os., s místem 1")
        rule.waitForText("Vzorová Lhota: nastupuje 0, vystupuje 1, projíždí 0")
        rule.waitForText("Ukázkov zastávka: nastupuje 0, vystupuje 0, projíždí 1")
        // The section Ukázkov zastávka → Vzorová Lhota: the first buyer rides it, the second doesn't.
        rule.onNodeWithText("Jen Ukázkov zastávka → Vzorová Lhota").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Lesní → Příkladov · drženo", substring = true).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Ukázkov → Vzorová Lhota · drženo · 1 os., s místem 1").assertExists()
        rule.onNodeWithText("Jen Vzorová Lhota → Lesní").performScrollTo().performClick()
        rule.waitForText("Žádné rezervace úseků.")
        rule.onNodeWithText("Všechny úseky").performScrollTo().performClick()
        rule.waitForText("Lesní → Příkladov · drženo · 1 os., s místem 1")
    }

    /** A ride sold whole (the steam train's) has no segment bookings to manage: the server's refusal is shown. */
    @Test
    fun aRideNotSoldBySegmentsIsRefused() {
        rule.openReservationEvent()
        rule.onNodeWithText("Zobrazit obsazenost").performScrollTo().performClick()
        rule.waitForText("Spravovat · ")
        rule.onAllNodesWithText("Spravovat · ", substring = true)[0].performScrollTo().performClick()
        rule.waitForText("Jízda se neprodává po úsecích.")
    }
}
