package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openVeraVolunteering
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The offered place: Věra, waiting for the cashier's place, has it offered (the data file's
 * application) and accepts it from "Moje dobrovolnictví" (POST public/me/volunteer-applications/{id}/accept-offer/);
 * then the coordination of her position shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class VolunteerOfferTest : AppStartTest() {

    @Test
    fun aVolunteerAcceptsTheOfferedPlace() {
        rule.openVeraVolunteering()
        rule.waitForText("Nabídnuto místo · Spolek historické železnice Ukázkov")
        // The organisers' coordination is for confirmed volunteers only (GET public/me/volunteer-coordination/).
        rule.onNodeWithText("Předání pokladny").assertDoesNotExist()
        rule.onNodeWithText("Potvrdit místo").performScrollTo().performClick()
        rule.waitForText("Nabídnuté místo bylo potvrzeno.")
        rule.waitForText("Potvrzeno · Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Potvrdit místo").assertDoesNotExist()
        rule.waitForText("Předání pokladny")
        rule.onNodeWithText("Pokladna nádraží Ukázkov, vchod od kolejí").assertExists()
    }
}
