package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 41, the moderators: on "Moderace galerie" the superuser spravce finds Marie Dvořáková and
 * makes her a gallery moderator, then withdraws the right again.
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
        waitForNode("Ondřej Správce")
        rule.onNodeWithText("Hledat uživatele").performTextInput("Marie")
        rule.onNodeWithText("Hledat").performClick()
        waitForNode("Pověřit")
        // The rows stand in one column: the only account found is hers.
        rule.onNodeWithText("Pověřit").performClick()
        waitForNode("Oprávnění moderátora bylo uděleno.")
        // She is listed among the moderators (before spravce, in the accounts' order) with her own "Odebrat".
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Odebrat").fetchSemanticsNodes().size == 2 }
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Pověřit").fetchSemanticsNodes().isEmpty() }
        rule.onAllNodesWithText("Odebrat")[0].performClick()
        waitForNode("Oprávnění moderátora bylo odebráno.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Odebrat").fetchSemanticsNodes().size == 1 }
        // Found by the search, she can be appointed again.
        waitForNode("Pověřit")
    }
}
