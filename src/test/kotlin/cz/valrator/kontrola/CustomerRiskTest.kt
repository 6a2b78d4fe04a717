package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openEventReservation
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A customer-risk decision from the program's start: the event's alert on Horák's
 * repeatedly unpaid reservations is decided "blacklist" through
 * BlacklistConfirmHandler and DecideCustomerRiskAction (POST …/customer-risk/{alert}/); a blacklist
 * without any contact is refused, and the blacklisted customer's reservation shows the restriction. The alert is a card of
 * riskAlertItemContent, in a list of its own within the event's sections: a tall screen shows both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class CustomerRiskTest : AppStartTest() {

    @Test
    fun aRiskyCustomerIsBlacklistedWithAContactOnly() {
        rule.openReservationEvent()
        rule.waitForText("Opakovaně nezaplacené rezervace")
        rule.onNodeWithText("Na blacklist").performScrollTo().performClick()
        rule.waitForText("Zařadit kontakt na blacklist?")
        // Without the e-mail (Horák has no phone) there is nothing to blacklist.
        rule.onNodeWithText("E-mail jan.horak@example.org").performScrollTo().performClick()
        rule.onNodeWithText("Zařadit").performScrollTo().performClick()
        rule.waitForText("Vyberte e-mail nebo telefon, který se má zařadit na blacklist.")
        rule.onNodeWithText("Na blacklist").performScrollTo().performClick()
        rule.waitForText("Zařadit kontakt na blacklist?")
        rule.onNodeWithText("Důvod").performTextInput("Dvakrát nezaplatil")
        rule.onNodeWithText("Zařadit").performScrollTo().performClick()
        rule.waitForText("Kontakt byl zařazen na blacklist.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Opakovaně nezaplacené rezervace", substring = true).fetchSemanticsNodes().isEmpty() }
        // Opened again, the event's reservations are loaded anew: Horák's shows the restriction.
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Parní jízda do Příkladova")
        // The events are listed anew; ReservationScreen offers them once that load has answered.
        rule.waitForAppCalls()
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.openEventReservation("R-0999")
        rule.waitForText("Zákazník na blacklistu: Dvakrát nezaplatil")
    }
}
