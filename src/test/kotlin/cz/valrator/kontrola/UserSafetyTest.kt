package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openVeraVolunteering
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * User safety in a conversation, from the program's start: vedouci opens Zprávy and the conversation with
 * kontrolor; on kontrolor's message "Nahlásit" sends a report with its reason (InternalMessageAction → MessageReporter,
 * `POST me/safety/reports/`) and "Zablokovat" blocks its author (blockInternalUser, `POST me/safety/blocks/`), after
 * which the reloaded thread offers "Odblokovat"; that unblocks him (UnblockUserCoroutine, `DELETE me/safety/blocks/{id}/`). A phone's screen height, as in MessagingTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class UserSafetyTest : AppStartTest() {

    @Test
    fun aMessageIsReportedAndItsAuthorBlocked() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Zprávy (1)")
        rule.waitForText("Směna na Mikulášské jízdě")
        rule.onNodeWithText("Směna na Mikulášské jízdě").performClick()
        rule.waitForText("Ano, přijdu v 8:00 do depa.")
        rule.onNodeWithText("Nahlásit").performClick()
        rule.onNodeWithText("Důvod").performTextInput("Nevhodný obsah")
        rule.onNodeWithText("Odeslat hlášení").performClick()
        rule.waitForText("Zpráva byla předána správcům ke kontrole.")
        rule.onNodeWithText("Odeslat hlášení").assertDoesNotExist()
        rule.onNodeWithText("Zablokovat").performClick()
        rule.onNodeWithText("Zablokovat autora").performClick()
        rule.waitForText("Uživatel Petr Novák byl zablokován.")
        rule.waitForText("Odblokovat")
        rule.onNodeWithText("Odblokovat").performClick()
        rule.onNodeWithText("Odblokovat autora").performClick()
        rule.waitForText("Uživatel Petr Novák byl odblokován.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Odblokovat").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Věra, a public customer in a volunteer chat, blocks Tomáš there (the confirmation: NoticeContent's
     * text); her "Můj účet" lists him on its profile tab (loadSafetyBlockedUsers, `GET me/safety/blocks/`) and
     * "Odblokovat" there unblocks him (ProfileSaveLambda 2).
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun aBlockedChatAuthorIsListedInTheAccountAndUnblockedThere() {
        rule.openVeraVolunteering()
        rule.onNodeWithText("Potvrdit místo").performScrollTo().performClick()
        rule.waitForText("Zprávy")
        rule.onNodeWithText("Zprávy").performScrollTo().performClick()
        rule.waitForText("Loni tam chyběly drobné, ať si každý přinese vlastní!")
        rule.onAllNodesWithText("Zablokovat")[1].performClick()
        rule.waitForText("Autor a jeho uživatelský obsah se vám přestanou zobrazovat. Blokování můžete kdykoli zrušit v profilu.")
        rule.onNodeWithText("Zablokovat autora").performClick()
        rule.waitForText("Uživatel Tomáš Malý byl zablokován.")
        repeat(5) {
            if (rule.onAllNodesWithText("Můj účet").fetchSemanticsNodes().isEmpty()) {
                rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                rule.waitForIdle()
            }
        }
        rule.onNodeWithText("Můj účet").performClick()
        rule.waitForText("Tomáš Malý")
        rule.onNodeWithText("Odblokovat").performClick()
        rule.waitForText("Uživatel Tomáš Malý byl odblokován.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Tomáš Malý").fetchSemanticsNodes().isEmpty() }
    }
}
