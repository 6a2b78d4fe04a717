package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A ride's seat plan from the program's start: vedouci opens Rezervace → an event → a ride's
 * "Místenky" (GET O/rides/{ride}/seat-plan/) and activates it (POST …/seat-plan/ with the first-commit SeatPlanActionRequest, action "activate").
 */
@RunWith(RobolectricTestRunner::class)
class SeatPlanTest : AppStartTest() {

    /** The event's rides by start: 4100 (only a locomotive) first, then 4101 (a railcar with 48 seats). */
    private fun openSeatPlan(index: Int) {
        rule.openReservationEvent()
        rule.waitForText("Místenky · ")
        rule.onAllNodesWithText("Místenky · ", substring = true)[index].performScrollTo().performClick()
        rule.waitForText("Místenky nejsou aktivní.")
    }

    @Test
    fun activatingTheSeatPlanShowsTheConsistsFreeSeats() {
        openSeatPlan(1)
        rule.onNodeWithText("Aktivovat místenky").performClick()
        rule.waitForText("Místenky byly aktivovány. Počet míst: 48.")
        // Loaded again: the three reserved tickets hold seats.
        rule.waitForText("Parní souprava · revize 1")
        rule.waitForText("Volná místa: 45 / 48")
        rule.onNodeWithText("Aktivovat místenky").assertDoesNotExist()
    }

    @Test
    fun aConsistWithoutSeatsCannotBeActivated() {
        openSeatPlan(0)
        rule.onNodeWithText("Aktivovat místenky").performClick()
        rule.waitForText("Souprava nemá žádná místa k rezervaci.")
        rule.onNodeWithText("Místenky nejsou aktivní.").assertExists()
    }
}
