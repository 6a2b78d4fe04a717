package cz.valrator.kontrola

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openMailedLink
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A link into the platform admin that needs a signed-in user, opened from outside while logged out
 * (IntentRouteCoroutine parks it and shows the sign-in form); once the superuser signs in, the
 * sign-in completion (ScreenLoadAction) applies the parked link through applyEntryState and the
 * app lands in Správa platformy.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformLinkTest : AppStartTest() {

    @Test
    fun aLinkNeedingSignInOpensThePlatformAdminOnceTheSuperuserSignsIn() {
        rule.waitForIdle()
        rule.openMailedLink(
            "https://app.example/?section=platform-admin&login_required=1" +
                "&target_type=marketing_campaign&target_id=1"
        )
        rule.waitForText("E-mail nebo login")
        rule.onNodeWithText("E-mail nebo login").performTextInput("spravce")
        rule.onNodeWithText("Heslo").performTextInput("Spravce-2026")
        rule.onAllNodesWithText("Přihlásit se")[0].performClick()
        // The platform's own sections, not the portal a plain sign-in lands on.
        rule.waitForText("Upravit")
        rule.onNodeWithText("Správa platformy").assertExists()
        rule.onAllNodesWithText("Provozní část").assertCountEquals(0)
    }

    /**
     * A member notification about a campaign waiting for review (payload target_type marketing_campaign)
     * opens Správa platformy on that campaign alone (SystemMarketingPane given the id), and back returns
     * to the notifications (NotificationStateAction).
     */
    @Test
    fun aCampaignNotificationOpensThatCampaignInThePlatformAdmin() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Oznámení")
        rule.waitForText("Parní jízda do Příkladova: kampaň ke schválení.")
        rule.onNodeWithText("Parní jízda do Příkladova: kampaň ke schválení.").performClick()
        rule.waitForText("Čeká na schválení")
        rule.onNodeWithText("Správa platformy").assertExists()
        rule.onNodeWithText("Schválit").assertExists()
        rule.onAllNodesWithText("Upravit").assertCountEquals(0)
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Parní jízda do Příkladova: kampaň ke schválení.")
    }
}
