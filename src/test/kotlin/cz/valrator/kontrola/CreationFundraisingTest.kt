package cz.valrator.kontrola

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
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
 * A draft's fundraising node in the creation builder (job 96), from the program's start: its review
 * (GET …/creation/drafts/{d}/campaigns/{n}/editor/) lists what the campaign would get; applying it
 * unconfirmed is refused, confirmed it makes the campaign, whose review then matches the draft.
 */
@RunWith(RobolectricTestRunner::class)
class CreationFundraisingTest : AppStartTest() {

    @Test
    fun aConfirmedFundraisingNodeBecomesACampaignThatMatchesTheDraft() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Nová akce").performClick()
        rule.waitForText("Sbírka na zastávku v Ukázkově")
        rule.onNodeWithText("Sbírka na zastávku v Ukázkově").performScrollTo().performClick()
        rule.waitForText("Sbírka: Nová zastávka v Ukázkově")
        rule.onNodeWithText("Sbírka: Nová zastávka v Ukázkově").performScrollTo().performClick()
        inReview("Název: — → Nová zastávka v Ukázkově")
        inReview("Cíl (Kč): — → 25000.00")
        inReview("Použít sbírku").performClick()
        inReview("Nejprve zkontrolujte a potvrďte údaje sbírky, odměny a vazby bez nevyřešených chyb.")
        inReview("Údaje sbírky jsem zkontroloval(a).").performClick()
        inReview("Použít sbírku").performClick()
        inReview("Koncept byl použit.")
        inReview("Zobrazit").performClick()
        inReview("Sbírka odpovídá konceptu.")
        inReview("Název: Nová zastávka v Ukázkově → Nová zastávka v Ukázkově")
    }

    /** The review is a list of its own below the draft's nodes: brought into view, then scrolled to [text] once it shows. */
    private fun inReview(text: String): SemanticsNodeInteraction {
        val list = rule.onNode(hasScrollToIndexAction())
        rule.waitUntil(20_000) { runCatching { list.performScrollTo().performScrollToNode(hasText(text)) }.isSuccess }
        return rule.onNodeWithText(text)
    }
}
