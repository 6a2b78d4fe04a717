package cz.valrator.kontrola

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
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

/** Job 35: the organisation's manager (vedouci) lists its opportunities, drafts too, and publishes a new one. */
@RunWith(RobolectricTestRunner::class)
class VolunteerManagementTest : AppStartTest() {

    @Test
    fun theManagerPublishesANewOpportunity() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Dobrovolníci")
        rule.waitForText("Správa")
        rule.onNodeWithText("Správa").performClick()
        // The draft is not public, but its organisation's managers see it.
        rule.waitForText("Brigáda v depu")
        rule.onNodeWithText("Nová příležitost").performClick()
        rule.onNodeWithText("Nová nabídka").assertExists()
        rule.onNodeWithText("Název").performTextInput("Úklid nástupiště")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Pozice").performScrollTo().performTextInput("Pomocník")
        rule.onNodeWithText("Kapacita").performScrollTo().performTextInput("3")
        rule.onNodeWithText("Uložit příležitost").performScrollTo().performClick()
        rule.waitForText("Nabídka byla uložena.")
        rule.waitForText("Úklid nástupiště")
        // Published, it is in the public catalogue too.
        rule.onNodeWithText("Nabídky").performClick()
        rule.waitForText("Úklid nástupiště")
    }
}
