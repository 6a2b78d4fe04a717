package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "Správa platformy" as the superuser spravce: an organisation edited from the platform's list. */
@RunWith(RobolectricTestRunner::class)
class PlatformAdminTest : AppStartTest() {
    private fun editTheOrganization() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Správa platformy")
        // The server runs for the whole class: the other test may have renamed the organisation.
        rule.waitForText("Upravit")
        // The data file's first organisation (the second, another organisation, follows it).
        rule.onAllNodesWithText("Upravit").onFirst().performScrollTo().performClick()
        rule.waitForText("Adresa v URL")
    }

    private fun click(text: String) {
        rule.onNodeWithText(text).performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun anOrganizationEditedShowsItsNewNameAndAddressInTheList() {
        editTheOrganization()
        rule.onNodeWithText("Spolek historické železnice Ukázkov").assertExists()
        rule.onNodeWithText("Název").performTextReplacement("Železniční spolek Ukázkov")
        rule.onNodeWithText("Adresa v URL").performTextReplacement("zs-ukazkov")
        click("Uložit spolek")
        rule.waitForText("Spolek byl uložen.")
        // The list was loaded again from the server.
        rule.waitForText("Železniční spolek Ukázkov")
        rule.waitForText("zs-ukazkov · aktivní")
    }

    @Test
    fun anAddressWithSpacesAndDiacriticsIsRefused() {
        editTheOrganization()
        rule.onNodeWithText("Adresa v URL").performTextReplacement("shz ukázkov")
        click("Uložit spolek")
        rule.waitForText("Adresa v URL smí obsahovat jen malá písmena bez diakritiky, číslice a pomlčky.")
        // The editor stays open with the address typed.
        rule.onNodeWithText("Uložit spolek").assertExists()
    }
}
