package cz.valrator.kontrola

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import cz.valrator.kontrola.testing.waitForAppCalls
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Volunteer chat moderation: the manager vedouci opens an opportunity from the management
 * tab, its "Moderace chatu", hides a reported message (a reason is required) and resolves the report,
 * or locks the chat with a reason (GET/PATCH organizations/{o}/volunteer-opportunities/{id}/moderation/,
 * POST .../messages/{m}/visibility/, .../reports/{r}/resolve/).
 */
@RunWith(RobolectricTestRunner::class)
class VolunteerModerationTest : AppStartTest() {

    /** Waits for [count] nodes with [text] over every window (the dialogs are windows of their own). */
    private fun waitForNodes(text: String, count: Int = 1) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().size == count }

    /** The confirm button [label] of the reason dialog titled [title] (the moderation dialog has buttons of that name too). */
    private fun confirmOf(title: String, label: String) =
        rule.onNode(hasText(label) and hasClickAction() and hasAnyAncestor(hasAnyDescendant(hasText(title))))

    /** vedouci's volunteer screen, its management tab. */
    private fun openManagement() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Dobrovolníci")
        rule.waitForText("Správa")
        rule.onNodeWithText("Správa").performClick()
    }

    private fun openModeration() {
        openManagement()
        // The opportunities' buttons take a tap once the management tab's loads have ended.
        rule.waitForAnswer("Průvodčí na Mikulášské jízdě")
        rule.onAllNodesWithText("Přihlášky")[0].performClick()
        rule.onNodeWithContentDescription("Moderace chatu").performClick()
        waitForNodes("Kdo přijde pozdě, ať zůstane doma, žádné výmluvy!")
        // The load is over once the lock switch is enabled. Its writes show one by one: the messages before the lock,
        // its reason (which replaced a reason typed in between) and the end of loading (a click before it is lost on
        // the disabled switch).
        rule.waitUntil(20_000) { rule.onAllNodes(isToggleable() and isEnabled()).fetchSemanticsNodes().size == 1 }
    }

    // An attachment of a message (the data file's map on the second one) is hidden on its own, with a reason
    // (POST .../attachments/{a}/visibility/); the reloaded moderation offers to restore it.
    @Test
    fun anAttachmentIsHidden() {
        openModeration()
        rule.onNodeWithText("Skrýt přílohu").performScrollTo().performClick()
        waitForNodes("Skrýt obsah?")
        rule.onNodeWithText("Důvod skrytí").performTextInput("Soukromé údaje.")
        confirmOf("Skrýt obsah?", "Skrýt").performClick()
        waitForNodes("Obsah byl skryt.")
        waitForNodes("Obnovit přílohu")
        waitForNodes("Skrýt", 3)
    }

    // The management tab lists the organisation's active bans; one is lifted with a reason
    // (POST organizations/{o}/volunteer-bans/{id}/lift/) and leaves the list.
    @Test
    fun aBanIsLifted() {
        openManagement()
        // The bans follow the opportunities in the tab's lazy list.
        rule.waitUntil(20_000) {
            runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Urážlivé zprávy v chatu dobrovolníků.")) }.isSuccess
        }
        // Its buttons take a tap once the tab's loads have ended.
        rule.waitForAppCalls()
        rule.onNodeWithText("Zrušit zákaz").performClick()
        waitForNodes("Zrušit zákaz?")
        rule.onNodeWithText("Potvrdit").assertIsNotEnabled()
        rule.onNodeWithText("Důvod zrušení").performTextInput("Omluvil se.")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitForText("Zákaz byl zrušen.")
        waitForNodes("Urážlivé zprávy v chatu dobrovolníků.", 0)
    }

    @Test
    fun theChatIsLockedWithItsReason() {
        openModeration()
        rule.onNodeWithText("Důvod uzamčení").performTextInput("Akce skončila.")
        rule.onNode(isToggleable()).performClick()
        waitForNodes("Chat byl uzamčen.")
        rule.onNode(isToggleable()).assertIsOn()
    }

    @Test
    fun aReportedMessageIsHiddenAndItsReportResolved() {
        openModeration()
        waitForNodes("Nepříjemný tón vůči ostatním.")
        waitForNodes("Skrýt", 3)

        // The third message (the reported one) is hidden; without a reason it can't be.
        rule.onAllNodesWithText("Skrýt")[2].performScrollTo().performClick()
        waitForNodes("Skrýt obsah?")
        confirmOf("Skrýt obsah?", "Skrýt").assertIsNotEnabled()
        rule.onNodeWithText("Důvod skrytí").performTextInput("Urážlivý tón.")
        confirmOf("Skrýt obsah?", "Skrýt").performClick()
        waitForNodes("Obsah byl skryt.")
        // Two messages still to hide, the hidden one to restore (beside the dialog's "Obnovit" reload).
        waitForNodes("Skrýt", 2)
        waitForNodes("Obnovit", 2)
        // The dialog's buttons take a tap once the reload after the hiding has ended.
        rule.waitForAppCalls()

        rule.onNodeWithText("Vyřídit").performScrollTo().performClick()
        waitForNodes("Vyřídit hlášení")
        rule.onNodeWithText("Jak bylo hlášení vyřízeno").performTextInput("Zpráva byla skryta.")
        confirmOf("Vyřídit hlášení", "Vyřídit").performClick()
        waitForNodes("Hlášení bylo vyřízeno.")
        waitForNodes("Nepříjemný tón vůči ostatním.", 0)

        // Then the chat is locked in the same dialog: its switch, scrolled away by "Vyřídit", is scrolled back to first.
        rule.waitForAppCalls()
        rule.onNodeWithText("Důvod uzamčení").performTextInput("Akce skončila.")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        waitForNodes("Chat byl uzamčen.")
    }
}
