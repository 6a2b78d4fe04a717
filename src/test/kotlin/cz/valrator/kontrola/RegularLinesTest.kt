package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Standalone regular lines (job 77) from the program's start: vedouci opens the creation builder
 * ("Akce", "Nová akce"), the draft "Víkendová linka do Příkladova" and its regular-line node; the
 * review (GET …/creation/drafts/{d}/regular-lines/{n}/editor/) is applied (POST) and the applied
 * line opens in the regular lines screen (GET organizations/{o}/regular-lines/{l}/), where a
 * train's timetable is saved (PATCH …/trains/{t}/) and the line stands in the list.
 */
@RunWith(RobolectricTestRunner::class)
class RegularLinesTest : AppStartTest() {

    /** vedouci applies the draft's regular-line node and opens the line it made. */
    private fun openAppliedLine() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Nová akce").performClick()
        rule.waitForText("Víkendová linka do Příkladova")
        rule.onNodeWithText("Víkendová linka do Příkladova").performScrollTo().performClick()
        rule.waitForText("Pravidelná linka: Víkendový motoráček Ukázkov – Příkladov")
        rule.onNodeWithText("Pravidelná linka: Víkendový motoráček Ukázkov – Příkladov").performScrollTo().performClick()
        rule.waitForText("Trasa: Ukázkov – Příkladov")
        rule.waitForText("Spoj Os 101: Ranní motoráček")
        rule.onNodeWithText("Použít linku").performScrollTo().performClick()
        rule.waitForText("Linka je uložená jako neveřejný koncept")
        rule.onNodeWithText("Otevřít linku").performScrollTo().performClick()
        rule.waitForText("Ukázkov – Příkladov · Koncept")
        // The line's trains and actions come with its detail, after its heading.
        rule.waitForText("Číslo vlaku")
        rule.waitForText("Aktivovat linku")
    }

    @Test
    fun aDraftsRegularLineIsAppliedOpenedAndItsTrainSaved() {
        openAppliedLine()
        rule.onNodeWithText("Číslo vlaku").performTextClearance()
        rule.onNodeWithText("Číslo vlaku").performTextInput("Os 103")
        rule.onNodeWithText("Uložit jízdní řád spoje").performScrollTo().performClick()
        rule.waitForText("Spoj je uložený.")
        rule.onNodeWithText("Zpět").performScrollTo().performClick()
        rule.waitForText("Pravidelné linky")
        rule.waitForText("Víkendový motoráček Ukázkov – Příkladov")
        rule.onNodeWithText("Víkendový motoráček Ukázkov – Příkladov").performClick()
        rule.waitForText("Os 103")
    }

    /** Přidat vlak (POST …/trains/), a copy an hour later (POST …/trains/{t}/copy/), the copy deleted (DELETE …/trains/{t}/). */
    @Test
    fun trainsAreAddedCopiedAndDeleted() {
        openAppliedLine()
        rule.onNodeWithText("Přidat vlak").performScrollTo().performClick()
        rule.waitForText("Nový spoj je připravený.")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Číslo vlaku").fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithText("Posun v minutách")[0].performScrollTo().performTextClearance()
        rule.onAllNodesWithText("Posun v minutách")[0].performTextInput("60")
        rule.onAllNodesWithText("Kopírovat spoj")[0].performScrollTo().performClick()
        rule.waitForText("Spoj je zkopírovaný.")
        rule.waitForText("10:30")
        assertEquals(3, rule.onAllNodesWithText("Číslo vlaku").fetchSemanticsNodes().size)
        rule.onAllNodesWithText("Smazat spoj")[1].performScrollTo().performClick()
        rule.waitForText("Spoj je smazaný.")
        assertFalse(rule.screen().contains("10:30"))
        assertEquals(2, rule.onAllNodesWithText("Číslo vlaku").fetchSemanticsNodes().size)
    }

    /** The line activated and paused (POST …/state/), a second pause refused; its calendar saved (PATCH …/calendar/), a reversed validity refused. */
    @Test
    fun theLinesStateAndCalendarChange() {
        openAppliedLine()
        rule.onNodeWithText("Aktivovat linku").performScrollTo().performClick()
        rule.waitForText("Ukázkov – Příkladov · Aktivní")
        rule.onNodeWithText("Pozastavit linku").performScrollTo().performClick()
        rule.waitForText("Ukázkov – Příkladov · Pozastavená")
        rule.onNodeWithText("Pozastavit linku").performScrollTo().performClick()
        rule.waitForText("Pozastavit lze jen aktivní linku.")
        rule.onNodeWithText("Platnost do (RRRR-MM-DD)").performScrollTo().performTextClearance()
        rule.onNodeWithText("Platnost do (RRRR-MM-DD)").performTextInput("2027-03-01")
        rule.onNodeWithText("Uložit kalendář").performScrollTo().performClick()
        rule.waitForText("Kalendář se nepodařilo uložit.")
        rule.onNodeWithText("Platnost do (RRRR-MM-DD)").performTextClearance()
        rule.onNodeWithText("Platnost do (RRRR-MM-DD)").performTextInput("2027-12-31")
        rule.onNodeWithText("Název kalendáře").performTextClearance()
        rule.onNodeWithText("Název kalendáře").performTextInput("Víkendy 2027 prodloužené")
        rule.onNodeWithText("Uložit kalendář").performScrollTo().performClick()
        rule.waitForText("Kalendář je uložený.")
        rule.onNodeWithText("Zpět").performScrollTo().performClick()
        rule.waitForText("Víkendový motoráček Ukázkov – Příkladov")
        rule.onNodeWithText("Víkendový motoráček Ukázkov – Příkladov").performClick()
        rule.waitForText("2027-12-31")
        rule.waitForText("Víkendy 2027 prodloužené")
    }

    /**
     * The line's price list (job 77's fares, GET …/regular-lines/{l}/fares/): a price without a name,
     * amount or template is refused on the phone, then added (POST …/fares/) and retired (DELETE
     * …/fares/{f}/); the list keeps it as retired.
     */
    @Test
    fun aPriceIsAddedToTheLinesPriceListAndRetired() {
        openAppliedLine()
        rule.onNodeWithText("Ceník").performScrollTo().performClick()
        rule.waitForText("Ceník pravidelné linky")
        rule.waitForText("Zatím není zadaná žádná cena.")
        rule.onNodeWithText("Přidat cenu").performClick()
        rule.waitForText("Název ceny")
        rule.onNodeWithText("Uložit cenu").performScrollTo().performClick()
        // The phone's own check: the price's fields are marked (its summary stands above them).
        rule.waitForText("Vyberte šablonu jízdenky.")
        rule.waitForText("Zadejte název nejvýše 80 znaků.")
        rule.onNodeWithText("Název ceny").performTextInput("Základní jízdné")
        rule.onNodeWithText("Cena (Kč)").performTextInput("120")
        rule.onNodeWithText("Parní jízdenka A6").performScrollTo().performClick()
        rule.onNodeWithText("Uložit cenu").performScrollTo().performClick()
        rule.waitForText("Cena byla uložena. Žádné jízdenky nebyly vydány.")
        rule.waitForText("Základní jízdné · 120.00 Kč")
        rule.onNodeWithText("Základní jízdné · 120.00 Kč").performClick()
        rule.onNodeWithText("Vyřadit cenu").performScrollTo().performClick()
        rule.waitForText("Cena byla vyřazena z nabídky. Žádné jízdenky nebyly vydány.")
        rule.waitForText("Všechny spoje · Parní jízdenka A6 · vyřazená")
    }

    /** 'Obnovit ceník' with a changed price asks first (ViewActionDispatcher 15); 'Zahodit změny' drops the form, nothing is saved. */
    @Test
    fun aChangedPriceIsDroppedOnlyAfterTheQuestion() {
        openAppliedLine()
        rule.onNodeWithText("Ceník").performScrollTo().performClick()
        rule.waitForText("Zatím není zadaná žádná cena.")
        rule.onNodeWithText("Přidat cenu").performClick()
        rule.waitForText("Název ceny")
        rule.onNodeWithText("Název ceny").performTextInput("Rozepsaná cena")
        rule.onNodeWithContentDescription("Obnovit ceník").performClick()
        // The question stands in a dialog (a second root, which waitForText does not read).
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Zahodit změny").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Zahodí se jen rozepsané změny v telefonu. Uložené údaje na serveru se nezmění.").assertExists()
        rule.onNodeWithText("Zahodit změny").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Název ceny").fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Zatím není zadaná žádná cena.")
    }
}
