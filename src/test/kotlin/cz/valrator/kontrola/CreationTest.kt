package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The creation builder (route "creation") from the program's start: vedouci opens "Akce" and its
 * "Nová akce", which lists the organisation's drafts (GET organizations/{o}/creation/drafts/?page=1).
 */
@RunWith(RobolectricTestRunner::class)
class CreationTest : AppStartTest() {

    @Test
    fun newEventOpensTheBuilderWithTheOrganisationsDraftsAndBackLeadsToTheEvents() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Nová akce").performClick()
        rule.waitForText("Tvorba")
        rule.waitForText("Podzimní jízda do Příkladova")
        rule.waitForText("Plakát k Mikulášské jízdě")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Mikulášská jízda")
    }
}
