package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openMailedLink
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The newsletter signup of the news card (NewsCardContent, submitNewsletterSignup), logged out:
 * "Informace" on the first screen, the form filled in, both consents ticked, sent to
 * `POST public/newsletter/` and the server's answer shown.
 */
@RunWith(RobolectricTestRunner::class)
class NewsletterTest : AppStartTest() {

    /** Opens the information pages and fills in the form's contact; the consents stay unticked. */
    private fun fillSignup(email: String) {
        rule.waitForIdle()
        rule.onNodeWithText("Informace").performClick()
        // The form is in the news card below the brand and the information pages.
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Chci dostávat nové jízdy")) }.isSuccess }
        rule.onNodeWithText("Jméno").performScrollTo().performTextInput("Petr Novák")
        rule.onNodeWithText("E-mail").performScrollTo().performTextInput(email)
        rule.onNodeWithText("Telefon").performScrollTo().performTextInput("+420 601 234 567")
    }

    private fun consentAndSend() {
        // Without the consents the form is not sent.
        rule.onNodeWithText("Odeslat").performScrollTo().assertIsNotEnabled()
        rule.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        rule.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        rule.onNodeWithText("Odeslat").performScrollTo().assertIsEnabled().performClick()
    }

    /** The answer is shown below the card: scrolls to it once it has come. */
    private fun waitForAnswer(text: String) {
        rule.waitUntil(10_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText(text)) }.isSuccess
        }
    }

    @Test
    fun signupWithBothConsentsIsAcceptedAndAwaitsConfirmation() {
        fillSignup("petr.novak@example.org")
        consentAndSend()
        waitForAnswer("Na petr.novak@example.org jsme poslali odkaz pro potvrzení odběru.")
    }

    @Test
    fun anInvalidEmailIsRefusedByTheServer() {
        // The form only asks for an "@"; the server refuses the address.
        fillSignup("petr.novak@")
        consentAndSend()
        waitForAnswer("Zadejte platnou e-mailovou adresu.")
        rule.onAllNodesWithText("jsme poslali odkaz", substring = true).assertCountEquals(0)
    }

    @Test
    fun theMailedLinksConfirmAndThenUnsubscribeOnce() {
        fillSignup("petr.novak@example.org")
        consentAndSend()
        waitForAnswer("Na petr.novak@example.org jsme poslali odkaz pro potvrzení odběru.")
        val confirm = AppStartTest.server!!.linksSentTo("petr.novak@example.org").single()
        rule.openMailedLink(confirm)
        rule.waitForText("Odběr novinek pro petr.novak@example.org je potvrzený.")
        // Confirming mails the unsubscribe link the newsletters carry; it serves once.
        val unsubscribe = AppStartTest.server!!.linksSentTo("petr.novak@example.org").last()
        rule.openMailedLink(unsubscribe)
        rule.waitForText("Odběr novinek pro petr.novak@example.org je zrušený.")
        rule.onNodeWithText("Zpět").performClick()
        rule.openMailedLink(unsubscribe)
        rule.waitForText("Odkaz je neplatný nebo už byl použit.")
    }
}
