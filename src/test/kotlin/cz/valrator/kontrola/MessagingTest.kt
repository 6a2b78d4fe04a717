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

    @Test
    fun aBlankReplyIsNotOffered() {
        openConversation()
        rule.onNodeWithText("Odpověď").performTextInput("   ")
        rule.onNodeWithText("Odeslat").assertIsNotEnabled()
    }
}
