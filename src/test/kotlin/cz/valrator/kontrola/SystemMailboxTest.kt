package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.answerMailEditor
import cz.valrator.kontrola.testing.typeInMailEditor
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.sharedFileText
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The platform's system mailbox as the superuser spravce: "Správa platformy" → "Pošta" lists the
 * conversations (GET system/mail/conversations/), one opens with its messages and is closed (POST
 * …/{id}/state/); an e-mail no conversation holds (GET system/mail/unmatched/) joins one (POST
 * system/mail/unmatched/{id}/assign/); a message's attachment is shared.
 */
@RunWith(RobolectricTestRunner::class)
class SystemMailboxTest : AppStartTest() {

    /** The mail form stands in a dialog of its own, which waitForText does not search. */
    private fun waitInDialog(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The open conversation about a refund, with its customer's message. */
    private fun openRefundConversation() {
        rule.openPlatformSection("Pošta")
        rule.waitForText("Vrácení jízdného za zrušenou jízdu · otevřená · zpráv: 1")
        rule.onAllNodesWithText("Otevřít")[0].performClick()
        rule.waitForText("Dobrý den, jízda 14. listopadu byla zrušena. Prosím o vrácení jízdného.")
    }

    @Test
    fun aReplyNeedsItsTextAndJoinsTheConversation() {
        openRefundConversation()
        rule.onNodeWithText("Odpovědět").performScrollTo().performClick()
        waitInDialog("Komu: jana.svobodova@example.org")
        // Before its page reported ready the editor gives no text.
        rule.onNodeWithText("Odeslat").performClick()
        waitInDialog("Editor se nepodařilo načíst. Zkuste to znovu.")
        val editor = rule.typeInMailEditor(null)
        rule.onNodeWithText("Odeslat").performClick()
        rule.answerMailEditor(editor, "<p><br></p>")
        waitInDialog("Vyplňte předmět a text emailu.")
        rule.onNodeWithText("Odeslat").performClick()
        rule.answerMailEditor(editor, "<p>Jízdné vám vrátíme do týdne.</p>")
        rule.waitForText("Odpověď byla odeslána.")
        rule.waitForText("Vrácení jízdného za zrušenou jízdu · otevřená · zpráv: 2")
    }

    @Test
    fun aConversationIsReadAndClosed() {
        openRefundConversation()
        // The unread message opened is marked read; the conversation is loaded again without the mark.
        rule.waitForText("Nepřečtené zprávy v poště: 0")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("nepřečtená", substring = true).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Uzavřít").performScrollTo().performClick()
        rule.waitForText("Konverzace byla uzavřena.")
        rule.waitForText("Vrácení jízdného za zrušenou jízdu · uzavřená · zpráv: 1")
        rule.onNodeWithText("Zpět na poštu").performScrollTo().performClick()
        // The list loaded again lists it closed.
        rule.waitForText("Vrácení jízdného za zrušenou jízdu · uzavřená · zpráv: 1")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Vrácení jízdného za zrušenou jízdu · otevřená", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    /** A message's attachment is downloaded (GET system/mail/attachments/{id}/) and handed to the share sheet. */
    @Test
    fun aMessagesAttachmentIsShared() {
        openRefundConversation()
        rule.onNodeWithText("jizdenka-14-11.txt").performScrollTo().performClick()
        assertEquals("Jízdenka 2026-1114-07: Ukázkov – Příkladov, 14. 11. 2026, 250 Kč.", rule.sharedFileText("Sdílet přílohu"))
    }

    /** A tall screen: the list composes both conversation rows. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun anUnmatchedMailJoinsAClosedConversationAndOpensItAgain() {
        rule.openPlatformSection("Pošta")
        rule.onNodeWithText("Nepřiřazené").performClick()
        // UnmatchedMailboxContent: a row per e-mail (a click opens it) and the pager.
        rule.waitForText("Doplnění čísla účtu")
        rule.onNodeWithText("1 / 1").assertExists()
        rule.onNodeWithText("Doplnění čísla účtu").performClick()
        rule.waitForText("Faktura za členský příspěvek")
        rule.onAllNodesWithText("Připojit ke konverzaci")[1].performClick()
        rule.waitForText("E-mail byl přiřazen ke konverzaci.")
        rule.waitForText("Faktura za členský příspěvek · otevřená · zpráv: 2")
        rule.waitForText("Číslo účtu pro vrácení: 123456789/0800.")
        rule.onNodeWithText("Zpět na poštu").performScrollTo().performClick()
        rule.onNodeWithText("Nepřiřazené").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Doplnění čísla účtu", substring = true).fetchSemanticsNodes().isEmpty() }
    }
}
