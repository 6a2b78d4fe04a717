package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The platform's system mailbox as the superuser spravce: "Správa platformy" → "Pošta" lists the
 * conversations (GET system/mail/conversations/), one opens with its messages and is closed (POST
 * …/{id}/state/); an e-mail no conversation holds (GET system/mail/unmatched/) joins one (POST
 * system/mail/unmatched/{id}/assign/).
 */
@RunWith(RobolectricTestRunner::class)
class SystemMailboxTest : AppStartTest() {

    @Test
    fun aConversationIsReadAndClosed() {
        rule.openPlatformSection("Pošta")
        rule.waitForText("Vrácení jízdného za zrušenou jízdu · otevřená · zpráv: 1")
        rule.onAllNodesWithText("Otevřít")[0].performClick()
        rule.waitForText("Dobrý den, jízda 14. listopadu byla zrušena. Prosím o vrácení jízdného.")
        rule.onNodeWithText("Uzavřít").performScrollTo().performClick()
        rule.waitForText("Konverzace byla uzavřena.")
        rule.waitForText("Vrácení jízdného za zrušenou jízdu · uzavřená · zpráv: 1")
        rule.onNodeWithText("Zpět na poštu").performScrollTo().performClick()
        // The list loaded again lists it closed.
        rule.waitForText("Vrácení jízdného za zrušenou jízdu · uzavřená · zpráv: 1")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Vrácení jízdného za zrušenou jízdu · otevřená", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun anUnmatchedMailJoinsAClosedConversationAndOpensItAgain() {
        rule.openPlatformSection("Pošta")
        rule.onNodeWithText("Nepřiřazené").performClick()
        rule.waitForText("jana.svobodova@example.org · Doplnění čísla účtu")
        rule.onNodeWithText("Otevřít e-mail").performClick()
        rule.waitForText("Faktura za členský příspěvek · uzavřená · zpráv: 1")
        rule.onAllNodesWithText("Přiřadit")[1].performScrollTo().performClick()
        rule.waitForText("E-mail byl přiřazen ke konverzaci.")
        rule.waitForText("Faktura za členský příspěvek · otevřená · zpráv: 2")
        rule.waitForText("Číslo účtu pro vrácení: 123456789/0800.")
        rule.onNodeWithText("Zpět na poštu").performScrollTo().performClick()
        rule.onNodeWithText("Nepřiřazené").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Doplnění čísla účtu", substring = true).fetchSemanticsNodes().isEmpty() }
    }
}
