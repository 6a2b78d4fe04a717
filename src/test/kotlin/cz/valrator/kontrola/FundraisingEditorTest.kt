package cz.valrator.kontrola

import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForAppCalls
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The campaign and reward editor: the manager vedouci edits the draft campaign (PUT
 * organizations/{o}/fundraising/campaigns/{c}/, multipart) and adds a reward to it (POST
 * …/campaigns/{c}/rewards/); a running campaign can't be changed.
 */
@RunWith(RobolectricTestRunner::class)
class FundraisingEditorTest : AppStartTest() {

    private fun openCampaigns() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Sbírky")
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Střecha depa")) }.isSuccess }
    }

    /** Waits for [text] in every window (the editors are dialogs). */
    private fun waitForNode(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun actionOf(campaign: String, label: String) =
        rule.onNode(hasText(label) and hasParent(hasAnyChild(hasText(campaign)))).performScrollTo().performClick()

    private fun fillReward(minimum: String) {
        waitForNode("minimum_amount")
        rule.onNodeWithText("title").performTextInput("Pamětní list")
        rule.onNodeWithText("description").performTextInput("Podepsaný list s fotografií depa.")
        rule.onNodeWithText("reward_type").performTextInput("digital")
        rule.onNodeWithText("minimum_amount").performTextInput(minimum)
        rule.onNodeWithText("delivery_note").performScrollTo().performTextInput("E-mailem")
        rule.onNodeWithText("contact_info").performScrollTo().performTextInput("sbirky@example.org")
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
    }

    @Test
    fun theDraftCampaignIsEditedAndGetsAReward() {
        openCampaigns()
        actionOf("Střecha depa", "Upravit")
        waitForNode("bank_profile_id")
        rule.onNode(hasSetTextAction() and hasText("Střecha depa")).performTextReplacement("Nová střecha výtopny")
        rule.onNodeWithText("description").performTextInput("Výtopna potřebuje po sto letech novou krytinu.")
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("bank_profile_id").fetchSemanticsNodes().isEmpty() }
        waitForNode("Nová střecha výtopny")

        actionOf("Nová střecha výtopny", "Odměna")
        fillReward("500")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("minimum_amount").fetchSemanticsNodes().isEmpty() }
        waitForNode("Pamětní list")
    }

    // A reward is removed by the icon "Odebrat odměnu" beside its name in the campaign's row (OrganizationItemContent →
    // DialogActionLambda 0 → DeleteFundraisingRewardAction: DELETE …/campaigns/{c}/rewards/{r}/); the overview is
    // loaded again without it.
    @Test
    fun aDraftCampaignsRewardIsRemovedFromItsRow() {
        openCampaigns()
        actionOf("Střecha depa", "Odměna")
        fillReward("500")
        waitForNode("Pamětní list")
        rule.waitForAppCalls()
        rule.onNode(hasContentDescription("Odebrat odměnu") and hasParent(hasAnyChild(hasText("Střecha depa")))).performScrollTo().performClick()
        waitForNode("Odměna byla odebrána.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Pamětní list").fetchSemanticsNodes().isEmpty() }
    }

    // A new campaign (POST organizations/{o}/fundraising/campaigns/, multipart) with the form's own slug, title and
    // goal, the times as prefilled and the bank profile just saved: kept as a draft, listed by its title.
    @Test
    fun aNewCampaignIsSavedAsADraft() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Sbírky")
        saveBankAccount("2000145399")
        closeSavedBankScreen()
        rule.waitForAppCalls()
        rule.onNodeWithText("Nová sbírka").performClick()
        waitForNode("bank_profile_id")
        listOf("slug" to "okna-vozu-ce", "title" to "Nová okna do vozu Ce", "summary" to "Výměna oken.", "description" to "Okna jsou ze 60. let.",
            "purpose" to "Nákup a zasklení oken.", "campaign_type" to "donation", "goal_amount" to "45000",
        ).forEach { (field, value) -> rule.onNodeWithText(field).performScrollTo().performTextInput(value) }
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("bank_profile_id").fetchSemanticsNodes().isEmpty() }
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Nová okna do vozu Ce")) }.isSuccess }
    }

    // "Náhled" shows the campaign's page (FundraisingContent) in a dialog, closed by "Zavřít".
    @Test
    fun theDraftCampaignIsPreviewed() {
        openCampaigns()
        actionOf("Střecha depa", "Náhled")
        waitForNode("Účel podpory")
        rule.onNodeWithText("Zavřít").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Účel podpory").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aRunningCampaignTakesNoNewReward() {
        openCampaigns()
        actionOf("Nový kotel pro parní lokomotivu", "Odměna")
        fillReward("500")
        waitForNode("Upravit lze jen rozpracovanou nebo vrácenou sbírku.")
    }

    // A reward under the smallest pledge is refused with the server's field error ({"minimum_amount": […]}), shown as
    // the server words it.
    @Test
    fun aRewardUnderTheSmallestPledgeIsRefusedWithTheServersReason() {
        openCampaigns()
        actionOf("Střecha depa", "Odměna")
        fillReward("10")
        waitForNode("Odměna může být nejdříve od 50 Kč.")
    }
}
