package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.pickImageToUpload
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Standalone regular lines from the program's start: vedouci opens the creation builder
 * ("Akce", "Nová akce"), the draft "Víkendová linka do Příkladova" and its regular-line node; the
 * review (GET …/creation/drafts/{d}/regular-lines/{n}/editor/) is applied (POST) and the applied
 * line opens in the regular lines screen (RegularLinesScreen: GET
 * organizations/{o}/regular-lines/ and …/{l}/), whose tabs save its presentation (PATCH …/{l}/),
 * calendar (PATCH …/calendar/), trains (PATCH, POST, copy, DELETE …/trains/) and state (POST …/state/).
 */
@RunWith(RobolectricTestRunner::class)
class RegularLinesTest : AppStartTest() {

    private val line = "Víkendový motoráček Ukázkov – Příkladov"
    private val firstTrain = "Os 101 · Ranní motoráček"

    /** vedouci applies the draft's regular-line node and opens the line it made (its presentation tab). */
    private fun openAppliedLine() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Nová akce").performClick()
        rule.waitForText("Víkendová linka do Příkladova")
        rule.onNodeWithText("Víkendová linka do Příkladova").performScrollTo().performClick()
        rule.waitForText("Pravidelná linka: $line")
        rule.onNodeWithText("Pravidelná linka: $line").performScrollTo().performClick()
        rule.waitForText("Spoj Os 101")
        rule.waitForAnswer("Ranní motoráček")
        rule.onNodeWithText("Použít linku").performScrollTo().performClick()
        rule.waitForText("Linka je uložená jako neveřejný koncept")
        rule.onNodeWithText("Otevřít linku").performScrollTo().performClick()
        rule.waitForText("Zpět na seznam linek")
        rule.waitForAnswer("Název nabídky")
    }

    /** After the applied line, back in the list: 'Nová linka' creates an empty draft line (POST …/regular-lines/) and opens it. */
    private fun newLine() {
        openAppliedLine()
        rule.onNodeWithText("Zpět na seznam linek").performClick()
        // 'Nová linka' waits for the list that the back reads again.
        listLoaded()
        rule.onNodeWithText("Nová linka").performClick()
        rule.onNodeWithText("Vytvořit").performClick()
        rule.waitForAnswer("Linka je vytvořená.")
    }

    private fun listLoaded() = rule.waitUntil(20_000) { !rule.screen().contains("Načítám linky…") }

    private fun tab(title: String) = rule.onNodeWithText(title).performScrollTo().performClick()

    /**
     * Back to the line list, then the line [title] opened again (by its click action: a touch can miss a row the loading
     * list still moves). The editor's buttons take no tap until the save before has ended and after the line is shown.
     */
    private fun reopen(title: String) {
        rule.waitForAppCalls()
        rule.onNodeWithText("Zpět na seznam linek").performClick()
        rule.waitForText("Nová linka")
        rule.waitForText(title)
        rule.onNodeWithText(title).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForAnswer("Název nabídky")
    }

    @Test
    fun aDraftsRegularLineIsAppliedOpenedAndItsTrainSaved() {
        openAppliedLine()
        tab("Jízdní řád")
        rule.waitForText("Číslo vlaku")
        rule.onNodeWithText("Číslo vlaku").performTextClearance()
        rule.onNodeWithText("Číslo vlaku").performTextInput("Os 103")
        rule.onNodeWithText("Uložit jízdní řád spoje").performScrollTo().performClick()
        rule.waitForText("Spoj je uložený.")
        reopen(line)
        tab("Jízdní řád")
        rule.waitForText("Os 103 · Ranní motoráček")
        // The train's operation (Provoz): its reservations opened and its consist picked, kept by the same PATCH.
        tab("Provoz")
        // Its two switches: 'Rezervace otevřeny', then 'Zveřejněno'.
        val reservations = { rule.onAllNodes(isToggleable())[0] }
        reservations().assertIsOff().performScrollTo().performClick()
        // The consist's choice, the first of the two empty ones (the crew's has no driver to offer).
        rule.onAllNodesWithText("Nevybráno")[0].performScrollTo().performClick()
        rule.onNodeWithText("Motorák s přívěsem").performClick()
        rule.onNodeWithText("Uložit spoj").performScrollTo().performClick()
        rule.waitForText("Spoj je uložený.")
        reopen(line)
        tab("Provoz")
        reservations().assertIsOn()
        rule.waitForText("Motorák s přívěsem")
    }

    /** A stop's arrival typed in its card (StopRequestCard): before the previous departure it falls on the next day; saved with the train and read back. */
    @Test
    fun aStopsTimeIsSavedWithItsTrain() {
        openAppliedLine()
        tab("Jízdní řád")
        rule.onAllNodes(hasSetTextAction() and hasText("Příjezd"))[1].performScrollTo().performTextReplacement("08:15")
        rule.onNode(hasSetTextAction() and hasText("Den příjezdu") and hasText("1")).assertExists()
        rule.onNodeWithText("Uložit jízdní řád spoje").performScrollTo().performClick()
        rule.waitForText("Spoj je uložený.")
        reopen(line)
        tab("Jízdní řád")
        rule.waitUntil(20_000) { rule.onAllNodes(hasSetTextAction() and hasText("08:15")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * The presentation (PATCH …/regular-lines/{l}/): a blank title is refused on the phone, a new
     * title and summary are kept; the cover picture picked and uploaded (POST …/assets/); a route applied.
     */
    @Test
    fun theLinesPresentationIsSaved() {
        openAppliedLine()
        rule.onNodeWithText("Název nabídky").performTextClearance()
        rule.onNodeWithText("Uložit nabídku").performScrollTo().performClick()
        rule.waitForText("Zadejte název nabídky.")
        rule.onNodeWithText("Název nabídky").performScrollTo().performTextInput("Motoráček do Příkladova")
        rule.onNodeWithText("Krátký popis").performScrollTo().performTextInput("Jízda historickým motoráčkem.")
        rule.onNodeWithText("Uložit nabídku").performScrollTo().performClick()
        rule.waitForText("Nabídka je uložená.")
        reopen("Motoráček do Příkladova")
        rule.waitForText("Jízda historickým motoráčkem.")
        rule.pickImageToUpload("motoracek")
        rule.waitForAnswer("Obrázek je nahraný.")
        rule.waitForText("Nahradit obrázek")
        // The route picker's first route (the organisation's routes come with the list) applied to the line.
        rule.onNodeWithText("Spravovat trasy").performScrollTo().performClick()
        rule.onNodeWithText("Použít trasu").performClick()
        rule.waitForText("Trasa je změněná.")
    }

    /** The route picker's second route picked and applied: the line shows it, and no route planner is left open over it. */
    @Test
    fun aRoutePickedInTheRoutePickerIsAppliedToTheLine() {
        openAppliedLine()
        rule.onNodeWithText("Spravovat trasy").performScrollTo().performClick()
        rule.onNode(hasText("Ukázkov – Příkladov", substring = true) and hasAnyAncestor(isDialog())).performClick()
        rule.onNode(hasText("Vzorová Lhota – Příkladov", substring = true) and hasAnyAncestor(isPopup())).performClick()
        rule.onNodeWithText("Použít trasu").performClick()
        rule.waitForAnswer("Trasa je změněná.")
        rule.onNodeWithText("Vzorová Lhota – Příkladov · Vzorová Lhota → Příkladov").assertExists()
        rule.onNodeWithText("Trasa v síti").assertDoesNotExist()
    }

    /** The route picker's new route: confirmed, it opens the network's route planner, whose route (POST …/routes/) the line's picker then offers. */
    @Test
    fun aNewRouteFromTheRoutePickerIsMadeInTheRoutePlanner() {
        openAppliedLine()
        rule.onNodeWithText("Spravovat trasy").performScrollTo().performClick()
        rule.onNode(isToggleable() and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Výchozí stanice").performTextInput("Ukázkov")
        rule.onNodeWithText("Cílová stanice").performTextInput("Příkladov")
        rule.onNodeWithText("Vytvořit trasu").performClick()
        rule.onNodeWithText("Pokračovat").performClick()
        rule.waitForText("Editor tras pracuje s verzí sítě Síť 2026/1.")
        rule.onNodeWithText("Název trasy").performTextInput("Ukázkov – Příkladov přímá")
        rule.onNodeWithText("Vytvořit trasu").performScrollTo().performClick()
        rule.waitForAnswer("Název nabídky")
        // The line's route choices come with the line list.
        reopen(line)
        rule.onNodeWithText("Spravovat trasy").performScrollTo().performClick()
        rule.onNode(hasText("Ukázkov – Příkladov", substring = true) and hasAnyAncestor(isDialog())).performClick()
        rule.onNode(hasText("Ukázkov – Příkladov přímá", substring = true) and hasAnyAncestor(isPopup())).assertExists()
    }

    /** 'Nová linka' creates an empty draft line (POST …/regular-lines/) and opens it; 'Smazat' deletes it (DELETE …/{l}/, confirmed). */
    @Test
    fun aNewLineIsCreatedAndDeleted() {
        newLine()
        tab("Aktivace")
        rule.waitForText("Linka nemá žádný spoj.")
        rule.onNodeWithText("Smazat").performClick()
        rule.onNode(hasText("Smazat") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForAnswer("Linka je smazaná.")
        // The list, read again when the applied line is closed, holds that line alone.
        rule.onNodeWithText(line).performClick()
        rule.waitForAnswer("Název nabídky")
        rule.onNodeWithText("Zpět na seznam linek").performClick()
        listLoaded()
        assertEquals(1, rule.onAllNodesWithText("Nová linka").fetchSemanticsNodes().size)
    }

    /** A new line's route applied (PATCH …/{l}/ with its route): a train added afterwards (POST …/trains/) has the route's stops, the network's points between its ends. */
    @Test
    fun aTrainAddedAfterTheRouteWasAppliedHasTheRoutesStops() {
        newLine()
        rule.onNodeWithText("Spravovat trasy").performScrollTo().performClick()
        rule.onNodeWithText("Použít trasu").performClick()
        rule.waitForAnswer("Trasa je změněná.")
        tab("Jízdní řád")
        rule.onNodeWithText("Přidat spoj").performScrollTo().performClick()
        rule.waitForText("Spoj je přidaný.")
        rule.waitForText("Horní Ukázkov")
    }

    /** Přidat spoj (POST …/trains/), a copy an hour later (POST …/trains/{t}/copy/), the added train deleted (DELETE …/trains/{t}/). */
    @Test
    fun trainsAreAddedCopiedAndDeleted() {
        openAppliedLine()
        tab("Jízdní řád")
        rule.onNodeWithText("Přidat spoj").performScrollTo().performClick()
        rule.waitForAnswer("Spoj je přidaný.")
        rule.onNodeWithText("Kopírovat spoj").performScrollTo().performClick()
        rule.onNodeWithText("Posun v minutách").performTextClearance()
        rule.onNodeWithText("Posun v minutách").performTextInput("60")
        rule.onNodeWithText("Kopírovat").performClick()
        rule.waitForAnswer("Kopie spoje je připravená.")
        // The added train, third after the copy, picked in the train selector and deleted (confirmed).
        rule.onNodeWithText(firstTrain).performScrollTo().performClick()
        rule.onNodeWithText("Spoj 3").performClick()
        rule.onNodeWithText("Smazat spoj").performScrollTo().performClick()
        rule.onNode(hasText("Smazat") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForText("Spoj je smazaný.")
        tab("Aktivace")
        rule.waitForText("Souhrn spojů")
        assertEquals(2, rule.onAllNodesWithText(firstTrain).fetchSemanticsNodes().size)
        assertTrue(rule.onAllNodesWithText("Spoj 3").fetchSemanticsNodes().isEmpty())
    }

    /** The line activated and paused (POST …/state/); its calendar's next days shown and the calendar saved (PATCH …/calendar/), a blank name refused with the server's reason, an exception kept. */
    @Test
    fun theLinesStateAndCalendarChange() {
        openAppliedLine()
        tab("Aktivace")
        rule.onNodeWithText("Aktivovat linku").performScrollTo().performClick()
        rule.waitForAnswer("Pozastavit linku")
        assertTrue(rule.onAllNodesWithText("Aktivovat linku").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Pozastavit linku").performScrollTo().performClick()
        rule.waitForAnswer("Aktivovat linku")
        assertFalse(rule.screen().contains("Pozastavit linku"))
        tab("Kalendář")
        rule.waitForAnswer("Nejbližší vypočtené jízdy: 2027-04-03, 2027-04-04, 2027-04-10")
        rule.onNodeWithText("Název kalendáře").performTextClearance()
        rule.onNodeWithText("Uložit kalendář").performScrollTo().performClick()
        rule.waitForAnswer("Zadejte název kalendáře.")
        rule.onNodeWithText("Název kalendáře").performScrollTo().performTextInput("Víkendy 2027 prodloužené")
        rule.onNodeWithText("Uložit kalendář").performScrollTo().performClick()
        rule.waitForAnswer("Kalendář je uložený.")
        // An exception: the first Saturday does not run, the preview starts a day later.
        rule.onNodeWithText("Přidat výjimku").performScrollTo().performClick()
        rule.onNodeWithText("Datum (RRRR-MM-DD)").performTextInput("2027-04-03")
        rule.onNodeWithText("Uložit").performClick()
        rule.onNodeWithText("Uložit kalendář").performScrollTo().performClick()
        rule.waitForText("Nejbližší vypočtené jízdy: 2027-04-04, 2027-04-10")
        reopen(line)
        tab("Kalendář")
        rule.waitForText("Víkendy 2027 prodloužené")
        rule.waitForText("2027-04-03 · exclude")
    }

    /**
     * The line's price list (GET …/regular-lines/{l}/fares/): a price without a name,
     * amount or template is refused on the phone, then added (POST …/fares/) and retired (DELETE
     * …/fares/{f}/); the list keeps it as retired.
     */
    @Test
    fun aPriceIsAddedToTheLinesPriceListAndRetired() {
        openAppliedLine()
        rule.onNodeWithText("Ceník").performClick()
        rule.waitForText("Ceník pravidelné linky")
        rule.waitForAnswer("Zatím není zadaná žádná cena.")
        // The list's head, FareListContent: its saved revision.
        rule.waitForText(". Ceník spravuje server; uložení nevydává jízdenky.")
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
        rule.waitForAnswer("Základní jízdné · 120.00 Kč")
        rule.onNodeWithText("Základní jízdné · 120.00 Kč").performClick()
        rule.onNodeWithText("Vyřadit cenu").performScrollTo().performClick()
        rule.waitForText("Cena byla vyřazena z nabídky. Žádné jízdenky nebyly vydány.")
        rule.waitForText("Všechny spoje · Parní jízdenka A6 · vyřazená")
    }

    /** 'Obnovit ceník' with a changed price asks first (ViewActionDispatcher 15); 'Zahodit změny' drops the form, nothing is saved. */
    @Test
    fun aChangedPriceIsDroppedOnlyAfterTheQuestion() {
        openAppliedLine()
        rule.onNodeWithText("Ceník").performClick()
        rule.waitForAnswer("Zatím není zadaná žádná cena.")
        rule.onNodeWithText("Přidat cenu").performClick()
        rule.waitForText("Název ceny")
        rule.onNodeWithText("Název ceny").performTextInput("Rozepsaná cena")
        rule.onNodeWithContentDescription("Obnovit ceník").performClick()
        // The question stands in a dialog (a second root, which waitForText does not read).
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Zahodit změny").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Zahodí se jen rozepsané změny v telefonu. Uložené údaje na serveru se nezmění.").assertExists()
        rule.onNodeWithText("Zahodit rozepsané změny?").assertExists() // the title (ContentLambda9)
        rule.onNodeWithText("Zahodit změny").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Název ceny").fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Zatím není zadaná žádná cena.")
    }
}
