package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On "Moderace galerie": the superuser spravce finds Marie Dvořáková and makes her a gallery
 * moderator, then withdraws the right again; the videos waiting for moderation.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryModeratorsTest : AppStartTest() {
    private fun waitForNode(text: String) {
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aModeratorIsAppointedAndRemoved() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        // The panel stands below the photos and videos: the screen is scrolled to its buttons.
        waitForNode("Ondřej Správce")
        rule.onNodeWithText("Hledat uživatele").performTextInput("Marie")
        rule.onNodeWithText("Hledat").performScrollTo().performClick()
        waitForNode("Pověřit")
        // The rows stand in one column: the only account found is hers.
        rule.onNodeWithText("Pověřit").performScrollTo().performClick()
        waitForNode("Oprávnění moderátora bylo uděleno.")
        // She is listed among the moderators (before spravce, in the accounts' order) with her own "Odebrat".
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Odebrat").fetchSemanticsNodes().size == 2 }
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Pověřit").fetchSemanticsNodes().isEmpty() }
        rule.onAllNodesWithText("Odebrat")[0].performScrollTo().performClick()
        waitForNode("Oprávnění moderátora bylo odebráno.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Odebrat").fetchSemanticsNodes().size == 1 }
        // Found by the search, she can be appointed again.
        waitForNode("Pověřit")
    }

    // The videos: the processed one approved; the one whose processing failed is processed again
    // and can then be reviewed. They stand below the photos, whose height changes as they load, so the buttons are
    // pressed by their click action (a touch is placed where the button stood when it was measured).
    @Test
    fun aVideoIsApprovedAndAFailedOneProcessedAgain() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        waitForNode("Parní jízda do Příkladova · Jana Svobodová · 0:42")
        rule.onNodeWithText("Schválit video").performSemanticsAction(SemanticsActions.OnClick)
        waitForNode("Médium bylo schváleno.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Parní jízda do Příkladova · Jana Svobodová · 0:42").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Depo v noci · Jana Svobodová · Převod videa selhal.").assertExists()
        rule.onNodeWithText("Schválit video").assertDoesNotExist()
        rule.onNodeWithText("Zpracovat znovu").performSemanticsAction(SemanticsActions.OnClick)
        waitForNode("Video bylo znovu zařazeno ke zpracování.")
        waitForNode("Schválit video")
    }
}
