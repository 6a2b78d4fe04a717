package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The staff home's "Vozidla a brzdění" as vedouci: a vehicle edited and one moved to the bin; brake calculations of the consists. */
@RunWith(RobolectricTestRunner::class)
class FleetTest : AppStartTest() {
    private fun openFleet() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Vozidla a brzdění")
        rule.waitForText("Přívěsný vůz Blm")
    }

    private fun click(text: String) {
        rule.onNodeWithText(text).performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun aVehicleEditedKeepsItsNewDescriptionAndOneMovedToTheBinLeavesTheFleet() {
        openFleet()
        click("Přívěsný vůz Blm")
        rule.onNodeWithText("Popis").performTextReplacement("Vůz s lavicemi ze dřeva.")
        click("Uložit vozidlo")
        rule.waitForText("Vozidlo Přívěsný vůz Blm bylo uloženo.")
        // The overview was loaded again: the card shows the saved description.
        rule.waitForText("Vůz s lavicemi ze dřeva.")

        click("Motorová drezína")
        click("Přesunout do koše")
        rule.waitForText("Vozidlo Motorová drezína bylo přesunuto do koše.")
        rule.waitUntil(10_000) { !rule.screen().contains("DR 1-0001") }
    }

    @Test
    fun theSteamConsistsBrakeCalculationMeetsTheRequiredPercentage() {
        openFleet()
        click("Parní souprava · vozidel: 2")
        // Top speed 40 km/h (the locomotive), 12 ‰ descent on the route: 30 % + 12 %.
        rule.waitForText("Požadovaná brzdící procenta: 42 %")
        click("Vypočítat brzdění")
        rule.waitForText("Vyhovuje")
        // (12 + 9) t braked of 37 t (36.5 rounded up).
        rule.waitForText("56 %")
        rule.onNodeWithText("BP-", substring = true).assertExists()
    }

    @Test
    fun aConsistWithAnUnbrakedCoachIsFlaggedAsFallingShort() {
        openFleet()
        click("Motorák s přívěsem · vozidel: 2")
        // Top speed 60 km/h: 56 % + 12 %; the coach without a continuous brake counts as unbraked.
        rule.waitForText("Požadovaná brzdící procenta: 68 %")
        rule.waitForText("chybí brzdící váha v režimu P")
        click("Vypočítat brzdění")
        rule.waitForText("Nevyhovuje")
        // 14 t braked of 27 t: 51 %, enough for 40 km/h only.
        rule.waitForText("51 %")
        rule.onNodeWithText("40 km/h").assertExists()
    }
}
