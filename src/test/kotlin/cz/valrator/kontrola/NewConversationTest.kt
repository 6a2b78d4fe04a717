package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new internal conversation from the program's start: vedouci opens Zprávy, "Napsat zprávu" (InboxLambda) loads
 * the options (`GET me/conversations/options/`), the form sends a direct message to kontrolor
 * (`POST me/conversations/`) and the new conversation opens with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class NewConversationTest : AppStartTest() {

    @Test
    fun aDirectMessageStartsAConversation() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Zprávy (1)")
        rule.waitForText("Směna na Mikulášské jízdě")
        rule.onNodeWithContentDescription("Napsat zprávu").performClick()
        rule.waitForText("Přímá zpráva")
        rule.onNodeWithText("Vyberte").performClick()
        rule.onNodeWithText("Petr Novák").performClick()
        rule.onNodeWithText("Předmět").performTextInput("Výdej uniforem")
        rule.onNodeWithText("Zpráva").performTextInput("Uniformy jsou ve skladu.")
        rule.onNodeWithText("Odeslat").performClick()
        rule.waitForText("Zpráva byla odeslána.")
        rule.waitForText("Uniformy jsou ve skladu.")
    }
}
