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
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openEventReservation
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Creating and editing a reservation from the program's start (job 60): the manager books two
 * adults on the running ride of the steam-train event in the first-commit ReservationEditor, saved through the
 * first-commit ReservationEditorHandler and saveReservation (POST …/reservation-events/{e}/reservations/), after the ended ride was refused, then changes the
 * new reservation's phone (PATCH …/reservations/{id}/).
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
        rule.onNodeWithText("Nová rezervace").performClick()
        rule.waitForText("250.00 Kč / kus")
        count("2")
        type("Jméno", "Nováková")
        type("E-mail", "eva.novakova@example.org")
        // The first ride (yesterday's) has ended.
        rule.onNodeWithText("Uložit").performClick()
        rule.waitForText("Jízda už skončila.")
        // The ride menu lists the rides by their start: the second is the running one; its counts start empty.
        rule.onNodeWithTag("reservation-ride").performScrollTo().performClick()
        rule.onAllNodes(hasAnyAncestor(isPopup()) and hasClickAction())[1].performClick()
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
}
