package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The superuser spravce's public accounts from the program's start: "Správa platformy" → "Účty"
 * (GET system/accounts/) and an account deleted (POST system/accounts/{id}/actions/ "delete").
 */
@RunWith(RobolectricTestRunner::class)
class PlatformAccountsTest : AppStartTest() {

    @Test
    fun aDeletedPublicAccountLeavesTheList() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Správa platformy")
        rule.waitForText("Upravit")
        rule.onNodeWithText("Účty").performClick()
        rule.waitForText("Účtů: 3")
        // By name: Jana Svobodová first (the small screen shows only her card), then Tomáš Malý.
        rule.onNodeWithText("Ověřený · aktivní").assertExists()
        rule.onAllNodesWithText("Smazat")[0].performScrollTo().performClick()
        rule.waitForText("Účtů: 2")
        rule.onNodeWithText("Jana Svobodová").assertDoesNotExist()
        rule.onNodeWithText("Tomáš Malý").assertExists()
        rule.onNodeWithText("Neověřený · aktivní").assertExists()
    }
}
