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
 * Job 44, an event's collaboration with partner organisers, from the program's start: vedouci opens
 * the steam-train event in Akce and its "Koordinace akce" (the first-commit ContentLambda12 with its
 * dashboard, GET events/{e}/collaboration/).
 */
@RunWith(RobolectricTestRunner::class)
class EventCollaborationTest : AppStartTest() {

    private fun openCollaboration() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Koordinace akce")
        rule.onNodeWithText("Koordinace akce").performClick()
        rule.waitForText("Barva společné akce na mapě")
    }

    @Test
    fun theEventsCoordinationOpensWithItsSharedMapColour() {
        openCollaboration()
        // The dashboard's colour is the collaboration's own (the data file's), with the lead's control to change it.
        rule.waitForText("#1F6F43")
        rule.onNodeWithText("Uložit barvu").assertExists()
    }
}
