package cz.valrator.kontrola

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A vehicle's seat layouts from the program's start: in "Vozidla a brzdění" vedouci opens a
 * vehicle, draws a new layout's seats on its grid (each place through SeatSelectAction and
 * SeatPlanPickHandler), saves it as a draft (POST O/fleet/vehicles/{v}/seat-layouts/) and publishes it
 * (POST …/{l}/publish/).
 */
@RunWith(RobolectricTestRunner::class)
class SeatLayoutsTest : AppStartTest() {
    private fun click(text: String) {
        rule.onNodeWithText(text).performScrollTo().performClick()
        rule.waitForIdle()
    }

    private fun newLayout(name: String) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Vozidla a brzdění")
        // The overview's vehicles are a lazy list (LazyListContent2): the coach's card is scrolled to once it is loaded.
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Přívěsný vůz Blm")) }.isSuccess }
        click("Přívěsný vůz Blm")
        rule.waitForText("Nový plánek")
        click("Nový plánek")
        rule.onNodeWithText("Název plánku").performScrollTo().performTextReplacement(name)
    }

    @Test
    fun aNewLayoutsSeatsAreSavedAsADraftAndPublished() {
        newLayout("Oddíl pro cestující")
        // A tap puts a seat, numbered from 1, on an empty place of the grid.
        rule.onAllNodesWithText("·")[0].performScrollTo().performClick()
        rule.onAllNodesWithText("·")[0].performScrollTo().performClick()
        rule.onNodeWithText("2").assertExists()
        click("Uložit koncept")
        rule.waitForText("Plánek byl uložen jako koncept.")
        rule.waitForText("Oddíl pro cestující · koncept r. 1")
        click("Publikovat uloženou revizi 1")
        rule.waitForText("Revize 1 byla publikována.")
        rule.waitForText("Oddíl pro cestující · publikováno r. 1")
    }

    @Test
    fun aRepeatedPickOnASeatTurnsIt() {
        newLayout("Otočná sedadla")
        // The first pick puts seat 1 there and selects it; a pick on it again turns it (SeatPlanPickHandler).
        rule.onAllNodesWithText("·")[0].performScrollTo().performClick()
        click("1")
        rule.waitForText("Sedadlo otočeno o 90°.")
        rule.onNodeWithText("1").assertExists()
    }

    /**
     * The picked place's edits (SeatSwitchAction over SeatEditAction): a row above it and a column right
     * of it, the column undone (RecurringServiceFormAction, mode 3); the saved draft, loaded again, has the row.
     */
    @Test
    fun aPickedPlaceTakesARowAboveAndAnUndoneColumnAndTheLayoutIsSaved() {
        newLayout("Přestavěný oddíl")
        rule.onAllNodesWithText("·")[0].performScrollTo().performClick()
        click("Řadu nad")
        click("Sloupec vpravo")
        rule.onNodeWithText("Sloupce").assert(hasText("5"))
        click("Zpět – vrátit poslední úpravu")
        click("Uložit koncept")
        rule.waitForText("Přestavěný oddíl · koncept r. 1")
        // Loaded again from the stand-in: seven rows of four, seat 1 below the new empty row.
        rule.onNodeWithText("Řady").assert(hasText("7"))
        rule.onNodeWithText("Sloupce").assert(hasText("4"))
        rule.onAllNodesWithText("·").assertCountEquals(27)
        assertTrue(rule.onNodeWithText("1").fetchSemanticsNode().positionInRoot.y > rule.onAllNodesWithText("·")[0].fetchSemanticsNode().positionInRoot.y)
    }

    @Test
    fun aLayoutWithoutSeatsIsNotPublishedNorShrunkBelowASeatAndIsDeleted() {
        newLayout("Služební oddíl")
        click("Uložit koncept")
        rule.waitForText("Služební oddíl · koncept r. 1")
        click("Publikovat uloženou revizi 1")
        rule.waitForText("Koncept nemá žádné sedadlo.")
        // A seat on the last row keeps the grid from shrinking below it.
        rule.onAllNodesWithText("·").let { it[it.fetchSemanticsNodes().size - 1] }.performScrollTo().performClick()
        rule.onNodeWithText("Řady").performScrollTo().performTextReplacement("3")
        click("Uložit koncept")
        rule.waitForText("Zmenšení by odstranilo prvky. Nejprve je přemístěte nebo smažte.")
        // A layout never published is deleted (DELETE …/{l}/).
        click("Smazat plánek")
        rule.waitForText("Plánek byl smazán.")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Služební oddíl · koncept r. 1").fetchSemanticsNodes().isEmpty() }
    }
}
