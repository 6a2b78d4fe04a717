package cz.valrator.kontrola

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A request's e-mail to its customer, from the program's start: vedouci opens Poptávky, a request,
 * its "E-mail", writes and sends; the server (stand-in) mails the customer and the app shows the
 * server's confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class InterestEmailTest : AppStartTest() {

    private fun openEvasRequestsEmail() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Poptávky")
        rule.waitForText("Eva Černá")
        rule.onNodeWithText("Eva Černá").performClick()
        rule.waitForText("Máte volná místa pro školní třídu (25 dětí)?")
        rule.onNodeWithText("E-mail").performClick()
        // The form takes text once its loads have ended.
        rule.waitForAnswer("Příjemce: Eva Černá · eva.cerna@example.org")
    }

    @Test
    fun aRequestsCustomerIsSentAnEmail() {
        openEvasRequestsEmail()
        rule.onNodeWithText("Předmět").performTextInput("Školní třída")
        rule.onNodeWithText("Zpráva").performTextInput("Pro 25 dětí místa máme.")
        rule.onNodeWithText("Odeslat").performClick()
        rule.waitForText("E-mail byl odeslán zákazníkovi eva.cerna@example.org.")
        // The mail moves a new request to contacted.
        rule.waitForText("Stav: Kontaktováno")
        val sent = AppStartTest.server!!.linksSentTo("eva.cerna@example.org").single()
        assertTrue(sent, sent.startsWith("Školní třída") && sent.endsWith("Pro 25 dětí místa máme."))
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        openEvasRequestsEmail()
        rule.onNodeWithText("Předmět").performTextInput("Školní třída")
        rule.onNodeWithText("Odeslat").assertIsNotEnabled()
    }
}
