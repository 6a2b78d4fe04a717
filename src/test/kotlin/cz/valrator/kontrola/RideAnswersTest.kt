package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The passengers' answers of a ride from the program's start: the manager vedouci opens a
 * reservation in Rezervace and its "Odpovědi k jízdenkám" (GET …/rides/{rideId}/ticket-answers/,
 * the answers of this reservation only).
 */
// A taller screen: the answers stand below the reservation and its payment button.
@Config(qualifiers = "w360dp-h760dp")
@RunWith(RobolectricTestRunner::class)
class RideAnswersTest : AppStartTest() {

    @Test
    fun aReservationShowsItsPassengersAnswers() {
        rule.openReservationEvent()
        rule.waitForText("R-1001")
        rule.onNodeWithText("R-1001").performClick()
        rule.waitForText("Odpovědi k jízdenkám")
        rule.onNodeWithText("Odpovědi k jízdenkám").performClick()
        rule.waitForText("Svobodová · Dospělý 1")
        rule.onNodeWithText("Svíčková").assertExists()
        rule.onNodeWithText("Svobodová · Dítě 1").assertExists()
        rule.onNodeWithText("Dětská porce řízku").assertExists()
        // Another reservation's answer on the same ride is left out.
        rule.onNodeWithText("Vegetariánské menu").assertDoesNotExist()
    }
}
