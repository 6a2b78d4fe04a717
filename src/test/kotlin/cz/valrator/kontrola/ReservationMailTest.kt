package cz.valrator.kontrola

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.answerMailEditor
import cz.valrator.kontrola.testing.typeInMailEditor
import cz.valrator.kontrola.testing.openEventReservation
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.sharedFileText
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A reservation's e-mail thread from the program's start: the manager vedouci opens
 * "Emaily rezervace" of R-1001 (EmailReservationScreen), opens the customer's unread e-mail from its
 * ListItemRenderer2 row (MemberNotificationLauncher → MailDetailLoader), which is marked read (MarkMessageReadTask:
 * POST …/emails/{id}/read/, the thread reloaded by fetchMailPage), answers
 * it (POST …/emails/{id}/reply/) and sends a new e-mail (POST …/emails/send/); each written in the form's rich-text
 * editor (its page played by typeInMailEditor; each change it reports composes the editor again through
 * ActionRouter 9) and sent by SendStateAction and SendEmailAction.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationMailTest : AppStartTest() {

    /** Waits for [text] in any root (the mail form is a dialog, a second root over the screen). */
    private fun waitInDialog(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** R-1001's "Emaily rezervace" with the customer's unread e-mail. */
    private fun openReservationMails() {
        rule.openReservationEvent()
        rule.openEventReservation("R-1001")
        rule.onNodeWithText("Emaily rezervace").performScrollTo().performClick()
        rule.waitForText("Nepřečtené e-maily zákazníka: 1")
    }

    /** The customer's e-mail's attachment (ActionCallbacks2 kind 26, GET …/emails/{id}/attachments/{a}/) is handed to the share sheet. */
    @Test
    fun theCustomersAttachmentIsShared() {
        openReservationMails()
        rule.onNodeWithText("Kočárek ve vlaku").performClick()
        rule.waitForText("kocarek.txt")
        rule.onNodeWithText("kocarek.txt").performScrollTo().performClick()
        assertEquals("Kočárek složený: 90 × 60 × 40 cm, 12 kg.", rule.sharedFileText("Sdílet přílohu"))
    }

    @Test
    fun theCustomersMailIsReadAndAnswered() {
        openReservationMails()
        rule.onNodeWithText("Kočárek ve vlaku").performClick()
        rule.waitForText("Dobrý den, můžeme vzít do vlaku kočárek? Děkuji, Svobodová")
        rule.onNodeWithText("Odpovědět").performClick()
        waitInDialog("Komu: jana.svobodova@example.org")
        val reply = rule.typeInMailEditor("<p>Kočárek vezměte, vejde se do služebního vozu.</p>")
        rule.onNodeWithText("Odeslat").performClick()
        rule.answerMailEditor(reply, "<p>Kočárek vezměte, vejde se do služebního vozu.</p>")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Komu:", substring = true).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Zpět na emaily").performClick()
        // Read and answered: no unread mark, the reply listed above the customer's e-mail.
        rule.waitForText("Re: Kočárek ve vlaku")
        rule.onNodeWithText("Kočárek ve vlaku").assertExists()
        rule.onNodeWithText("Nepřečtené e-maily zákazníka: 1").assertDoesNotExist()
        val mails = AppStartTest.server!!.linksSentTo("jana.svobodova@example.org")
        assertTrue(mails.toString(), mails.any { it.startsWith("Re: Kočárek ve vlaku") && "služebního vozu" in it })
        // A new e-mail starts from the thread's defaults (the customer, the reservation's subject).
        rule.onNodeWithText("Poslat email").performClick()
        waitInDialog("Rezervace R-1001 · Parní jízda do Příkladova")
        val mail = rule.typeInMailEditor("<p>Odjezd je z 1. nástupiště.</p>")
        rule.onNodeWithText("Odeslat").performClick()
        rule.answerMailEditor(mail, "<p>Odjezd je z 1. nástupiště.</p>")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Komu:", substring = true).fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Rezervace R-1001 · Parní jízda do Příkladova", 20_000)
        assertTrue(AppStartTest.server!!.linksSentTo("jana.svobodova@example.org").any { it.startsWith("Rezervace R-1001") && "nástupiště" in it })
    }

    /**
     * A send cut off on the way keeps its draft submitted: "Zkontrolovat stav" asks for the request's state
     * (ManualMailSendAction: GET …/emails/requests/{key}/) instead of sending again (the server never got it, so nothing
     * is sent); the form opened again sends the e-mail under the same request key.
     */
    @Test
    fun aSendCutOffIsCheckedBeforeItIsSentAgain() {
        openReservationMails()
        rule.onNodeWithText("Poslat email").performClick()
        waitInDialog("Rezervace R-1001 · Parní jízda do Příkladova")
        val text = "<p>Odjezd je z 1. nástupiště.</p>"
        val mail = rule.typeInMailEditor(text)
        AppStartTest.server!!.pause()
        rule.onNodeWithText("Odeslat").performClick()
        rule.answerMailEditor(mail, text)
        waitInDialog("Zkontrolovat stav")
        waitInDialog("Spojení se přerušilo.")
        AppStartTest.server!!.resume()
        rule.onNodeWithText("Zkontrolovat stav").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Předávám serveru…").fetchSemanticsNodes().isEmpty() }
        waitInDialog("Zkontrolovat stav")
        assertTrue(AppStartTest.server!!.linksSentTo("jana.svobodova@example.org").isEmpty())
        rule.onNode(hasText("Zavřít") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Poslat email").performClick()
        waitInDialog("Rezervace R-1001 · Parní jízda do Příkladova")
        val again = rule.typeInMailEditor(text)
        rule.onNodeWithText("Odeslat").performClick()
        rule.answerMailEditor(again, text)
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Komu:", substring = true).fetchSemanticsNodes().isEmpty() }
        assertTrue(AppStartTest.server!!.linksSentTo("jana.svobodova@example.org").any { "nástupiště" in it })
    }
}
