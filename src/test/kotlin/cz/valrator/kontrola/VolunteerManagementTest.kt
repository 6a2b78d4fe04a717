package cz.valrator.kontrola

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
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
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The organisation's manager (vedouci) lists its opportunities, drafts too, publishes a new one and edits an
 * opportunity's positions (PositionSlotEditor rows of LazyItemContent4, saved through OfferSlotSection).
 */
@RunWith(RobolectricTestRunner::class)
class VolunteerManagementTest : AppStartTest() {

    private fun openManagement() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Dobrovolníci")
        rule.waitForText("Správa")
        rule.onNodeWithText("Správa").performClick()
        // The draft is not public, but its organisation's managers see it.
        rule.waitForText("Brigáda v depu")
    }

    /** The form's lazy column scrolled to the [index]th field labelled [label], which gets [text]. */
    private fun type(label: String, text: String, index: Int = 0) {
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(label))
        rule.onAllNodesWithText(label)[index].performScrollTo().performTextInput(text)
    }

    private fun click(text: String) {
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    /** "Upravit" of the first opportunity, once the list has loaded again. */
    private fun editFirst() {
        rule.waitUntil(20_000) { runCatching { rule.onAllNodesWithText("Upravit")[0].assertIsEnabled() }.isSuccess }
        rule.onAllNodesWithText("Upravit")[0].performScrollTo().performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Pozice 1")) }.isSuccess }
    }

    @Test
    fun theManagerPublishesANewOpportunity() {
        openManagement()
        rule.onNodeWithText("Nová příležitost").performClick()
        rule.onNodeWithText("Nová nabídka").assertExists()
        type("Název", "Úklid nástupiště")
        type("Shrnutí", "Úklid po sezóně.")
        type("Popis", "Zametání a mytí nástupiště.")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        type("Název pozice", "Pomocník")
        type("Co bude potřeba", "Pracovní rukavice")
        type("Kapacita", "3")
        click("Pokračovat")
        rule.waitForText("Nabídka byla uložena.")
        rule.waitForText("Úklid nástupiště")
        // Published, it is in the public catalogue too.
        rule.onNodeWithText("Nabídky").performClick()
        rule.waitForText("Úklid nástupiště")
    }

    /** A position of capacity 0 refused: the reason shows in the open form; corrected to 1, the opportunity is saved and listed. */
    @Test
    fun aRefusedOpportunityShowsItsReasonInTheOpenForm() {
        openManagement()
        rule.onNodeWithText("Nová příležitost").performClick()
        type("Název", "Úklid nástupiště")
        type("Shrnutí", "Úklid po sezóně.")
        type("Popis", "Zametání a mytí nástupiště.")
        type("Název pozice", "Pomocník")
        type("Co bude potřeba", "Pracovní rukavice")
        type("Kapacita", "0")
        click("Pokračovat")
        rule.waitForAnswer("Kapacita musí být alespoň 1.")
        rule.onNodeWithText("Kapacita").performScrollTo().performTextReplacement("1")
        click("Pokračovat")
        rule.waitForText("Nabídka byla uložena.")
        rule.waitForText("Úklid nástupiště")
        rule.onNodeWithText("Kapacita musí být alespoň 1.").assertDoesNotExist()
    }

    /** The field labelled [label] of the [position]th position's editor (its "Pozice n" heading beside it). */
    private fun field(label: String, position: Int) = hasText(label) and hasAnySibling(hasText("Pozice $position"))

    private fun typeInto(label: String, position: Int, text: String) {
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(field(label, position))
        rule.onNode(field(label, position)).performScrollTo().performTextInput(text)
    }

    /** An opportunity's position shown with its fields, one added, saved, then the first removed and saved again. */
    @Test
    fun anOpportunitysPositionsAreAddedAndRemoved() {
        openManagement()
        editFirst()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Depo Ukázkov, brána 2"))
        click("Přidat pozici")
        typeInto("Název pozice", 2, "Výpravčí")
        typeInto("Co bude potřeba", 2, "Píšťalka a plácačka")
        typeInto("Kapacita", 2, "1")
        typeInto("Soukromé místo srazu", 2, "Dopravní kancelář")
        click("Pokračovat")
        rule.waitForText("Nabídka byla uložena.")
        editFirst()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Dopravní kancelář"))
        // The first position's delete button (PositionSlotEditor shows it while more than one is left).
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Pozice 1"))
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("Pozice 1"))).performClick()
        click("Pokračovat")
        rule.waitForText("Nabídka byla uložena.")
        editFirst()
        rule.onNode(field("Název pozice", 1)).assert(hasText("Výpravčí"))
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Pokračovat"))
        assertTrue(rule.onAllNodesWithText("Pozice 2").fetchSemanticsNodes().isEmpty())
    }
}
