package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A message to an organisation from its public page, from the logged-out first screen: Spolky, the
 * organisation's page, "Napsat spolku" (OptionCallbackSelector's general choice) and the form
 * (`organizationContactScreen`, OrganizationScreen's dialog): the app's own check refuses it without the consent, then
 * `POST public/organizations/{slug}/contact/` (sendOrganizationContact) sends it to the organisation's e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class OrganizationContactTest : AppStartTest() {

    /** The form is a dialog, a window of its own: looked for in every window. */
    private fun waitInDialog(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aMessageFromThePublicPageReachesTheOrganisation() {
        rule.waitForIdle()
        rule.onNodeWithText("Spolky").performClick()
        rule.waitForText("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Napsat spolku")) }.isSuccess }
        rule.onNodeWithText("Napsat spolku").performClick()
        // The subject comes with the choice.
        waitInDialog("Dotaz z veřejného profilu")
        // The form is the page's dialog, over the header's own "E-mail" button: its fields are the ones taking text.
        rule.onNode(hasText("Jméno") and hasSetTextAction()).performTextInput("Petr Novák")
        rule.onNode(hasText("E-mail") and hasSetTextAction()).performTextInput("petr.novak@example.org")
        rule.onNode(hasText("Zpráva") and hasSetTextAction()).performTextInput("Můžeme si prohlédnout depo?")
        rule.onNodeWithText("Odeslat zprávu").performScrollTo().performClick()
        waitInDialog("Pro odeslání potvrďte souhlas se zpracováním údajů.")
        rule.onNodeWithText("Souhlasím se zpracováním údajů pro vyřízení zprávy.").performScrollTo().performClick()
        rule.onNodeWithText("Odeslat zprávu").performScrollTo().performClick()
        waitInDialog("Zpráva byla odeslána spolku Spolek historické železnice Ukázkov. Odpověď přijde na petr.novak@example.org.")
        val mail = server!!.linksSentTo("spolek@example.org").single()
        assertTrue(mail, mail.startsWith("Dotaz z veřejného profilu") && mail.contains("Můžeme si prohlédnout depo?"))
    }
}
