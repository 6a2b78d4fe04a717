package cz.valrator.kontrola

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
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

    /** Scrolls the brake calculation's form (a lazy list) until [text] is shown. */
    private fun scrollToText(text: String) {
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring = true)) }.isSuccess }
        rule.waitForIdle()
    }

    private fun waitForDefaults() {
        scrollToText("Načíst výchozí hodnoty")
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText("Načíst výchozí hodnoty").assertIsEnabled() }.isSuccess }
    }

    @Test
    fun theCalculationIsNotOfferedBeforeTheFourChecksAreMade() {
        openFleet()
        click("Parní souprava")
        waitForDefaults()
        scrollToText("Spočítat a uložit protokol")
        click("Spočítat a uložit protokol")
        scrollToText("Potvrďte všechny čtyři kontroly.")
        assertTrue(rule.onAllNodesWithText("Spočítat a uložit").fetchSemanticsNodes().isEmpty())
    }

    /** Once the defaults are loaded: the four checks ticked, the calculation asked for and confirmed in its dialog, which shows [required]. */
    private fun calculateBrakes(required: String) {
        waitForDefaults()
        listOf("v platných TTP", "v platném TJŘ", "na vozidlech nebo v dokumentaci", "provedla zkoušku brzdy").forEach { check ->
            scrollToText(check)
            val row = rule.onNodeWithText(check, substring = true).fetchSemanticsNode().boundsInRoot
            rule.onNode(isToggleable() and SemanticsMatcher("beside $check") { it.boundsInRoot.center.y in row.top..row.bottom }).performClick()
            rule.waitForIdle()
        }
        scrollToText("Spočítat a uložit protokol")
        click("Spočítat a uložit protokol")
        // The dialog is a window of its own: its text is looked for in every root.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Požadovaná brzdící procenta: $required %").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Spočítat a uložit").performClick()
        rule.waitForIdle()
    }

    @Test
    fun theSteamConsistsBrakeCalculationMeetsTheRequiredPercentage() {
        openFleet()
        click("Parní souprava")
        // Top speed 40 km/h (the locomotive), 12 ‰ descent on the route: 30 % + 12 %.
        calculateBrakes("42")
        scrollToText("Vyhovuje")
        // (12 + 9) t braked of 37 t (36.5 rounded up).
        rule.waitForText("56 %")
        rule.onNodeWithText("BP-", substring = true).assertExists()
        // GET O/fleet/brake-calculations/{id}/pdf/: the stored protocol, shared as a PDF.
        scrollToText("PDF protokol")
        val pdf = rule.sharedFleetOrTicketPdf("protokol-brzdeni-") { click("PDF protokol") }
        assertTrue(pdf, pdf.contains("Protokol brzdeni BP-") && pdf.contains("Pozadovana brzdici procenta: 42 %") && pdf.contains("Skutecna brzdici procenta: 56 %"))
        scrollToText("PDF protokol je připraven ke sdílení.")
    }

    @Test
    fun aConsistWithAnUnbrakedCoachIsFlaggedAsFallingShort() {
        openFleet()
        click("Motorák s přívěsem")
        // Top speed 60 km/h: 56 % + 12 %; the coach without a continuous brake counts as unbraked.
        scrollToText("chybí brzdící váha v režimu P")
        calculateBrakes("68")
        scrollToText("Nevyhovuje")
        // 14 t braked of 27 t: 51 %, enough for 40 km/h only.
        rule.waitForText("51 %")
        rule.onNodeWithText("40 km/h").assertExists()
    }

    /** The consist editor's list (a lazy list) scrolled to [text], then its toggle beside it clicked. */
    private fun tick(text: String) {
        scrollToText(text)
        rule.onNode(isToggleable() and hasAnySibling(hasText(text, substring = true))).performClick()
        rule.waitForIdle()
    }

    @Test
    fun aNewConsistIsSavedWithTheVehiclesInTheOrderTheyWereTicked() {
        openFleet()
        click("Nová souprava")
        rule.waitForText("ŘAZENÍ VLAKU")
        rule.onNodeWithText("Název soupravy").performTextReplacement("Drezína s vozem")
        tick("Motorová drezína")
        tick("Osobní vůz Ce")
        scrollToText("Uložit soupravu")
        click("Uložit soupravu")
        rule.waitForText("Souprava Drezína s vozem byla uložena.")
        // The overview's consist card (FleetConsistContent) lists them in the server's positions.
        rule.waitForText("1. DR 1-0001 · Motorová drezína")
        rule.onNodeWithText("2. Ce 3-4301 · Osobní vůz Ce").assertExists()
    }

    @Test
    fun aConsistWithoutVehiclesIsRefused() {
        openFleet()
        click("Nová souprava")
        rule.onNodeWithText("Název soupravy").performTextReplacement("Prázdná souprava")
        scrollToText("Uložit soupravu")
        click("Uložit soupravu")
        rule.waitForText("Souprava musí obsahovat alespoň jedno vozidlo.")
        rule.onNodeWithText("Uložit soupravu").assertExists()
    }

    @Test
    fun aConsistEditedLosesAVehicleAndThenGoesToTheBin() {
        openFleet()
        click("Motorák s přívěsem")
        // Above the brake calculation's own list, outside any scrolled container.
        rule.onNodeWithText("Upravit soupravu").performClick()
        scrollToText("Přívěsný vůz Blm")
        rule.onNode(hasText("Odebrat ze soupravy") and hasAnySibling(hasAnyDescendant(hasText("Přívěsný vůz Blm")))).performClick()
        scrollToText("Uložit soupravu")
        click("Uložit soupravu")
        rule.waitForText("Souprava Motorák s přívěsem byla uložena.")
        rule.waitForText("1. M 131.1001 · Motorový vůz")
        assertTrue(rule.onAllNodesWithText("Blm 4-1001 · Přívěsný vůz Blm", substring = true).fetchSemanticsNodes().isEmpty())

        click("Motorák s přívěsem")
        rule.onNodeWithText("Upravit soupravu").performClick()
        scrollToText("Přesunout soupravu do koše")
        click("Přesunout soupravu do koše")
        rule.waitForText("Souprava Motorák s přívěsem byla přesunuta do koše.")
        rule.waitUntil(10_000) { !rule.screen().contains("Motorák s přívěsem") }
    }

    @Test
    fun aConsistIsOfferedForLoanOnlyWhenEachOfItsVehiclesIs() {
        openFleet()
        click("Nová souprava")
        rule.onNodeWithText("Název soupravy").performTextReplacement("Drezína k zápůjčce")
        tick("Motorová drezína")
        tick("Nabízet celou soupravu k zápůjčce")
        scrollToText("Uložit soupravu")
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
        scrollToText("Uložit soupravu")
        click("Uložit soupravu")
        rule.waitForText("Souprava Drezína k zápůjčce byla uložena.")
    }
}

