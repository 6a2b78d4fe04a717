package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.otherPhonePost
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Internal conversations from the program's start: vedouci opens Zprávy on the staff home, a
 * conversation from the list, and answers in it (`POST me/conversations/{id}/`). A phone's screen
 * height: on Robolectric's default 470 px the thread leaves the send button no height to tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class MessagingTest : AppStartTest() {

    private fun openConversation() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        // kontrolor's answer is not read yet: the tile counts it.
        rule.openSection("Zprávy (1)")
        rule.waitForText("Směna na Mikulášské jízdě")
        rule.onNodeWithText("Směna na Mikulášské jízdě").performClick()
        rule.waitForText("Ano, přijdu v 8:00 do depa.")
    }

    @Test
    fun aReplyIsSentAndShowsInTheThread() {
        openConversation()
        rule.onNodeWithText("Odpověď").performTextInput("Děkuji, klíče budou u výpravčího.")
        rule.onNodeWithText("Odeslat").performClick()
        rule.waitForText("Zpráva byla odeslána.")
        // The field is emptied and the thread, loaded again, holds the reply as vedouci's own message.
        rule.onNodeWithText("Odpověď").assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))
        rule.waitForText("Děkuji, klíče budou u výpravčího.")
    }

    /** The open inbox loads again when a message is written elsewhere (MessageNotificationsEffect over ws/v2/me/notifications/). */
    @Test
    fun aMessageWrittenElsewhereShowsInTheOpenInbox() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Zprávy (1)")
        rule.waitForText("Směna na Mikulášské jízdě")
        val access = otherPhonePost("auth/login/", null, """{"username":"kontrolor","password":"Kontrola-2026"}""").get("access").asString
        otherPhonePost("me/conversations/c5d6e7f8-0a1b-4c2d-9e3f-4a5b6c7d8e9f/", access, """{"body":"Beru i odpolední směnu."}""")
        rule.waitForText("Beru i odpolední směnu.")
    }

    @Test
    fun aBlankReplyIsNotOffered() {
        openConversation()
        rule.onNodeWithText("Odpověď").performTextInput("   ")
        rule.onNodeWithText("Odeslat").assertIsNotEnabled()
    }
}
