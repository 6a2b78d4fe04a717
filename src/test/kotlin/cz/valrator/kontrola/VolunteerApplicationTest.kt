package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 33: a public account applies for a position of a published opportunity, then cancels the application. */
@RunWith(RobolectricTestRunner::class)
class VolunteerApplicationTest : AppStartTest() {

    @Test
    fun aVolunteerAppliesForAPositionAndCancelsTheApplication() {
        openMyVolunteering()
        createVolunteerProfile()
        rule.onNodeWithText("Nabídky").performClick()
        rule.waitForText("Průvodčí na Mikulášské jízdě")
        rule.onNodeWithText("Průvodčí na Mikulášské jízdě").performScrollTo().performClick()
        rule.waitForText("Volná místa: 2")
        rule.onNodeWithText("Přihlásit se na pozici").performScrollTo().performClick()
        rule.onNodeWithText("Motivace").performScrollTo().performTextInput("Jezdím s vámi každý rok.")
        rule.onNodeWithText("Odeslat přihlášku").performScrollTo().performClick()
        rule.waitForText("Přihláška byla odeslána.")
        rule.waitForText("Čeká na posouzení")
        rule.onNodeWithText("Odhlásit").performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Potvrdit").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Potvrdit").performClick()
        // The confirmation closes once the application is cancelled (POST .../cancel/).
        rule.waitUntil(10_000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Přihláška byla odhlášena.")
        rule.waitForText("Odhlášeno")
    }
}
