package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Event management from the program's start: vedouci signs in, opens the staff home's "Akce" tile
 * and one event of the organisation (GET managed-events/{e}/, then its rides, GET .../rides/).
 */
@RunWith(RobolectricTestRunner::class)
class ManagedEventsTest : AppStartTest() {

    private fun openEvents() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
    }

    @Test
    fun anEventOpensWithItsRidesAndClosesAgain() {
        openEvents()
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Parním vlakem z Ukázkova do Příkladova a zpět.")
        rule.onNodeWithText("Termíny").assertExists()
        // Both rides of the event, each card showing its ride (id, route).
        rule.waitForText("id=4100")
        rule.waitForText("id=4101")
        rule.waitForText("route=Ukázkov – Příkladov")
        rule.onNodeWithText("Zavřít náhled").performClick()
        rule.waitForText("Mikulášská jízda")
    }

    @Test
    fun thePastEventIsNotAmongTheCurrentEvents() {
        openEvents()
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Velikonoční jízda").assertDoesNotExist()
    }
}
