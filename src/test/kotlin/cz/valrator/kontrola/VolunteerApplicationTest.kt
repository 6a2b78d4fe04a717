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
import org.robolectric.annotation.Config

/** Job 33: a public account applies for a position of a published opportunity, then cancels the application. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class VolunteerApplicationTest : AppStartTest() {

    @Test
    fun aVolunteerAppliesForAPositionAndCancelsTheApplication() {
        openMyVolunteering()
        createVolunteerProfile()
        rule.onNodeWithText("Nabídky").performClick()
        rule.waitForText("Průvodčí na Mikulášské jízdě")
        rule.onNodeWithText("Průvodčí na Mikulášské jízdě").performScrollTo().performClick()
        rule.waitForText("Zbývá 2 míst")
        rule.onNodeWithText("Přihlásit se").performScrollTo().performClick()
        rule.onNodeWithText("Motivace").performScrollTo().performTextInput("Jezdím s vámi každý rok.")
        rule.onNodeWithText("Odeslat přihlášku").performScrollTo().performClick()
        rule.waitForText("Přihláška byla odeslána.")
        rule.waitForText("Čeká na posouzení")
        rule.onNodeWithText("Odhlásit").performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Potvrdit").fetchSemanticsNodes().isNotEmpty() }
        // The confirmation states the cancellation terms (ApplicationInfoContent).
        rule.onNodeWithText("Po termínu může podle pravidel vzniknout dočasné omezení dalších přihlášek.").assertExists()
        rule.onNodeWithText("Potvrdit").performClick()
        // The confirmation closes once the application is cancelled (POST .../cancel/).
        rule.waitUntil(10_000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Přihláška byla odhlášena.")
        rule.waitForText("Odhlášeno")
    }
}

/** Job 33's rule: without a volunteer profile the server refuses an application (400); nothing is sent as submitted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class VolunteerApplicationWithoutProfileTest : AppStartTest() {

    @Test
    fun anApplicationWithoutAProfileIsRefused() {
        openMyVolunteering()
        rule.onNodeWithText("Nabídky").performClick()
        rule.waitForText("Průvodčí na Mikulášské jízdě")
        rule.onNodeWithText("Průvodčí na Mikulášské jízdě").performScrollTo().performClick()
        rule.waitForText("Zbývá 2 míst")
        rule.onNodeWithText("Přihlásit se").performScrollTo().performClick()
        rule.onNodeWithText("Motivace").performScrollTo().performTextInput("Rád pomůžu.")
        rule.onNodeWithText("Odeslat přihlášku").performScrollTo().performClick()
        // The volunteer screens show the failure as the HTTP client words it (errorMessage), not the server's detail.
        rule.waitForText("HTTP 400")
        rule.onNodeWithText("Přihláška byla odeslána.").assertDoesNotExist()
    }
}
