package cz.valrator.kontrola

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openGovernanceSetting
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The fare workshop from the program's start: the organisation's governance tool "Jízdné" (route
 * fare-workshop) lists the organisation's fare categories (GET O/fare-workshop/); vedouci edits one
 * and adds one (POST O/fare-workshop/ save_category), adds a service (save_service) and switches the
 * workshop on (set_feature_enabled).
 */
@RunWith(RobolectricTestRunner::class)
class FareWorkshopTest : AppStartTest() {
    private fun click(text: String) {
        rule.onNodeWithText(text).performScrollTo().performClick()
        rule.waitForIdle()
    }

    private fun openWorkshop() {
        rule.openGovernanceSetting("Jízdné")
        rule.waitForText("Dospělý")
    }

    @Test
    fun aCategoryIsRenamedAndANewOneAdded() {
        openWorkshop()
        rule.onAllNodesWithText("Upravit")[1].performClick()
        rule.waitForText("Kategorie Dítě")
        rule.onNodeWithText("Dítě").performTextReplacement("Dítě do 15 let")
        click("Uložit kategorii")
        rule.waitForText("Dítě do 15 let")
        rule.waitForText("Nová kategorie")
        click("Nová kategorie")
        rule.onNodeWithText("Název kategorie").performTextReplacement("Senior")
        rule.onNodeWithText("Pořadí").performTextReplacement("2")
        click("Uložit kategorii")
        // Saved, the editor closes (its field showed "Senior" while the save ran) and the list has it.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Uložit kategorii").fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Senior")
    }

    @Test
    fun aCategoryNamedLikeAnotherIsRefusedAndTheEditorStays() {
        openWorkshop()
        click("Nová kategorie")
        rule.onNodeWithText("Název kategorie").performTextReplacement("dospělý")
        click("Uložit kategorii")
        rule.waitForText("Kategorie s tímto názvem už existuje.")
        rule.onNodeWithText("Uložit kategorii").assertExists()
    }

    @Test
    fun aServiceNeedsAUseAndTheWorkshopIsSwitchedOn() {
        openWorkshop()
        // The workshop's own switch: the members' role switches of the settings behind it are in the tree too.
        val workshopSwitch = isToggleable() and hasAnySibling(hasText("Tarifní dílna zapnuta"))
        rule.onNode(workshopSwitch).assertIsOff().performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNode(workshopSwitch).assertIsOn() }.isSuccess }
        click("Nová služba")
        rule.onNodeWithText("Název služby").performTextReplacement("Jízdní kolo")
        rule.onNodeWithText("Počet použití").performTextReplacement("0")
        click("Uložit službu")
        rule.waitForText("Počet použití je alespoň 1.")
        rule.onNodeWithText("Počet použití").performTextReplacement("1")
        click("Uložit službu")
        rule.waitForText("Jízdní kolo · 1×")
        rule.onNodeWithText("Zpáteční jízda · 2×").assertExists()
    }
}
