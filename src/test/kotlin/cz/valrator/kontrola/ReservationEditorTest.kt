package cz.valrator.kontrola

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import org.junit.Assert.assertEquals
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.openEventReservation
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Creating and editing a reservation from the program's start: the manager books two
 * adults on the running ride of the steam-train event in ReservationEditor, saved through the
 * ReservationEditorHandler and saveReservation (POST …/reservation-events/{e}/reservations/), after the ended ride was refused, then changes the
 * new reservation's phone (PATCH …/reservations/{id}/). A ride sold by its fare catalogue is priced through the
 * editor's fare preview, and a new reservation's passengers are seated on the ride's booking seat plan.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationEditorTest : AppStartTest() {

    private fun type(label: String, text: String) {
        rule.onNodeWithText(label).performScrollTo().performTextClearance()
        rule.onNodeWithText(label).performTextInput(text)
    }

    /** The count of the first ticket type (adult). */
    private fun count(text: String) {
        rule.onAllNodes(hasText("Počet") and hasSetTextAction())[0].performScrollTo().performTextInput(text)
    }

    @Test
    fun aReservationIsCreatedOnARunningRideAndEdited() {
        rule.openReservationEvent()
        // Enabled once the organisation is read from the local database.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Nová rezervace") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Nová rezervace").performScrollTo().performClick()
        rule.waitForText("250.00 Kč / kus")
        count("2")
        type("Jméno", "Nováková")
        type("E-mail", "eva.novakova@example.org")
        // The first ride (yesterday's) has ended.
        rule.onNodeWithText("Uložit").performClick()
        // The ride's button takes a tap once the save has ended (its failure is shown before its busy flag is cleared).
        rule.waitForAnswer("Jízda už skončila.")
        // The ride menu lists the rides by their start: the second is the running one; its counts start empty.
        rule.onNodeWithTag("reservation-ride").performScrollTo().performClick()
        rule.onAllNodes(hasAnyAncestor(isPopup()) and hasClickAction())[1].performClick()
        rule.waitForAppCalls()
        count("2")
        rule.onNodeWithText("Uložit").performClick()
        rule.waitForText("byla vytvořena.")
        val id = Regex("Rezervace (R-\\d+) byla vytvořena").find(rule.screen())!!.groupValues[1]
        rule.openEventReservation(id)
        rule.waitForText("Nováková")
        rule.waitForText("Jízdenek: 2")
        rule.waitForText("Upravit rezervaci")
        rule.onNodeWithText("Upravit rezervaci").performScrollTo().performClick()
        type("Telefon", "+420777123456")
        rule.onNodeWithText("Uložit").performClick()
        rule.waitForText("Rezervace byla uložena.")
        rule.waitForText("+420777123456")
    }

    /**
     * Ride 4102 of "Motoráček po úsecích" is sold by its fare catalogue: the editor's fare group (one adult over the
     * whole route) is priced by FarePreviewFetcher (POST …/rides/4102/fare-preview/) again on each
     * change, and the reservation is saved with that request as its fare payload.
     */
    @Test
    fun aCatalogueFareIsPricedAndBooked() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Rezervace")
        rule.waitForText("Motoráček po úsecích")
        // The event list takes no click while it loads (ReservationScreen disables it).
        rule.waitForAppCalls()
        rule.onNodeWithText("Motoráček po úsecích").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Nová rezervace") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Nová rezervace").performScrollTo().performClick()
        // Four sections at 30 Kč an adult.
        rule.waitForText("Celkem 120.00 Kč")
        rule.onNode(hasText("Počet osob") and hasSetTextAction()).performScrollTo().performTextReplacement("2")
        rule.waitForText("Celkem 240.00 Kč")
        type("Jméno", "Veselá")
        rule.onNodeWithText("Uložit").performClick()
        rule.waitForText("byla vytvořena.")
    }

    /**
     * With ride 4101's seat plan active, the new reservation's two passengers are seated on it:
     * LoadSeatPlansCoroutine loads it through fetchSeatPlan (GET …/rides/4101/seat-plan/), "Vybrat místa" opens it,
     * and the saved reservation holds the two seats chosen.
     */
    @Test
    fun theNewReservationsPassengersAreSeatedOnTheRidesPlan() {
        managerPhoneCall("POST", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/rides/4101/seat-plan/", """{"action":"activate"}""")
        rule.openReservationEvent()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Nová rezervace") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Nová rezervace").performScrollTo().performClick()
        rule.waitForText("250.00 Kč / kus")
        rule.onNodeWithTag("reservation-ride").performScrollTo().performClick()
        rule.onAllNodes(hasAnyAncestor(isPopup()) and hasClickAction())[1].performClick()
        count("2")
        rule.waitForText("Místa pro cestu tam · vybráno 0 z 2")
        rule.onNodeWithText("Vybrat místa").performScrollTo().performClick()
        rule.waitForText("Vybráno 0 z 2 míst")
        rule.onNodeWithText("5").performScrollTo().performClick()
        rule.onNodeWithText("6").performScrollTo().performClick()
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitForText("Místa pro cestu tam · vybráno 2 z 2")
        type("Jméno", "Nováková")
        rule.onNodeWithText("Uložit").performClick()
        rule.waitForText("byla vytvořena.")
        val plan = managerPhoneCall("GET", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/reservation-events/e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c/rides/4101/seat-plan/")
        assertEquals(46, plan.getAsJsonObject("seat_plan").get("available_count").asInt)
    }
}
