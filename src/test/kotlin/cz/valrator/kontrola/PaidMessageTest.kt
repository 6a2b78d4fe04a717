package cz.valrator.kontrola

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openEventReservation
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A paid message from the program's start: in Rezervace the manager vedouci records a
 * reservation's payment, then "Zpráva zaplaceným" of the event sends
 * PaidMessageConfirmation form's request (UiActionRunner 15, SendPaidMessageCoroutine: POST
 * …/paid-messages/); the stand-in refuses it until the send is confirmed, then mails the paid one.
 */
@RunWith(RobolectricTestRunner::class)
class PaidMessageTest : AppStartTest() {

    /** Clicks [text] once shown; [scroll] for the form's own fields, in the scrolled column. */
    private fun click(text: String, scroll: Boolean = false) {
        rule.waitForText(text)
        rule.onNodeWithText(text).apply { if (scroll) performScrollTo() }.performClick()
    }

    @Test
    fun aMessageGoesToThePaidReservationsOnceConfirmed() {
        rule.openReservationEvent()
        rule.openEventReservation("R-1001")
        click("Zaplaceno", scroll = true)
        rule.waitForText("Uhrazeno")
        rule.onNodeWithText("Zpět").performClick()
        click("Zpráva zaplaceným", scroll = true)
        rule.waitForText("Zaplacených rezervací: 1")
        rule.onNodeWithText("Zpráva").performScrollTo().performTextInput("Vlak pojede o hodinu později.")
        click("Odeslat zprávu", scroll = true)
        rule.waitForText("Potvrďte odeslání zaplaceným rezervacím.")
        // The form's last box (its boxes stand side by side in the tree), beside "Potvrzuji odeslání vybraným zaplaceným rezervacím" (after E-mail and SMS).
        rule.onAllNodes(isToggleable() and hasAnySibling(hasText("Potvrzuji odeslání vybraným zaplaceným rezervacím"))).onLast().performScrollTo().performClick()
        // A refusal is a definite answer: the request is not kept as unconfirmed and is sent anew.
        click("Odeslat zprávu", scroll = true)
        rule.waitForText("Zpráva byla zařazena: e-mailem 1")
        val mails = AppStartTest.server!!.linksSentTo("jana.svobodova@example.org")
        assertTrue(mails.toString(), mails.any { "Vlak pojede o hodinu později." in it })
    }
}
