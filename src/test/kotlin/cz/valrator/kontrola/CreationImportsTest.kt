package cz.valrator.kontrola

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A draft's fundraising and ticket-template nodes in the creation builder, from the program's
 * start: a node's review (GET …/creation/drafts/{d}/campaigns/{n}/editor/, …/ticket-templates/{n}/editor/)
 * lists what the campaign or print template would get; applying it unconfirmed is refused, confirmed
 * it makes the campaign or template, whose review then matches the draft.
 */
@RunWith(RobolectricTestRunner::class)
class CreationImportsTest : AppStartTest() {

    /** From sign-in: the builder's draft with the fundraising and ticket-template nodes, the node [node] opened. */
    private fun openNode(node: String) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Nová akce").performClick()
        rule.waitForText("Sbírka na zastávku v Ukázkově")
        rule.onNodeWithText("Sbírka na zastávku v Ukázkově").performScrollTo().performClick()
        rule.waitForText(node)
        rule.onNodeWithText(node).performScrollTo().performClick()
    }

    /**
     * Opens [node]'s review (its first row [row]); applying it before [confirm] is refused with
     * [refusal]; confirmed, it is applied, and the review loaded again from the applied item says [matches].
     */
    private fun applyNode(node: String, row: String, apply: String, refusal: String, confirm: String, matches: String) {
        openNode(node)
        inReview(row)
        inReview(apply).performClick()
        inReview(refusal)
        inReview(confirm).performClick()
        inReview(apply).performClick()
        inReview("Koncept byl použit.")
        inReview("Zobrazit").performClick()
        inReview(matches)
    }

    @Test
    fun aConfirmedFundraisingNodeBecomesACampaignThatMatchesTheDraft() {
        applyNode("Sbírka: Nová zastávka v Ukázkově", "Název: — → Nová zastávka v Ukázkově", "Použít sbírku",
            "Nejprve zkontrolujte a potvrďte údaje sbírky, odměny a vazby bez nevyřešených chyb.", "Údaje sbírky jsem zkontroloval(a).", "Sbírka odpovídá konceptu.")
        inReview("Cíl (Kč): 25000.00 → 25000.00")
    }

    @Test
    fun aConfirmedTicketTemplateNodeBecomesAPrintTemplateThatMatchesTheDraft() {
        applyNode("Šablona jízdenky: Jízdenka na otevření zastávky", "Název: — → Jízdenka na otevření zastávky", "Použít šablonu",
            "Nejprve zkontrolujte a potvrďte šablonu bez nevyřešených chyb.", "Šablonu jsem zkontroloval(a).", "Šablona odpovídá konceptu.")
        inReview("qr · Kód jízdenky")
    }

    /** The fundraising node's take-over loads the open draft (GET …/creation/drafts/{d}/) and ends without an error. */
    @Test
    fun takingOverTheFundraisingNodeLoadsTheOpenDraft() {
        openNode("Sbírka: Nová zastávka v Ukázkově")
        inReview("Převzít koncept").performClick()
        rule.waitUntil(20_000) { runCatching { inReview("Převzít koncept").assertIsEnabled() }.isSuccess }
        rule.onAllNodesWithText("Nenalezeno.", substring = true).assertCountEquals(0)
    }

    /** The review is a list of its own below the draft's nodes: brought into view, then scrolled to [text] once it shows. */
    private fun inReview(text: String): SemanticsNodeInteraction {
        val list = rule.onNode(hasScrollToIndexAction())
        rule.waitUntil(20_000) { runCatching { list.performScrollTo().performScrollToNode(hasText(text)) }.isSuccess }
        return rule.onNodeWithText(text)
    }
}
