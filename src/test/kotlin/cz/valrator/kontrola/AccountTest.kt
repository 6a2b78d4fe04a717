package cz.valrator.kontrola

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openMailedLink
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The public account from the logged-out first screen: "Přihlásit se" opens the sign-in form
 * (AuthScreen), whose "Vytvořit účet" and "Zapomenuté heslo" switch it to registration and to the
 * password-reset request.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppStartTest() {

    /** From the first screen: its "Přihlásit se" opens the form (in LOGIN mode). */
    private fun openForm() {
        rule.onNodeWithText("Přihlásit se").performClick()
        rule.waitForIdle()
    }

    private fun click(text: String, index: Int = 0) {
        rule.onAllNodesWithText(text)[index].performScrollTo().performClick()
        rule.waitForIdle()
    }

    private fun type(label: String, text: String) {
        rule.onNodeWithText(label).performScrollTo().performTextInput(text)
    }

    @Test
    fun registrationIsConfirmedAndTheAccountCannotSignInBeforeVerification() {
        openForm()
        click("Vytvořit účet")
        type("Jméno", "Petr Dvořák")
        type("E-mail", "petr.dvorak@example.org")
        type("Telefon", "+420 601 234 567")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        // The form's own button, then its switch back to login, carry these labels in REGISTER mode.
        click("Vytvořit účet")
        rule.waitForText("Účet je založený. Na petr.dvorak@example.org jsme poslali odkaz")

        // The registration sets no password: the link does. Signing in before it is refused.
        click("Přihlásit se")
        type("E-mail nebo login", "petr.dvorak@example.org")
        type("Heslo", "Dvorak-2026")
        click("Přihlásit se")
        rule.waitUntil(10_000) { rule.screen().contains("HTTP 401") }
        rule.onNodeWithText("E-mail nebo login").assertExists()
        assertNull((rule.activity.application as M131Application).session.access)
    }

    @Test
    fun theMailedLinkVerifiesTheAccountAndSignsIn() {
        openForm()
        click("Vytvořit účet")
        type("Jméno", "Eva Malá")
        type("E-mail", "eva.mala@example.org")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        click("Vytvořit účet")
        rule.waitForText("Účet je založený.")
        click("Zpět")
        // The link of the verification e-mail, as the app receives it (MainActivity.onNewIntent).
        val link = AppStartTest.server!!.linksSentTo("eva.mala@example.org").single()
        rule.runOnUiThread {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            rule.activity.intentState.value = intent
            rule.activity.latestIntent.value = intent
        }
        rule.waitForIdle()
        type("Nové heslo", "Mala-2026-heslo")
        type("Potvrzení hesla", "Mala-2026-heslo")
        click("Dokončit účet a přihlásit")
        rule.waitForText("Odhlásit se")
        assertTrue((rule.activity.application as M131Application).session.isPublicCustomer)
    }

    @Test
    fun passwordResetRequestShowsTheServersMessage() {
        openForm()
        click("Zapomenuté heslo")
        type("E-mail", "jana.svobodova@example.org")
        click("Odeslat kód")
        rule.waitForText("poslali jsme na něj odkaz pro obnovu hesla")
        // The form moves on to the link's step: the new password, saved from the e-mailed link.
        rule.onNodeWithText("Uložit heslo a přihlásit").assertExists()
    }

    /** The reset link's step: the e-mailed link opens the form on its new password, which then signs in; the used link is refused. */
    @Test
    fun theResetLinkSetsANewPasswordThatSignsIn() {
        openForm()
        click("Zapomenuté heslo")
        type("E-mail", "jana.svobodova@example.org")
        click("Odeslat kód")
        rule.waitForText("poslali jsme na něj odkaz pro obnovu hesla")
        click("Zpět")
        val link = AppStartTest.server!!.linksSentTo("jana.svobodova@example.org").single()
        rule.openMailedLink(link)
        type("Heslo (min. 8 znaků)", "Obnova-2026")
        type("Potvrzení hesla", "Obnova-2026")
        click("Uložit heslo a přihlásit")
        rule.waitForText("Heslo je změněné. Přihlaste se novým heslem.")
        // The same link a second time: its token was used up (the form shows the HTTP status).
        click("Zpět")
        rule.openMailedLink(link)
        type("Heslo (min. 8 znaků)", "Jine-heslo-2026")
        type("Potvrzení hesla", "Jine-heslo-2026")
        click("Uložit heslo a přihlásit")
        rule.waitForText("HTTP 400")
        click("Zpět")
        openForm()
        type("E-mail nebo login", "jana.svobodova@example.org")
        type("Heslo", "Obnova-2026")
        click("Přihlásit se")
        rule.waitForText("Odhlásit se")
        assertTrue((rule.activity.application as M131Application).session.isPublicCustomer)
    }

    /**
     * The form's "Zpět" (RouteContent's TextAssetBuilder 1) leaves it where the back key (MainScreenContent2's
     * ScreenStateReset) does: a link that needs a login, opened logged out, returns to the first screen.
     */
    @Test
    fun zpetFromALoginRequiredLinkReturnsWhereTheBackKeyDoes() {
        for (backKey in listOf(false, true)) {
            rule.openMailedLink("https://app.example/?section=reservations&login_required=1")
            leaveForm(backKey)
            rule.onNodeWithText("Dobrovolnictví").assertExists()
        }
    }

    /** The same for an e-mailed link opened while signed in: both return to the signed-in home. */
    @Test
    fun zpetFromALinkOpenedWhileSignedInReturnsWhereTheBackKeyDoes() {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        rule.waitForText("Odhlásit se")
        for (backKey in listOf(false, true)) {
            rule.openMailedLink("https://app.example/?section=authentication&auth_action=verify&auth_token=t1")
            leaveForm(backKey)
            rule.onNodeWithText("Můj účet").assertExists()
        }
    }

    private fun leaveForm(backKey: Boolean) {
        rule.waitForText("Vlakové zážitky")
        if (backKey) rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() } else click("Zpět")
        rule.waitUntil(10_000) { !rule.screen().contains("Vlakové zážitky") }
    }
}
