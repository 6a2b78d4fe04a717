package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A customer-risk decision from the program's start (job 64): the event's alert on Horák's
 * repeatedly unpaid reservations is decided "blacklist" through the first-commit
 * BlacklistConfirmHandler and DecideCustomerRiskAction (POST …/customer-risk/{alert}/); a blacklist
 * without any contact is refused, and the blacklisted customer's reservation shows the restriction.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // the alerts stand below the reservations, export, seat plans and reminders
class CustomerRiskTest : AppStartTest() {

    /** Waits for [text] in any window (the dialog stands in its own). */
    private fun waitForAny(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aRiskyCustomerIsBlacklistedWithAContactOnly() {
        rule.openReservationEvent()
        rule.waitForText("Opakovaně nezaplacené rezervace")
        rule.onNodeWithText("Na blacklist").performClick()
        waitForAny("Zařadit kontakt na blacklist?")
        // Without the e-mail (Horák has no phone) there is nothing to blacklist.
        rule.onNodeWithText("E-mail jan.horak@example.org").performClick()
        rule.onNodeWithText("Zařadit").performClick()
        waitForAny("Vyberte e-mail nebo telefon, který se má zařadit na blacklist.")
        rule.onNodeWithText("Na blacklist").performClick()
        waitForAny("Zařadit kontakt na blacklist?")
        rule.onNodeWithText("Důvod").performTextInput("Dvakrát nezaplatil")
        rule.onNodeWithText("Zařadit").performClick()
        waitForAny("Kontakt byl zařazen na blacklist.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Opakovaně nezaplacené rezervace", substring = true).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("R-0999").performClick()
        rule.waitForText("Zákazník na blacklistu: Dvakrát nezaplatil")
    }
}
