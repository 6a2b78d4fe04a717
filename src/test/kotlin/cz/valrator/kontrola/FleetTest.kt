package cz.valrator.kontrola

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForAppCalls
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
import org.robolectric.annotation.Config

/** The staff home's "Vozidla a brzdění" as vedouci (the overview list's tabs): a vehicle added, one edited and one moved to the bin; consists made, edited and moved to the bin; brake calculations of the consists and their PDF protocol. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // the consist editor's buttons stand below a small screen's edge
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

    /** The overview's tab [title] (Vozidla, Soupravy, Brzdění). */
    private fun tab(title: String) {
        rule.onAllNodesWithText(title)[0].performClick()
        rule.waitForIdle()
    }

    /** The braking tab's "Brzdění" beside the consist [name] (a lazy list's rows are siblings: the button is found by its height): its brake calculation. */
    private fun openBraking(name: String) {
        tab("Brzdění")
        val row = rule.onNodeWithText(name).fetchSemanticsNode().boundsInRoot
        rule.onNode(hasText("Brzdění") and SemanticsMatcher("beside $name") { it.boundsInRoot.top <= row.bottom && it.boundsInRoot.bottom >= row.top }).performClick()
        rule.waitForIdle()
    }

    /** The consists' tab, then its "Přidat soupravu": the new consist's editor. */
    private fun newConsist() {
        tab("Soupravy")
        click("Přidat soupravu")
    }

    /** "Přidat vozidlo": a new vehicle (POST O/fleet/vehicles/, VehicleSaveJob) stands in the reloaded overview with its type's label. */
    @Test
    fun aNewVehicleIsAddedToTheFleet() {
        openFleet()
        click("Přidat vozidlo")
        rule.waitForText("Nové vozidlo")
        rule.onNodeWithText("Název vozidla").performTextReplacement("Motorová lokomotiva")
        rule.onNodeWithText("Registrační číslo").performTextReplacement("T 211.0501")
        click("Uložit vozidlo")
        rule.waitForText("Vozidlo Motorová lokomotiva bylo uloženo.")
        rule.waitForText("T 211.0501 · Lokomotiva")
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
        rule.waitForAppCalls()
        scrollToText("Načíst výchozí hodnoty")
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText("Načíst výchozí hodnoty").assertIsEnabled() }.isSuccess }
    }

    @Test
    fun theCalculationIsNotOfferedBeforeTheFourChecksAreMade() {
        openFleet()
        openBraking("Parní souprava")
        waitForDefaults()
        scrollToText("Spočítat a uložit protokol")
        click("Spočítat a uložit protokol")
        scrollToText("Potvrďte všechny čtyři kontroly.")
        assertTrue(rule.onAllNodesWithText("Spočítat a uložit").fetchSemanticsNodes().isEmpty())
    }

    /** Once the defaults are loaded: the four checks ticked, the calculation asked for and confirmed in its dialog, which shows [required]. */
    private fun calculateBrakes(required: String) {
        waitForDefaults()
        listOf("v platných TTP", "v platném TJŘ", "na vozidlech nebo v dokumentaci", "provedla zkoušku brzdy").forEach(::tick)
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
        openBraking("Parní souprava")
        // Top speed 40 km/h (the locomotive), 12 ‰ descent on the route: 30 % + 12 %.
        calculateBrakes("42")
        scrollToText("Vyhovuje")
        // (12 + 9) t braked of 37 t (36.5 rounded up).
        rule.waitForText("56 %")
        rule.onNodeWithText("BP-", substring = true).assertExists()
        // GET O/fleet/brake-calculations/{id}/pdf/: the stored protocol, shared as a PDF.
        scrollToText("PDF protokol")
        val pdf = rule.sharedFleetOrTicketPdf("BP-") { click("PDF protokol") }
        assertTrue(pdf, pdf.contains("Protokol brzdeni BP-") && pdf.contains("Pozadovana brzdici procenta: 42 %") && pdf.contains("Skutecna brzdici procenta: 56 %"))
        scrollToText("PDF protokol je připraven ke sdílení.")
    }

    /** A vehicle's added load, typed in its row (FieldUpdater2 writes it), counts in the calculation. */
    @Test
    fun aVehiclesAddedLoadCountsInTheCalculation() {
        openFleet()
        openBraking("Parní souprava")
        waitForDefaults()
        scrollToText("Přídavná zátěž (t)")
        rule.onAllNodes(hasSetTextAction() and hasText("Přídavná zátěž (t)"))[0].performTextReplacement("3")
        calculateBrakes("42")
        scrollToText("Vyhovuje")
        // (12 + 9) t braked of 40 t (36.5 + 3 rounded up).
        rule.waitForText("52 %")
    }

    @Test
    fun aConsistWithAnUnbrakedCoachIsFlaggedAsFallingShort() {
        openFleet()
        openBraking("Motorák s přívěsem")
        // Top speed 60 km/h: 56 % + 12 %; the coach without a continuous brake counts as unbraked.
        scrollToText("chybí brzdící váha v režimu P")
        calculateBrakes("68")
        scrollToText("Nevyhovuje")
        // 14 t braked of 27 t: 51 %, enough for 40 km/h only.
        rule.waitForText("51 %")
        rule.onNode(hasText("40 km/h") and hasAnySibling(hasText("Plánovací limit"))).assertExists()
    }

    /** The list scrolled to [text] unless it is shown, then the toggle beside it clicked (a lazy list's rows are siblings of one another: the toggle is found by its height; a vehicle's row is ticked beside its registration number, its first line). */
    private fun tick(text: String) {
        if (rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()) scrollToText(text)
        val row = rule.onNodeWithText(text, substring = true).fetchSemanticsNode().boundsInRoot
        rule.onNode(isToggleable() and SemanticsMatcher("beside $text") { it.boundsInRoot.center.y in row.top..row.bottom }).performClick()
        rule.waitForIdle()
    }

    @Test
    fun aNewConsistIsSavedWithTheVehiclesInTheOrderTheyWereTicked() {
        openFleet()
        newConsist()
        rule.waitForText("ŘAZENÍ VLAKU")
        rule.onNodeWithText("Název soupravy").performTextReplacement("Drezína s vozem")
        tick("DR 1-0001")
        tick("Ce 3-4301")
        scrollToText("Uložit soupravu")
        click("Uložit soupravu")
        rule.waitForText("Souprava Drezína s vozem byla uložena.")
        // The overview's consist card (FleetConsistContent) lists them in the server's positions.
        rule.waitForText("1. DR 1-0001 · Motorová drezína")
        rule.onNode(hasText("Drezína s vozem") and hasText("1. DR 1-0001 · Motorová drezína") and hasText("2. Ce 3-4301 · Osobní vůz Ce")).assertExists()
    }

    @Test
    fun aConsistWithoutVehiclesIsRefused() {
        openFleet()
        newConsist()
        rule.onNodeWithText("Název soupravy").performTextReplacement("Prázdná souprava")
        scrollToText("Uložit soupravu")
        click("Uložit soupravu")
        // The message stands at the top of the editor's list.
        scrollToText("Souprava musí obsahovat alespoň jedno vozidlo.")
        rule.onNodeWithText("Uložit soupravu").assertExists()
    }

    @Test
    fun aConsistEditedLosesAVehicleAndThenGoesToTheBin() {
        openFleet()
        // The consists' tab: a consist's card opens its editor.
        tab("Soupravy")
        click("Motorák s přívěsem")
        scrollToText("Přívěsný vůz Blm")
        // The first "Odebrat ze soupravy" below the coach's card is its own.
        val coach = rule.onNodeWithText("Přívěsný vůz Blm").fetchSemanticsNode().boundsInRoot
        val remove = rule.onAllNodesWithText("Odebrat ze soupravy")
        remove[remove.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top > coach.bottom }].performClick()
        scrollToText("Uložit soupravu")
        click("Uložit soupravu")
        rule.waitForText("Souprava Motorák s přívěsem byla uložena.")
        rule.waitForText("1. M 131.1001 · Motorový vůz")
        rule.waitUntil(10_000) { !rule.screen().contains("Blm 4-1001 · Přívěsný vůz Blm") }

        click("Motorák s přívěsem")
        scrollToText("Přesunout soupravu do koše")
        click("Přesunout soupravu do koše")
        rule.waitForText("Souprava Motorák s přívěsem byla přesunuta do koše.")
        // The consist's card (its name alone; the message names it too) is gone.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Motorák s přívěsem").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aConsistIsOfferedForLoanOnlyWhenEachOfItsVehiclesIs() {
        openFleet()
        newConsist()
        rule.onNodeWithText("Název soupravy").performTextReplacement("Drezína k zápůjčce")
        tick("DR 1-0001")
        tick("Nabízet celou soupravu k zápůjčce")
        scrollToText("Uložit soupravu")
        click("Uložit soupravu")
        // The message stands at the top of the editor's list.
        scrollToText("Všechna vozidla soupravy musí být jednotlivě půjčitelná.")
        // Below the editor's list, outside it.
        rule.onNodeWithText("Zpět na přehled").performClick()
        // The vehicle offered for loan (PATCH vehicles/{id}/), then the consist is.
        tab("Vozidla")
        click("Motorová drezína")
        tick("Nabízet vozidlo k zápůjčce")
        click("Uložit vozidlo")
        rule.waitForText("Vozidlo Motorová drezína bylo uloženo.")
        newConsist()
        rule.onNodeWithText("Název soupravy").performTextReplacement("Drezína k zápůjčce")
        tick("DR 1-0001")
        tick("Nabízet celou soupravu k zápůjčce")
        scrollToText("Uložit soupravu")
        click("Uložit soupravu")
        rule.waitForText("Souprava Drezína k zápůjčce byla uložena.")
    }
}

