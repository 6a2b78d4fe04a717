package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Interest requests ("poptávky"), from the program's start: Spolky, the organisation's page,
 * an event's detail, "Mám zájem / dotaz" and its form (`POST public/interests/`, SubmitContactFormAction,
 * SendInterestRequest); the public customer's own requests (`GET public/requests/`) and a withdrawal
 * (`POST public/interests/{id}/withdraw/`).
 */
@RunWith(RobolectricTestRunner::class)
class PublicInterestTest : AppStartTest() {

    private fun scrollTo(text: String) {
        rule.waitUntil(20_000) { runCatching { rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text)) }.isSuccess }
    }

    private fun openTheEvent() {
        scrollTo("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Nejbližší odjezd")
    }

    private fun openTheInterestForm() {
        rule.onNodeWithText("Spolky").performClick()
        rule.waitForText("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        openTheEvent()
        scrollTo("Mám zájem / dotaz")
        rule.onNodeWithText("Mám zájem / dotaz").performClick()
        scrollTo("Souhlasím se zpracováním údajů pro vyřízení dotazu.")
        rule.waitForAppCalls()
    }

    private fun send(message: String) {
        rule.onNodeWithText("Zpráva").performTextInput(message)
        // The form is one item of the detail's list, taller than the screen: each node is scrolled to.
        rule.onNodeWithText("Souhlasím se zpracováním údajů pro vyřízení dotazu.").performScrollTo().performClick()
        rule.onNodeWithText("Odeslat").performScrollTo().performClick()
    }

    @Test
    fun theCustomersRequestIsKeptInHerRequestsAndCanBeWithdrawn() {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        rule.waitForText("Odhlásit se")
        openTheInterestForm()
        // Her name and e-mail come from her public profile.
        rule.waitForText("jana.svobodova@example.org")
        send("Jezdí vlak i za deště?")
        rule.waitForText("Dotaz byl odeslán a je uložený v mých žádostech.")
        // Opened again, the detail loads her requests from the server (PublicProfileLoader, whose
        // first load could otherwise still be on its way and land after the withdrawal).
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        openTheEvent()
        scrollTo("Jezdí vlak i za deště?")
        rule.waitForText("Spolek historické železnice Ukázkov · Nová")
        scrollTo("Zrušit zájem")
        rule.onNodeWithText("Zrušit zájem").performClick()
        // The question shows at once, over the detail (a dialog: a second root, which the list's scroll does not reach).
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Stáhnout poptávku?").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Stáhnout poptávku").performClick()
        rule.waitForText("Poptávka byla stažena.")
        scrollTo("Spolek historické železnice Ukázkov · Stažená")
        rule.onNodeWithText("Zrušit zájem").assertDoesNotExist()
    }

    @Test
    fun withoutSignInTheRequestGoesOutByEmail() {
        rule.waitForIdle()
        openTheInterestForm()
        rule.onNodeWithText("Jméno").performTextInput("Petr Novák")
        rule.onNodeWithText("E-mail").performTextInput("petr.novak@example.org")
        send("Vejde se do vlaku kočárek?")
        rule.waitForText("Dotaz byl odeslán. Potvrzení jsme poslali e-mailem.")
        rule.onNodeWithText("Moje žádosti").assertDoesNotExist()
    }
}
