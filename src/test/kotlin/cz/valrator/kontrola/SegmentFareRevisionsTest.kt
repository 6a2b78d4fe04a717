package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openRailcarSegmentReport
import cz.valrator.kontrola.testing.segmentBuyerHold
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A ride's fare revisions from the program's start: in the railcar event's segment report,
 * "Úseky a ceny · <start>" (ReservationRideContent's label) shows the active and the prepared prices per section (SegmentManagementRemote.context), "Porovnat ceny"
 * (SegmentActivationAction and SegmentFareReview) lists the changes, "Aktivovat ceník"
 * (runSegmentCommand) makes the prepared prices the ride's, so that a buyer's next quote uses them.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentFareRevisionsTest : AppStartTest() {

    @Test
    fun aReviewedPreparedFareBecomesTheRidesPrice() {
        rule.openRailcarSegmentReport()
        rule.waitForText("Úseky a ceny · ")
        rule.onNodeWithText("Úseky a ceny · ", substring = true).performScrollTo().performClick()
        rule.waitForText("Připravený ceník: revize 2 (adult 35.00 Kč, child 17.50 Kč)")
        rule.onNodeWithText("Porovnat ceny").performScrollTo().performClick()
        rule.waitForText("Dospělý: 30.00 → 35.00 Kč za úsek")
        rule.onNodeWithText("Aktivovat ceník").performScrollTo().performClick()
        rule.waitForText("Operace byla přijata a přesný stav obnoven.")
        rule.waitForText("Platný ceník: revize 2 (adult 35.00 Kč, child 17.50 Kč)")
        rule.onNodeWithText("Žádný připravený ceník.").assertExists()
        val hold = segmentBuyerHold(server!!.baseUrl, "vzorova-lhota", "lesni", "1-6")
        assertEquals("35.00", hold.getAsJsonObject("quote").get("total_czk").asString)
    }
}
