package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Správa platformy" as the superuser spravce: a new superuser in "Účty" (POST system/superusers/)
 * and an organisation archived from its editor (POST system/organizations/{id}/archive/).
 */
@RunWith(RobolectricTestRunner::class)
class PlatformSetupActionsTest : AppStartTest() {

    private fun fillSuperuser(repeated: String) {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Správa platformy")
        rule.waitForText("Upravit")
        rule.onNodeWithText("Účty").performClick()
        rule.waitForText("Superadmini: spravce")
        rule.onNodeWithText("Nový superadmin").performClick()
        listOf("Uživatelské jméno" to "dvorak", "Jméno" to "Karel", "Příjmení" to "Dvořák", "E-mail" to "karel.dvorak@example.org",
            "Heslo nového superadmina" to "Superadmin-2026", "Heslo znovu" to repeated, "Vaše heslo" to "Spravce-2026",
        ).forEach { (label, text) -> rule.onNodeWithText(label).performScrollTo().performTextInput(text) }
        rule.onNodeWithText("Vytvořit superadmina").performScrollTo().performClick()
    }

    @Test
    fun aNewSuperuserJoinsTheList() {
        fillSuperuser("Superadmin-2026")
        rule.waitForText("Superadmin byl vytvořen.")
        rule.waitForText("Superadmini: spravce, dvorak")
    }

    @Test
    fun aSuperuserWhosePasswordsDifferIsRefused() {
        fillSuperuser("Superadmin-2027")
        rule.waitForText("Hesla se neshodují.")
        rule.onNodeWithText("Vytvořit superadmina").assertExists()
    }

    @Test
    fun anArchivedOrganizationIsInactiveAndInTheTrash() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Správa platformy")
        rule.waitForText("Upravit")
        rule.onNodeWithText("Upravit").performScrollTo().performClick()
        rule.onNodeWithText("Archivovat").performScrollTo().performClick()
        rule.waitForText("Spolek byl přesunut do koše.")
        rule.waitForText("shz-ukazkov · neaktivní")
        rule.onNodeWithText("Koš").performClick()
        rule.waitForText("Koš: 3")
        rule.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("Spolek: Spolek historické železnice Ukázkov"))
    }
}
