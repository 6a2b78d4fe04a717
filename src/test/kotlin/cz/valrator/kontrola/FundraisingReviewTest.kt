package cz.valrator.kontrola

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The platform's review of fundraising. The superuser spravce opens a campaign from the
 * organisation's page; the fundraising screen offers the review tab ("Kontrola"): the revision sent
 * for approval is approved, then the approved campaign is made public and the organisation's page
 * lists it.
 */
@RunWith(RobolectricTestRunner::class)
class FundraisingReviewTest : AppStartTest() {
    private fun waitForNode(text: String) {
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openOrganizationCampaign(title: String) {
        // The portal's "Spolky" button, then the directory's row; after "Zpět" from a campaign the organisation's page, the
        // route it was opened from, shows again by itself (its title reads "Spolky" only until its detail has loaded, and
        // its rides' cards name the organisation too).
        val portalButton = hasText("Spolky") and hasClickAction()
        rule.waitUntil(20_000) {
            rule.onAllNodes(portalButton).fetchSemanticsNodes().isNotEmpty() ||
                rule.onAllNodesWithText("Spolek historické železnice Ukázkov").fetchSemanticsNodes().isNotEmpty()
        }
        if (rule.onAllNodes(portalButton).fetchSemanticsNodes().isNotEmpty()) {
            rule.onNode(portalButton).performClick()
            val row = hasText("Spolek historické železnice Ukázkov") and hasClickAction()
            rule.waitUntil(20_000) { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(row).performClick()
        }
        rule.waitForAppCalls()
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText(title)) }.isSuccess }
        rule.onNodeWithText(title).performClick()
    }

    /** spravce's review tab, reached through a public campaign of the organisation (its contribution form closed). */
    private fun openReviewTab() {
        rule.signIn("spravce", "Spravce-2026")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Provozní část").fetchSemanticsNodes().isNotEmpty() }
        openOrganizationCampaign("Nový kotel pro parní lokomotivu")
        waitForNode("Souhlas se zpracováním údajů")
        // The form's last button, below the dialog's visible part: clicked by its click action.
        rule.onNodeWithText("Zrušit").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Souhlas se zpracováním údajů").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Kontrola").performClick()
        waitForNode("Nástupiště v Příkladově")
    }

    @Test
    fun aSubmittedCampaignIsApprovedAndMadePublic() {
        openReviewTab()
        rule.onNodeWithText("Schválit").performClick()
        rule.onNodeWithText("Potvrdit").performClick()
        // Approved, the campaign waits to be made public.
        waitForNode("Zveřejnit")
        rule.onNodeWithText("Zveřejnit").performClick()
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Nástupiště v Příkladově").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Zpět").performClick()
        openOrganizationCampaign("Nástupiště v Příkladově")
        waitForNode("Souhlas se zpracováním údajů")
    }

    // A revision goes back to the organisation only with a reason.
    @Test
    fun aRevisionIsReturnedOnlyWithAReason() {
        openReviewTab()
        rule.onNodeWithText("Vrátit").performClick()
        rule.onNodeWithText("Potvrdit").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("Doplňte rozpočet opravy.")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Nástupiště v Příkladově").fetchSemanticsNodes().isEmpty() }
    }
}
