package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openGovernanceSetting
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The organisation's default mileage tariff from the program's start:
 * in "Jízdné" (route fare-workshop) the defaults (GET O/fare-workspace-defaults/) offer the published
 * revisions only; vedouci saves one as the default (set_default) and has a future event's price list
 * take it over (prepare_updates), as MileageTariffSelector builds both requests.
 */
@RunWith(RobolectricTestRunner::class)
class FareDefaultsTest : AppStartTest() {
    // The panels stand in their own list inside the workshop's scrolled column: clicked by their action.
    private fun tap(text: String) {
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    @Test
    fun aPublishedTariffBecomesTheDefaultAndAFutureEventTakesItOver() {
        rule.openGovernanceSetting("Jízdné")
        rule.waitForText("Spolkový vzor pro kilometrové akce")
        // Nothing can be prepared before a default is saved.
        rule.waitForText("Nejprve uložte výchozí tarif.")
        tap("Bez označeného výchozího tarifu")
        // The open menu is a second root: its items are looked up directly.
        rule.onNodeWithText("Kilometrový tarif 2026").assertExists()
        rule.onNodeWithText("Kilometrový tarif 2027").assertDoesNotExist()
        tap("Kilometrový tarif 2026")
        rule.onNodeWithTag("fare-default-save").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Výchozí tarif Kilometrový tarif 2026 byl uložen.")
        rule.onNode(isToggleable() and hasAnySibling(hasText("Mikulášská jízda · společný ceník akce"))).performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithTag("fare-default-prepare").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Připraveno rozpracovaných ceníků: 1.")
        rule.waitForText("Používá spolkový výchozí tarif")
    }

    @Test
    fun aDefaultChangedMeanwhileOnAnotherPhoneIsNotOverwritten() {
        rule.openGovernanceSetting("Jízdné")
        rule.waitForText("Spolkový vzor pro kilometrové akce")
        // Another manager's phone saves the default after this screen loaded it (none then).
        managerPhoneCall("POST", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/fare-workspace-defaults/",
            """{"action":"set_default","mileage_revision_id":"km-2026","expected_default_revision_id":null}""")
        tap("Bez označeného výchozího tarifu")
        tap("Kilometrový tarif 2026")
        rule.onNodeWithTag("fare-default-save").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Výchozí tarif mezitím změnil někdo jiný. Načtěte jej znovu.")
    }
}
