package cz.valrator.kontrola

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.sharedFleetOrTicketPdf
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The staff home's "Vozidla a brzdění" as vedouci: a vehicle edited and one moved to the bin; consists made, edited and moved to the bin; brake calculations of the consists and their PDF protocol. */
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
        // GET O/fleet/brake-calculations/{id}/pdf/: the stored protocol, shared as a PDF.
        val pdf = rule.sharedFleetOrTicketPdf("protokol-brzdeni-") { click("PDF protokol") }
        assertTrue(pdf, pdf.contains("Protokol brzdeni BP-") && pdf.contains("Pozadovana brzdici procenta: 42 %") && pdf.contains("Skutecna brzdici procenta: 56 %"))
        rule.waitForText("PDF protokol je připraven ke sdílení.")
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

    private fun tick(vehicle: String) {
        rule.onNode(isToggleable() and hasAnySibling(hasText(vehicle, substring = true))).performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun aNewConsistIsSavedWithTheVehiclesInTheOrderTheyWereTicked() {
        openFleet()
        click("Nová souprava")
        rule.onNodeWithText("Název soupravy").performTextReplacement("Drezína s vozem")
        tick("Motorová drezína")
        tick("Osobní vůz Ce")
        rule.onNodeWithText("2. Osobní vůz Ce").assertExists()
        click("Uložit soupravu")
        rule.waitForText("Souprava Drezína s vozem byla uložena.")
        rule.waitForText("Drezína s vozem · vozidel: 2")
    }

    @Test
    fun aConsistWithoutVehiclesIsRefused() {
        openFleet()
        click("Nová souprava")
        rule.onNodeWithText("Název soupravy").performTextReplacement("Prázdná souprava")
        click("Uložit soupravu")
        rule.waitForText("Souprava musí obsahovat alespoň jedno vozidlo.")
        rule.onNodeWithText("Uložit soupravu").assertExists()
    }

    @Test
    fun aConsistEditedLosesAVehicleAndThenGoesToTheBin() {
        openFleet()
        click("Motorák s přívěsem · vozidel: 2")
        click("Upravit soupravu")
        tick("Přívěsný vůz Blm")
        click("Uložit soupravu")
        rule.waitForText("Souprava Motorák s přívěsem byla uložena.")
        rule.waitForText("Motorák s přívěsem · vozidel: 1")

        click("Motorák s přívěsem · vozidel: 1")
        click("Upravit soupravu")
        click("Přesunout soupravu do koše")
        rule.waitForText("Souprava Motorák s přívěsem byla přesunuta do koše.")
        rule.waitUntil(10_000) { !rule.screen().contains("Motorák s přívěsem ·") }
    }

    @Test
    fun aConsistIsOfferedForLoanOnlyWhenEachOfItsVehiclesIs() {
        openFleet()
        click("Nová souprava")
        rule.onNodeWithText("Název soupravy").performTextReplacement("Drezína k zápůjčce")
        tick("Motorová drezína")
        tick("Nabízet celou soupravu k zápůjčce")
        click("Uložit soupravu")
        rule.waitForText("Všechna vozidla soupravy musí být jednotlivě půjčitelná.")
        click("Zpět na přehled")
        // The vehicle offered for loan (PATCH vehicles/{id}/), then the consist is.
        click("Motorová drezína")
        tick("Nabízet vozidlo k zápůjčce")
        click("Uložit vozidlo")
        rule.waitForText("Vozidlo Motorová drezína bylo uloženo.")
        click("Nová souprava")
        rule.onNodeWithText("Název soupravy").performTextReplacement("Drezína k zápůjčce")
        tick("Motorová drezína")
        tick("Nabízet celou soupravu k zápůjčce")
        click("Uložit soupravu")
        rule.waitForText("Souprava Drezína k zápůjčce byla uložena.")
    }
}

