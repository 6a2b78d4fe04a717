/*
 * Two helpers take the public account jana.svobodova from the program's start to a saved volunteer
 * profile. openMyVolunteering signs in and opens "Moje dobrovolnictví", which must show that no
 * profile exists yet. createVolunteerProfile then fills in the form from that screen, so it must
 * come second. The test chains both helpers, adds a phone number to the saved profile, and checks
 * that the name typed at creation is kept.
 */
package cz.valrator.kontrola

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opens the public account's volunteering ("Moje dobrovolnictví"), jana.svobodova's, from the program's start. */
internal fun AppStartTest.openMyVolunteering() {
    rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
    // The sign-out button appears only after sign-in finishes, so waiting for it means the
    // volunteering tab is tapped in the signed-in app.
    rule.waitForText("Odhlásit se")
    rule.onNodeWithText("Dobrovolnictví").performClick()
    rule.waitForText("Průvodčí na Mikulášské jízdě")
    rule.onNodeWithText("Moje dobrovolnictví").performClick()
    // The helper ends on the empty-profile state, which is where createVolunteerProfile starts.
    rule.waitForText("Profil dobrovolníka zatím nemáte.")
}

/** Fills in and saves a new volunteer profile (POST public/me/volunteer-profile/). */
internal fun AppStartTest.createVolunteerProfile() {
    rule.onNodeWithText("Vytvořit profil").performClick()
    rule.onNodeWithText("Jméno a příjmení").performTextInput("Jana Svobodová")
    rule.onNodeWithText("Obec").performTextInput("Ukázkov")
    // onNode requires exactly one match, so the form must have a single toggleable node.
    rule.onNode(isToggleable()).performScrollTo().performClick()
    rule.onNodeWithText("Uložit profil").performScrollTo().performClick()
    rule.waitForText("Profil dobrovolníka byl uložen.")
}

/** The volunteer profile of a public account, created, then changed (GET/POST/PATCH public/me/volunteer-profile/). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class VolunteerProfileTest : AppStartTest() {

    @Test
    fun aPublicAccountCreatesAndChangesItsVolunteerProfile() {
        openMyVolunteering()
        createVolunteerProfile()
        // The saved profile lists the account's e-mail, which was not typed into the form.
        rule.waitForText("jana.svobodova@example.org")
        rule.onNodeWithText("Upravit profil").performClick()
        rule.onNodeWithText("Telefon").performScrollTo().performTextInput("+420777111222")
        rule.onNodeWithText("Uložit profil").performScrollTo().performClick()
        rule.waitForText("+420777111222")
        rule.onNodeWithText("Jana Svobodová").assertExists()
    }
}
