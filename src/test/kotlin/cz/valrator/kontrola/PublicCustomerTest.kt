package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The public customer's home (OrganizationScreenContent), from the program's start: sign-in as
 * jana.svobodova@example.org (a public account, tried first by Repository.loginUnified), then
 * the notifications the home opens, with the data the server stand-in serves for them.
 */
@RunWith(RobolectricTestRunner::class)
class PublicCustomerTest : AppStartTest() {

    private fun openAsCustomer(button: String) {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        rule.waitForText("Odhlásit se")
        rule.onNodeWithText(button).performClick()
        rule.waitForIdle()
    }

    @Test
    fun notificationsShowTheCustomersOwnNotifications() {
        openAsCustomer("Oznámení")
        rule.waitForText("Jízdenky najdete v e-mailu.")
        // vedouci's notification is not hers.
        rule.onNodeWithText("Vlak odjíždí z 2. koleje.").assertDoesNotExist()
    }
}
